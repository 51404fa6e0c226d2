/*
 * Wraps one private SharedPreferences file, named by ANALYSE_SP and fetched from the application
 * context on every call, with static typed put and get helpers.
 */
package com.renlatra.module_eat.repository.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.xn.framework.App;

public class EatSP {
    private static final String ANALYSE_SP = "eat.xml";

    public static SharedPreferences sp() {
        return App.getContext().getSharedPreferences(ANALYSE_SP, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getEditor() {
        return sp().edit();
    }

    /**
     * Each put opens its own editor and commits a single key synchronously. A run of puts
     * therefore writes to storage once per key, on the calling thread.
     */
    public static void putBoolean(String key, boolean value) {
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

    /**
     * Getters return defValue when the key is absent. SharedPreferences throws ClassCastException
     * if the key holds a value of another type.
     */
    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return sp().getLong(key, defValue);
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        getEditor().putString(key, value).commit();
    }
}
