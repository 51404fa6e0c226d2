/*
 * Maps source names to ISource classes. addSupport keeps the first class registered for a name,
 * and produce builds a new instance on every call through the class's no-argument constructor,
 * throwing for unknown names.
 */
package com.minoto.ad

import androidx.collection.ArrayMap

object SourceFactory {
    private val sources = ArrayMap<String, Class<out ISource>>()

    fun addSupport(source: String, clazz: Class<out ISource>) {
        if (!isSupport(source)) {
            sources[source] = clazz
        }
    }

    fun produce(source: String): ISource {
        if (!isSupport(source)) {
            throw IllegalArgumentException("not support source:$source")
        }
        return sources[source]!!.newInstance()
    }

    fun isSupport(source: String): Boolean = sources.containsKey(source)
}
