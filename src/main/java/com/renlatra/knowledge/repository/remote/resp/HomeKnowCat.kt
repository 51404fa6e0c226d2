package com.renlatra.knowledge.repository.remote.resp

/**
 * 首页标签分类
 */
data class HomeKnowCat(
    val classifyTagId: Int,
    val name: String,
)
