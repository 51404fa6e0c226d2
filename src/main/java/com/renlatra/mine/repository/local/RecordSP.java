/*
 * Static helpers over one private preferences file named by RECORD_SP. Each call fetches the
 * preferences through the app context. Every put writes with commit, which saves synchronously
 * before returning.
 */
package com.renlatra.mine.repository.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.xn.framework.App;

/**
 * 一些轻量级数据存放
 */
public class RecordSP {

    private static final String RECORD_SP = "record.xml";

    /**
     * Looked up on every call, but the platform caches the instance per name, so repeated lookups
     * are cheap.
     */
    public static SharedPreferences sp() {
        return App.getContext().getSharedPreferences(RECORD_SP, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getEditor() {
        return sp().edit();
    }

    public static void putBoolean(String key, boolean value) {
        // commit writes synchronously, so each put blocks the calling thread until the value is
        // saved.
        getEditor().putBoolean(key, value).commit();
    }

    public static void putFloat(String key, float value) {
        getEditor().putFloat(key, value).commit();
    }

    public static void putInt(String key, int value) {
        getEditor().putInt(key, value).commit();
    }

    public static void putLong(String key, long value) {
        getEditor().putLong(key, value).commit();
    }

    public static int getInt(String key, int defaultValue) {
        return sp().getInt(key, defaultValue);
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        getEditor().putString(key, value).commit();
    }
}
