/*
 * Stores IM settings in the private SharedPreferences file im.xml through static get and put
 * helpers, and keeps one boolean per chat room key to tell whether that room was joined before.
 */
package com.minoto.module.im.repository.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.xn.framework.App;

public class ImSP {

    private static final String ANALYSE_SP = "im.xml";

    /**
     * Fetched anew on each call via the application context, which must be available before any
     * helper runs.
     */
    public static SharedPreferences sp() {
        return App.getContext().getSharedPreferences(ANALYSE_SP, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getEditor() {
        return sp().edit();
    }

    /**
     * Each put opens a new editor and commits it, writing synchronously before returning.
     */
    public static void putBoolean(String key, boolean value) {
        getEditor().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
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
     * An unseen room reads true, so it counts as a first join until setJoinChatRoom stores false
     * under the same key.
     */
    public static boolean isFirstJoinChatRoom(String room) {
        return getBoolean(room, true);
    }

    public static void setJoinChatRoom(String room) {
        putBoolean(room, false);
    }
}
