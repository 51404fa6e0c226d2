/*
 * Sets a LoadingView's empty, error and loading layouts, which default to the library's status
 * layouts.
 */
package com.renlatra.base.ktx

import com.health.widget.loading.R
import com.vallaren.widget.loading.LoadingView

fun LoadingView.init(
    emptyRes: Int = R.layout.load_status_empty_layout,
    errorRes: Int = R.layout.load_status_error_layout,
    loadingRes: Int = R.layout.load_status_ing_layout
) {
    emptyView = emptyRes
    errorView = errorRes
    loadingView = loadingRes
}
