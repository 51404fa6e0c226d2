/*
 * Int network-state codes: 0 no connection, 1 Wi-Fi, 2 mobile, 3 other.
 */
package com.common.upgrade.types;

public interface NetworkType {

    public static final int NO_CONNECTED_NETWORK = 0;
    public static final int WIFI = 1;
    public static final int MOBILE = 2;
    public static final int UNKNOWN_NETWORK = 3;
}
