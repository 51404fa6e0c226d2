/*
 * One selectable option in a health section, with normal and selected images, a record flag and
 * remark fields.
 */
package com.renlatra.record.main.repository.remote.resp

class HealthBeanItem constructor(
    var cover: String? = "",
    var selectCover: String = "",
    //状态 是否记录
    var isRecord: Boolean = false,
    var name: String? = "",
    var physiologicalStateId: Int? = 0,
    var remake: String? = "",
    var remakeFlag: Boolean? = false,
    var isChecked: Boolean = false
)
