package com.renlatra.service.record

/**
 * Result of a WeChat share, posted on the EventBus: code 200 = shared, anything else (or null) = failed with msg.
 */
class EventWechatShare(var code: Int? = null, var msg: String? = null)
