/*
 * Data classes for the JS bridge of the app's web pages. WebViewRequestParams carries a call's
 * method name and data, the other beans hold what particular calls send, and WebViewResponse is
 * what goes back. Every field is mutable with a default, so an instance can be created empty and
 * filled field by field.
 */
package com.melvabex.common

/** A share request from an H5 page: type 1 = web page, 2 = image (base64 or img_url). */
class ShareParams {
    /**
     * The default 0 matches neither of the two known kinds.
     */
    var type: Int = 0
    var title: String? = null
    var content: String? = null
    var url: String? = null
    var head_img: String? = null
    var img_url: String? = null
    var imgbase64Str: String? = null
}

/** The app facts handed to an H5 page (getAppInfo). */
class WVAppInfoBean {
    var bottomSafeHeight: Int = 0
    var channel: String? = null
    var osVersion: String? = null
    var platform: String? = null
    var version: String? = null
}

/** An image an H5 page asks to save (savePhotoToAlbum). */
class WVFileDownLoadBean {
    var fileName: String? = null
    var imageUrl: String? = null
    var imgbase64Str: String? = null
}

/** A tracking event sent by an H5 page (setSport). */
class WVSetSportBean {
    var eventId: String? = null
    var params: HashMap<String, Any?>? = null
}

/** A page an H5 page asks to open: an app route or a url. */
class WebViewBean {
    var url: String? = null
    var routePath: String? = null
}

/** A call from an H5 page through the JS bridge: {"method": ..., "data": ...}. */
class WebViewRequestParams {
    var method: String? = null
    /**
     * Untyped, because its shape differs from one method to another.
     */
    var data: Any? = null
}

/** The answer handed back to the H5 page. */
class WebViewResponse {
    /**
     * Starts as success, so a response reports 0 unless a handler sets RESULT_CDDE_ERROR.
     */
    var code: Int = RESULT_CDDE_SUCCESS
    var message: String? = null
    var data: Any? = null

    companion object {
        const val RESULT_CDDE_SUCCESS = 0
        const val RESULT_CDDE_ERROR = -1
    }
}
