/*
 * Describes an SDK by title, goal, permission and url, each defaulting to empty.
 */
package com.renlatra.record.main.repository.remote.resp

class SDKBean(
    var title: String = "",
    var goal: String = "",
    var permission: String = "",
    var url: String = ""
)
