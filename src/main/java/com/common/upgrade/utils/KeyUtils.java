/*
 * Cache key names; each value equals its constant's name.
 */
package com.common.upgrade.utils;

/**
 * 各种缓存key
 */

public class KeyUtils {
    public static final String UPDATE_JSON_KEY = "UPDATE_JSON_KEY";
    public static final String UPDATE_TS_KEY = "UPDATE_TS_KEY";
}
