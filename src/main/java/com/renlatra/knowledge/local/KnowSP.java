/*
 * Wraps one private SharedPreferences file, opened through the application context, with static
 * typed getters and setters. Each put opens a fresh editor and commits synchronously, so the value
 * is written when the call returns. The chat-room pair reuses the boolean store with the
 * conversation id as the key.
 */
package com.renlatra.knowledge.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.xn.framework.App;

public class KnowSP {
    private static final String KNOW_SP = "know.xml";

    public static SharedPreferences sp() {
        return App.getContext().getSharedPreferences(KNOW_SP, Context.MODE_PRIVATE);
    }


    public static SharedPreferences.Editor getEditor() {
        return sp().edit();
    }

    /**
     * commit blocks the calling thread until the write finishes, and its success result is
     * discarded.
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
     * An id that was never stored falls back to the default true; it reads false only after
     * setJoinChatRoom.
     */
    public static boolean isFirstJoinChatRoom(String conversationId) {
        return getBoolean(conversationId, true);
    }

    public static void setJoinChatRoom(String conversationId) {
        putBoolean(conversationId, false);
    }

}
