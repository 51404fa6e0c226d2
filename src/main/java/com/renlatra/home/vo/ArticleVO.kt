/*
 * One article entry; isLock is a var so the lock state can change after creation.
 */
package com.renlatra.home.vo

data class ArticleVO(
    val areaTitle: String = "",
    val icon: String = "",
    val articleUrl: String = "",
    var isLock: Boolean = true,

    val id: String = "",
    val title: String = "",
)
