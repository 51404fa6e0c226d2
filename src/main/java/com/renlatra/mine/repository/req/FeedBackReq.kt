/*
 * Feedback request body: message text and phone, both default empty.
 */
package com.renlatra.mine.repository.req

import java.io.Serializable

data class FeedBackReq(var msg: String = "", var phone: String = "") : Serializable
