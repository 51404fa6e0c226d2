package com.renlatra.service.record

/** The result of a WeChat share (posted by the WeChat callback): code 200 = shared. */
class EventWechatShare(var code: Int? = null, var msg: String? = null)
