/*
 * Holds one tracking event. Builder gathers code, type, name, page and params, and create moves
 * them into a Trace whose setters are private. Committing either the Builder or the Trace hands
 * the Trace to Tracer, which passes it on to every injected backend.
 */
package com.xn.trace

import androidx.collection.ArrayMap

class Trace {

    var code: String? = null
        private set

    var type: String? = null
        private set

    var name: String? = null
        private set

    var page: String? = null
        private set

    var params: ArrayMap<String, Any> = ArrayMap()
        private set

    fun commit() {
        Tracer.commit(this)
    }

    override fun toString(): String {
        return "Trace(eventCode=$code, eventType=$type, eventName=$name, pageId=$page, params=$params)"
    }

    class Builder(private val code: String = "") {
        private var type: String? = null
        private var name: String? = null
        private var page: String? = null
        private var params: ArrayMap<String, Any> = ArrayMap()

        fun type(type: String?) = apply {
            this.type = type
        }

        fun name(name: String?) = apply {
            this.name = name
        }

        fun page(page: String) = apply {
            this.page = page
        }

        /**
         * A null value is dropped rather than stored, so the key stays absent from params.
         */
        fun param(k: String, v: String?) = apply {
            v?.run {
                params[k] = this
            }
        }

        fun param(k: String, v: Int) = apply {
            params[k] = v
        }

        fun param(k: String, v: Long) = apply {
            params[k] = v
        }

        fun params(params: Map<String, Any?>) = apply {
            params.filter { it.key.isNotEmpty() && it.value != null }.forEach {
                // Entries with empty keys or null values are filtered out first, so the ""
                // fallback is never reached.
                this.params[it.key] = it.value ?: ""
            }
        }

        fun create(): Trace {
            return Trace().apply {
                code = this@Builder.code
                name = this@Builder.name
                type = this@Builder.type
                page = this@Builder.page
                // The Builder's own map is assigned, not copied, so later param calls on the same
                // Builder also change this Trace.
                params = this@Builder.params
            }
        }

        fun commit() {
            create().commit()
        }
    }

}
