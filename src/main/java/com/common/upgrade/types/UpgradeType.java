/*
 * Two int upgrade codes, 0 and 1.
 */
package com.common.upgrade.types;

public interface UpgradeType {

    public static final int IMMEDIATELY = 0;
    public static final int FREE_FLOW = 1;

}
