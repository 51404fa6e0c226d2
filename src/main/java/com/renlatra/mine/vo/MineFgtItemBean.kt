/*
 * Pairs an optional drawable resource id, default 0, with an optional title, default empty.
 */
package com.renlatra.mine.vo

import androidx.annotation.DrawableRes

class MineFgtItemBean(
    @DrawableRes
    var imageRes: Int? = 0,
    var tileDesc: String? = ""
)
