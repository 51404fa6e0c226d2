/*
 * Carries the state of an empty or error page: the message text, a page type taken from the
 * companion constants (default 0, the network-error case) and an optional tag.
 */
package com.melvabex.common.bean

class EmptyPageBean(
    var errorStr: String = "",
    var pageType: Int = 0,
    var tag: String? = ""
) {

    companion object {
        /**
         * 网络异常
         */
        const val EMPTY_TYPE_NET_ERROR = 0

        /**
         * 数据解析异常
         */
        const val EMPTY_TYPE_DATA_ERROR = 2

        /**
         * 数据为空
         */
        const val EMPTY_TYPE_NO_DATA = 3

        /**
         * 无法录音
         */
        const val EMPTY_TYPE_CANNOT_RECORD = 4
    }

}
