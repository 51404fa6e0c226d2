/*
 * Stores string, int, boolean and long config values under the id "midas_config_store" in a
 * multi-process MMKV instance. If MMKV cannot start in init, init sets sp to a private
 * SharedPreferences file of the same name, and from then on every accessor checks sp first and
 * uses it instead. Calls made before init go straight to MMKV.
 */
package com.valrivel.assemadbase.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.getkeepsafe.relinker.ReLinker;
import com.tencent.mmkv.MMKV;

public class TenCentMmKvUtil {
    /**
     * Used both as the MMKV instance id and as the SharedPreferences file name; the two backends
     * keep separate files, so values written to one are not seen by the other.
     */
    private static final String MMKV_ID = "midas_config_store";
    // set when MMKV cannot start (its native library is missing): the same store as SharedPreferences
    private static SharedPreferences sp;

    public static void init(Application application) {
        try {
            // Native libraries are loaded through ReLinker instead of the default loader. If init
            // fails, the accessors keep the values in SharedPreferences instead.
            MMKV.initialize(application.getFilesDir().getAbsolutePath() + "/mmkv", libName -> ReLinker.loadLibrary(application, libName));
        } catch (Throwable e) {
            e.printStackTrace();
            // sp is never reset, so once this fallback is taken it is used for the rest of the
            // process.
            sp = application.getSharedPreferences(MMKV_ID, Context.MODE_PRIVATE);
        }
    }

    public static void saveString(String key, String value) {
        if (sp != null) { sp.edit().putString(key, value).apply(); return; }
        // MULTI_PROCESS_MODE lets other processes of the app read and write the same MMKV store.
        final MMKV kv = MMKV.mmkvWithID(MMKV_ID, MMKV.MULTI_PROCESS_MODE);
        if (kv != null) {
            kv.encode(key, value);
        }
    }

    public static String getString(String key, String def) {
        if (sp != null) return sp.contains(key) ? sp.getString(key, def) : def;
        final MMKV kv = MMKV.mmkvWithID(MMKV_ID, MMKV.MULTI_PROCESS_MODE);
        // decodeString returns null for an absent key, so the containsKey check is what makes def
        // the result.
        if (kv != null && kv.containsKey(key)) {
            return kv.decodeString(key);
        }
        return def;
    }

    public static void saveInt(String key, int value) {
        if (sp != null) { sp.edit().putInt(key, value).apply(); return; }
        final MMKV kv = MMKV.mmkvWithID(MMKV_ID, MMKV.MULTI_PROCESS_MODE);
        if (kv != null) {
            kv.encode(key, value);
        }
    }

    public static int getInt(String key, int def) {
        // SharedPreferences throws ClassCastException if the key holds a value of another type.
        if (sp != null) return sp.getInt(key, def);
        final MMKV kv = MMKV.mmkvWithID(MMKV_ID, MMKV.MULTI_PROCESS_MODE);
        if (kv == null) {
            return def;
        }
        if (kv.containsKey(key)) {
            // decodeInt without a default returns 0 for an absent key; the containsKey check above
            // returns def instead.
            return kv.decodeInt(key);
        }
        return def;
    }

    public static void saveBool(String key, boolean value) {
        if (sp != null) { sp.edit().putBoolean(key, value).apply(); return; }
        final MMKV kv = MMKV.mmkvWithID(MMKV_ID, MMKV.MULTI_PROCESS_MODE);
        if (kv != null) {
            kv.encode(key, value);
        }
    }

    public static boolean getBool(String key, boolean def) {
        if (sp != null) return sp.getBoolean(key, def);
        final MMKV kv = MMKV.mmkvWithID(MMKV_ID, MMKV.MULTI_PROCESS_MODE);
        if (kv != null && kv.containsKey(key)) {
            return kv.decodeBool(key);
        }
        return def;
    }

    public static void saveLong(String key, long value) {
        if (sp != null) { sp.edit().putLong(key, value).apply(); return; }
        final MMKV kv = MMKV.mmkvWithID(MMKV_ID, MMKV.MULTI_PROCESS_MODE);
        if (kv != null) {
            kv.encode(key, value);
        }
    }

    public static long getLong(String key, long def) {
        if (sp != null) return sp.getLong(key, def);
        final MMKV kv = MMKV.mmkvWithID(MMKV_ID, MMKV.MULTI_PROCESS_MODE);
        if (kv != null) {
            // decodeLong with a default already returns def for an absent key, so no containsKey
            // check is needed.
            return kv.decodeLong(key, def);
        }
        return def;
    }

    public static void removeSave(String key) {
        if (sp != null) { sp.edit().remove(key).apply(); return; }
        final MMKV kv = MMKV.mmkvWithID(MMKV_ID, MMKV.MULTI_PROCESS_MODE);
        if (kv != null) {
            kv.removeValueForKey(key);
        }
    }
}
