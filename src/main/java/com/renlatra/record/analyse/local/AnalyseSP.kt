/*
 * Wraps the "analyse" SharedPreferences file in plain get and put calls.
 */
package com.renlatra.record.analyse.local

import android.content.Context
import com.xn.framework.App

/**
 * The health analysis' own preferences (analyse.xml): which sections a reward video unlocked, and the day the
 * page's ad last showed.
 */
object AnalyseSP {
    /**
     * A getter rather than a stored value, so each call fetches the preferences through App's
     * context again.
     */
    private val sp get() = App.getContext().getSharedPreferences("analyse", Context.MODE_PRIVATE)

    fun getBoolean(key: String, def: Boolean) = sp.getBoolean(key, def)

    /**
     * apply() writes to disk in the background, but the new value can be read at once within the
     * process.
     */
    fun putBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()

    fun getString(key: String, def: String?): String? = sp.getString(key, def)

    fun putString(key: String, value: String?) = sp.edit().putString(key, value).apply()
}
