/*
 * Wraps one private SharedPreferences file named by HOME_SP, fetched from the app-wide context on
 * every call. Each put opens a fresh editor and commits synchronously, so the write completes on
 * the calling thread before returning. Each get returns the given default when the key is absent.
 */
package com.renlatra.home.repository.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.xn.framework.App;

public class HomeSP {
    private final static String HOME_SP = "home.xml";

    public static SharedPreferences sp() {
        return App.getContext().getSharedPreferences(HOME_SP, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getEditor() {
        return sp().edit();
    }

    /**
     * def is unboxed for the platform call, so passing null throws NullPointerException.
     */
    public static Boolean getBoolean(String key, Boolean def) {
        return sp().getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        getEditor().putBoolean(key, value).commit();
    }

    public static String getString(String key, String def) {
        return sp().getString(key, def);
    }

    public static void putString(String key, String value) {
        getEditor().putString(key, value).commit();
    }

    /**
     * Float and long values written here are read back through sp().
     */
    public static void putFloat(String key, float value) {
        getEditor().putFloat(key, value).commit();
    }

    public static int getInt(String key, int def) {
        return sp().getInt(key, def);
    }

    public static void putInt(String key, int value) {
        getEditor().putInt(key, value).commit();
    }

    public static void putLong(String key, long value) {
        getEditor().putLong(key, value).commit();
    }

}
