/*
 * Holds a mutable conversation count, stored as a string rather than a number.
 */
package com.renlatra.service.im

class EventConversationCount(var count: String)
