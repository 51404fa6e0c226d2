/*
 * Sends each Trace to the injected ITracer list, calling common and then commit on each backend in
 * list order. Backends must be injected first, because commit and preInit throw
 * IllegalArgumentException while the list is empty.
 */
package com.xn.trace

import android.content.Context

object Tracer {

    private var isPreInit = false
    private var isInit = false
    private var tracers: ArrayList<ITracer> = ArrayList()

    fun commit(trace: Trace) {
        checkInit()
        tracers.forEach {
            it.common(trace)
            it.commit(trace)
        }
    }

    private fun checkInit() {
        if (tracers.size == 0) {
            throw IllegalArgumentException("you must call init method to init Tracer")
        }
    }

    /**
     * Only the first non-empty injection takes effect, and later calls are ignored while tracers
     * exist.
     */
    fun inject(tracers: ArrayList<ITracer>) {
        if (this.tracers.size == 0) {
            this.tracers.addAll(tracers)
        }
    }

    fun preInit(context: Context) {
        checkInit()
        if (isPreInit) {
            return
        }
        tracers.forEach {
            it.preInit(context)
        }
        isPreInit = true
    }

    fun init(context: Context) {
        if (isInit) {
            return
        }
        tracers.forEach {
            it.init(context)
        }
        isInit = true
    }

}
