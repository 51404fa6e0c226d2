/*
 * Keeps one Builder as the process-wide configuration. Every getter reads it through current,
 * which throws IllegalStateException until init has run. A second init replaces the Builder.
 * Getters read its fields live, so setter calls on a retained Builder show up later.
 */
package com.xn.framework

import android.content.Context
import androidx.collection.ArrayMap

/**
 * Process-wide app facts set once from Application.onCreate (HealthApp): context, channel, version,
 * debug flag and global request params (bizCode, appId).
 */
object App {

    private var config: Builder? = null

    private val current: Builder
        get() = config ?: throw IllegalStateException("App.init(App.Builder(context)...) must run first")

    @JvmStatic
    fun init(builder: Builder) {
        config = builder
    }

    /** Kotlin property form of [getContext]. */
    val context: Context
        /**
         * JvmName gives Java the method name context, which avoids a clash with the getContext()
         * function declared below.
         */
        @JvmName("context") get() = current.context

    @JvmStatic
    fun getContext(): Context = current.context

    @JvmStatic
    fun getChannel(): String = current.channel

    @JvmStatic
    fun getVersionCode(): Int = current.versionCode

    @JvmStatic
    fun getVersionName(): String = current.versionName

    @JvmStatic
    fun isDebug(): Boolean = current.debug

    /** A global param by key, "" when it was not given. */
    @JvmStatic
    fun getParam(key: String): String = current.global[key] ?: ""

    class Builder(context: Context) {
        /**
         * Keeps the application context, so an Activity passed in isn't held for the life of the
         * process. The fallback covers a context whose applicationContext is null.
         */
        internal val context: Context = context.applicationContext ?: context
        internal var debug = false
        internal var channel = ""
        internal var versionCode = 0
        internal var versionName = ""
        /**
         * Defaults to an empty map, so getParam works before setGlobal. setGlobal stores the
         * caller's map itself, not a copy.
         */
        internal var global: Map<String, String> = ArrayMap()

        fun setDebug(debug: Boolean) = apply { this.debug = debug }
        fun setChannel(channel: String?) = apply { this.channel = channel ?: "" }
        fun setVersionCode(versionCode: Int) = apply { this.versionCode = versionCode }
        fun setVersionName(versionName: String) = apply { this.versionName = versionName }
        fun setGlobal(global: Map<String, String>) = apply { this.global = global }
    }
}
