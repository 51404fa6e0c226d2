/*
 * Four int reminder codes, numbered from 1, not 0.
 */
package com.common.upgrade.types;

public interface RemindType {

    public static final int EACH = 1;
    public static final int EVERYDAY = 2;
    public static final int INTERVAL = 3;
    public static final int ONLY_ONE = 4;
}
