package com.renlatra.knowledge.repository.remote.resp

import java.io.Serializable

/**
 * 分类列表类型
 */
data class FocusType (val type: Int?, val desc: String?): Serializable {
}
