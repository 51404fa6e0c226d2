/*
 * Turns a relative image path into a full URL under API.imagePaths. Strings that start with http
 * are returned unchanged.
 */
package com.renlatra.base.ktx

import com.renlatra.base.network.API

val String.image: String
    get() {
        var url = this
        if (!url.startsWith("http")) {
            // Joins with exactly one slash: with base "a/", "/x" becomes "a/x"; with base "a", "x"
            // becomes "a/x".
            url = if (API.imagePaths.endsWith("/")) {
                API.imagePaths + if (url.startsWith("/")) {
                    url.substring(1)
                } else {
                    url
                }
            } else {
                API.imagePaths + if (url.startsWith("/")) {
                    url
                } else {
                    "/$url"
                }
            }
        }
        return url
    }
