/*
 * Serializable article entry; every field may be null, so callers must check each.
 */
package com.renlatra.home.repository.remote.entities

import java.io.Serializable

data class Article(
    val icon: String?,
    val articleUrl: String?,
    val id: String?,
    val title: String?,
    val areaTitle: String?
) : Serializable
