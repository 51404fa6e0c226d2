/*
 * Serializable info-flow item; every field, including the view count, is a String that defaults to
 * empty.
 */
package com.renlatra.knowledge.vo

import java.io.Serializable

class KnowledgeVO : Serializable, IInfoFlow {
    var id = ""
    var title: String = "" // 标题
    var url: String = "" // 链接
    var des: String = "" // 简介
    var cover: String = ""
    var watch: String = ""//浏览数
    var tagStr: String = ""//标签str
}
