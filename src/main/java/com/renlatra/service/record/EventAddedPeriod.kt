/*
 * Holds a mutable refresh flag, where a null constructor argument becomes false.
 */
package com.renlatra.service.record

class EventAddedPeriod(isRefresh: Boolean? = false) {
    var isRefresh: Boolean = isRefresh ?: false
}
