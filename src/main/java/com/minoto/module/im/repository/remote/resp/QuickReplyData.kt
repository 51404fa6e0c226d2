package com.minoto.module.im.repository.remote.resp

import java.io.Serializable

/**
 * 快捷键相应回复数据
 */
data class QuickReplyData(
    var id: String = "",
    var title: String = "",
    var content: String = "",
    var weights: Int = 0
) : Serializable
