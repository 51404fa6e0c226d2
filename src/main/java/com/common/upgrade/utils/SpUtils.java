/*
 * Every getter and setter picks its store on each call. kv() returns MMKV's default instance once
 * MMKV has a root dir, else null, and then sp() opens the fallback file. Both stores return the
 * caller's default when a key is absent.
 */
package com.common.upgrade.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.common.upgrade.constant.Constants;
import com.tencent.mmkv.MMKV;

/**
 * Key-value store of the upgrade SDK: MMKV once UpdateManger.init has started it; where MMKV's native library is missing
 * (MMKV has no root dir then), the same values go to the SharedPreferences file "upgrade_sp".
 */
public class SpUtils {

    /**
     * Checked on every call, not cached. Values written to one store are never copied to the
     * other, so a key written before MMKV started is read back from SharedPreferences only while
     * MMKV still has no root dir.
     */
    private static MMKV kv() {
        return MMKV.getRootDir() == null ? null : MMKV.defaultMMKV();
    }

    private static SharedPreferences sp() {
        // Needs Constants.mContext to be set before the first fallback call.
        return Constants.mContext.getSharedPreferences("upgrade_sp", Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        MMKV kv = kv();
        if (kv != null) kv.encode(key, value);
        else sp().edit().putString(key, value).apply();
    }

    public static String getString(String key, String def) {
        MMKV kv = kv();
        return kv != null ? kv.decodeString(key, def) : sp().getString(key, def);
    }

    public static void putInt(String key, int value) {
        MMKV kv = kv();
        // On the fallback path, apply() writes the file in the background; the new value is
        // readable at once from the same SharedPreferences.
        if (kv != null) kv.encode(key, value);
        else sp().edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int def) {
        MMKV kv = kv();
        return kv != null ? kv.decodeInt(key, def) : sp().getInt(key, def);
    }

    public static void putLong(String key, long value) {
        MMKV kv = kv();
        if (kv != null) kv.encode(key, value);
        else sp().edit().putLong(key, value).apply();
    }

    public static long getLong(String key, long def) {
        MMKV kv = kv();
        return kv != null ? kv.decodeLong(key, def) : sp().getLong(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        MMKV kv = kv();
        if (kv != null) kv.encode(key, value);
        else sp().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean def) {
        MMKV kv = kv();
        return kv != null ? kv.decodeBool(key, def) : sp().getBoolean(key, def);
    }
}
