package com.xn.trace

/**
 * 事件类型
 */
class TraceType { companion object {
    /**
     * 页面创建
     */
    const val PAGE_START = "pageStart"
    /**
     * 页面销毁
     */
    const val PAGE_END = "pageEnd"
    /**
     * 点击事件
     */
    const val CLICK = "click"
    /**
     * 曝光事件
     */
    const val SHOW = "show"
    /**
     * 滑动事件
     */
    const val SLIDE = "slide"
    /**
     * 自定义事件
     */
    const val CUSTOM = "custom"

}
}
