/*
 * Contract for a tracking backend that Tracer initializes and then forwards each Trace to.
 */
package com.xn.trace

import android.content.Context

interface ITracer {

    /**
     * 初始化
     */
    fun init(context: Context)

    fun preInit(context: Context)

    /**
     * 上传普通字段
     */
    fun common(trace: Trace)

    /**
     * 上传事件数据
     */
    fun commit(trace: Trace)

}
