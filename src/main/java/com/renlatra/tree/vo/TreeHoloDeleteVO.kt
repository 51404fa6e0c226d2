package com.renlatra.tree.vo

/**
 * des: 删除
 */
data class TreeHoloDeleteVO(val id: Int, val isSuccess: Boolean, val position: Int) : IInfoFlow
