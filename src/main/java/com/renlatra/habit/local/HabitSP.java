/*
 * Reads and writes key/value pairs in the private preferences file named by HABIT_SP, reaching it
 * through App.getContext() on every call.
 */
package com.renlatra.habit.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.xn.framework.App;

public class HabitSP {
    private static final String HABIT_SP = "habit.xml";

    public static SharedPreferences sp() {
        SharedPreferences sharedPreferences = App.getContext().getSharedPreferences(HABIT_SP, Context.MODE_PRIVATE);
        return sharedPreferences;
    }

    public static SharedPreferences.Editor getEditor() {
        // Returns a new editor on each call, and edits made on it are saved only when the caller
        // calls commit or apply.
        return sp().edit();
    }

    public static void putBoolean(String key, boolean value) {
        // commit blocks the calling thread until the write finishes, and the boolean it returns is
        // not checked.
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

    public static String getString(String key, String defaultValue) {
        return sp().getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        getEditor().putString(key, value).commit();
    }

}
