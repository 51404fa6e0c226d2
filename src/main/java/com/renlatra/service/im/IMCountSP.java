/*
 * Static access to the "im.xml" preferences. Each call opens the store through App's context, and
 * each put makes its own editor and commits it at once.
 */
package com.renlatra.service.im;

import android.content.Context;
import android.content.SharedPreferences;

import com.xn.framework.App;

/**
 * Opens the same "im.xml" file as com.minoto.module.im.repository.local.ImSP, so both classes share one store and one
 * set of keys (chat counts per expert, unlocked share cards).
 */
public class IMCountSP {

    private static final String HOME_SP = "im.xml";

    /**
     * Looked up on every call. The platform returns the same cached instance for a given name
     * within one process.
     */
    public static SharedPreferences sp() {
        return App.getContext().getSharedPreferences(HOME_SP, Context.MODE_PRIVATE);
    }

    /**
     * A fresh editor each time, so a put never carries pending changes from another put.
     */
    public static SharedPreferences.Editor getEditor() {
        return sp().edit();
    }

    public static void putBoolean(String key, boolean value) {
        // commit() writes synchronously and waits until the file is saved, so a put on the main
        // thread blocks it on disk I/O.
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

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        getEditor().putString(key, value).commit();
    }


    /**
     * The boxed Boolean default is unboxed before the lookup, so a null defValue throws
     * NullPointerException.
     */
    public static Boolean getBoolean(String key, Boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

}
