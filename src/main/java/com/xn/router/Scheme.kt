/*
 * Wraps android.net.Uri. parse rejects blank, opaque and pathless text, while path and getParam
 * read straight from the Uri, and getParam gives null for a missing parameter.
 */
package com.xn.router

import android.net.Uri

/**
 * A parsed link such as `native://launchapp/mine/feedback?title=..`: its path and query parameters.
 */
class Scheme private constructor(private val uri: Uri) {

    val path: String? get() = uri.path

    fun getParam(name: String): String? = uri.getQueryParameter(name)

    companion object {
        /** Null when the text is not a hierarchical link with a path. */
        @JvmStatic
        fun parse(content: String?): Scheme? {
            if (content.isNullOrBlank()) return null
            // Surrounding whitespace is dropped before parsing.
            val uri = Uri.parse(content.trim())
            return if (uri.isHierarchical && !uri.path.isNullOrEmpty()) Scheme(uri) else null
        }
    }
}
