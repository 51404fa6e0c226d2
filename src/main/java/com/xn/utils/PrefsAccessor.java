/*
 * A process-wide wrapper around one private SharedPreferences file. getInstance(Context) creates
 * it once, later code may use the no-argument getInstance, and each save commits with apply.
 */
package com.xn.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's key/value store (SharedPreferences "xn_prefs"). */
public final class PrefsAccessor {
    private static volatile PrefsAccessor instance;
    private final SharedPreferences prefs;

    private PrefsAccessor(Context context) {
        // The application context keeps the singleton from holding an activity.
        prefs = context.getApplicationContext().getSharedPreferences("xn_prefs", Context.MODE_PRIVATE);
    }

    public static PrefsAccessor getInstance(Context context) {
        // Double-checked locking on the volatile field: only the first caller builds the instance,
        // and the context passed to later calls is ignored.
        if (instance == null) {
            synchronized (PrefsAccessor.class) {
                if (instance == null) instance = new PrefsAccessor(context);
            }
        }
        return instance;
    }

    /** The instance made by an earlier getInstance(Context). */
    public static PrefsAccessor getInstance() {
        if (instance == null) throw new IllegalStateException("PrefsAccessor.getInstance(context) first");
        return instance;
    }

    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public boolean getBoolean(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    public int getInt(String key, int def) {
        return prefs.getInt(key, def);
    }

    public void saveString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following get already sees the new value.
        prefs.edit().putString(key, value).apply();
    }

    public void saveBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void saveInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
