/*
 * Serializable article group; areaTitle defaults to empty, and articles may be null.
 */
package com.renlatra.home.repository.remote.entities

import java.io.Serializable

data class ArticleList(val areaTitle: String = "", val articles: ArrayList<Article>?) : Serializable
