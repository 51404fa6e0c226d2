/*
 * Deletes everything inside the app's cache directories while keeping the directories themselves.
 */
package com.melvabex.common.util;

import android.content.Context;

import java.io.File;

public final class CleanCacheUtil {
    private CleanCacheUtil() {
    }

    /** Empties the app's internal and external cache directories. */
    public static void clearTotalCache(Context context) {
        deleteChildren(context.getCacheDir());
        // getExternalCacheDir returns null when shared storage is not available, and
        // deleteChildren skips it.
        deleteChildren(context.getExternalCacheDir());
    }

    private static void deleteChildren(File dir) {
        if (dir == null || !dir.isDirectory()) return;
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            // Children are deleted first because File.delete removes only empty directories; a
            // failed delete is ignored.
            if (f.isDirectory()) deleteChildren(f);
            //noinspection ResultOfMethodCallIgnored
            f.delete();
        }
    }
}
