package com.valrivel.assemadbase.utils;

import android.app.Application;

import com.getkeepsafe.relinker.ReLinker;
import com.tencent.mmkv.MMKV;

public class TenCentMmKvUtil {
    private static final String M_M_K_V_ID = "midas_config_store";

    public static void init(Application application) {
        try {
            // Native libraries are loaded through ReLinker instead of the default loader. If init
            // fails, the later mmkvWithID calls can throw, because the accessors do not catch
            // errors.
            MMKV.initialize(application.getFilesDir().getAbsolutePath() + "/mmkv", libName -> ReLinker.loadLibrary(application, libName));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void saveString(String key, String value) {
        // Every accessor opens the same named store in multi-process mode, so values are shared
        // across the app's processes.
        final MMKV kv = MMKV.mmkvWithID(M_M_K_V_ID, MMKV.MULTI_PROCESS_MODE);
        if (kv != null) {
            kv.encode(key, value);
        }
    }

    public static String getString(String key, String def) {
        final MMKV kv = MMKV.mmkvWithID(M_M_K_V_ID, MMKV.MULTI_PROCESS_MODE);
        // The containsKey check makes def the result only for absent keys; a stored value, even
        // null, is returned as is.
        if (kv != null && kv.containsKey(key)) {
            return kv.decodeString(key);
        }
        return def;
    }

    public static void saveInt(String key, int value) {
        final MMKV kv = MMKV.mmkvWithID(M_M_K_V_ID, MMKV.MULTI_PROCESS_MODE);
        if (kv != null) {
            kv.encode(key, value);
        }
    }

    public static int getInt(String key, int def) {
        final MMKV kv = MMKV.mmkvWithID(M_M_K_V_ID, MMKV.MULTI_PROCESS_MODE);
        if (kv == null) {
            return def;
        }
        if (kv.containsKey(key)) {
            return kv.decodeInt(key);
        }
        return def;
    }

    public static void saveBool(String key, boolean value) {
        final MMKV kv = MMKV.mmkvWithID(M_M_K_V_ID, MMKV.MULTI_PROCESS_MODE);
        if (kv != null) {
            kv.encode(key, value);
        }
    }

    public static boolean getBool(String key, boolean def) {
        final MMKV kv = MMKV.mmkvWithID(M_M_K_V_ID, MMKV.MULTI_PROCESS_MODE);
        if (kv != null && kv.containsKey(key)) {
            return kv.decodeBool(key);
        }
        return def;
    }

    public static void saveLong(String key, long value) {
        final MMKV kv = MMKV.mmkvWithID(M_M_K_V_ID, MMKV.MULTI_PROCESS_MODE);
        if (kv != null) {
            kv.encode(key, value);
        }
    }

    public static long getLong(String key, long def) {
        final MMKV kv = MMKV.mmkvWithID(M_M_K_V_ID, MMKV.MULTI_PROCESS_MODE);
        if (kv != null) {
            // Unlike the other getters, this uses the library's built-in default rather than a
            // containsKey check.
            return kv.decodeLong(key, def);
        }
        return def;
    }

    public static void removeSave(String key) {
        final MMKV kv = MMKV.mmkvWithID(M_M_K_V_ID, MMKV.MULTI_PROCESS_MODE);
        if (kv != null) {
            kv.removeValueForKey(key);
        }
    }
}
