/*
 * Static access to one private preferences file, fetched from the application context on every
 * call.
 */
package com.renlatra.recipes.repository.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.xn.framework.App;

/**
 * Static helpers over the private "recipes.xml" preferences file (the day the recipes ad was shown).
 */
public class RecipesSP {
    private static final String RECIPES_SP = "recipes.xml";

    public static SharedPreferences sp() {
        return App.getContext().getSharedPreferences(RECIPES_SP, Context.MODE_PRIVATE);
    }

    public static void putLong(String key, long value) {
        // commit writes synchronously and blocks the calling thread; its success result is
        // dropped.
        sp().edit().putLong(key, value).commit();
    }

    public static long getLong(String key, long defValue) {
        return sp().getLong(key, defValue);
    }
}
