/*
 * Subclasses supply one string per environment. host() picks one by the shared env value and
 * passes it through override. env is a single companion field, so setEnv switches every subclass
 * at once. Any value other than 1, 2 or 3 is treated as release.
 */
package com.xn.framework.env

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * One value per server environment; [host] returns the one for the environment chosen with
 * [setEnv]: 1 = local, 2 = dev (test), 3 = qa (pre-production), 4 = release.
 *
 * When the JVM system property `app.host` is set (e.g. "http://127.0.0.1:54321"), an http(s) value
 * keeps its path but gets that scheme, host and port; other values (keys, ids) are returned as they are.
 */
abstract class AbstractHost {

    abstract fun dev(): String

    abstract fun local(): String

    abstract fun qa(): String

    abstract fun release(): String

    fun host(): String {
        val value = when (env) {
            ENV_LOCAL -> local()
            ENV_DEV -> dev()
            ENV_QA -> qa()
            else -> release()
        }
        return override(value)
    }

    companion object {
        const val ENV_LOCAL = 1
        const val ENV_DEV = 2
        const val ENV_QA = 3
        const val ENV_RELEASE = 4

        /** Release until the app picks another one. */
        @Volatile
        private var env = ENV_RELEASE

        @JvmStatic
        fun setEnv(env: Int) {
            this.env = env
        }

        @JvmStatic
        fun getEnv(): Int = env

        private fun override(value: String): String {
            // Both the property and the value must parse as http(s) URLs; otherwise the value
            // comes back unchanged. Example: with the property unset, or for a plain key, the
            // value is returned as is. With it set, the path and query are kept and the scheme,
            // host and port are swapped.
            val target = System.getProperty("app.host")?.toHttpUrlOrNull() ?: return value
            val url = value.toHttpUrlOrNull() ?: return value
            return url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build().toString()
        }
    }
}
