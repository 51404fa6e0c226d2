package com.renlatra.tree.vo

/**
 * des: 树洞广场列表头
 */
data class TreeHoloHeaderVO(var year: String, val list: ArrayList<IInfoFlow>) : IInfoFlow
