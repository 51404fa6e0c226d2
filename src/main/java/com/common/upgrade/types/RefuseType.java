/*
 * Three int refusal codes, 0 through 2, each distinct.
 */
package com.common.upgrade.types;

public interface RefuseType {

    public static final int NEXT_THINK = 0;
    public static final int CRUEL = 1;
    public static final int CLOSE_APP = 2;
}
