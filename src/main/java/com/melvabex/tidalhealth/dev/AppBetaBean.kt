/*
 * Mutable title/value pair whose type marks plain text or a route.
 */
package com.melvabex.tidalhealth.dev

class AppBetaBean(
    var title: String = "",
    var value: String = "",
    var type: Int = TYPE_TEXT
) {

    companion object {
        val TYPE_TEXT = 0
        val TYPE_ROUTE = 1
    }
}
