/*
 * Events reach the subscribers registered on EventBus.getDefault().
 */
package com.telrolin.common.factory

import org.greenrobot.eventbus.EventBus

/**
 * Posts events on the default EventBus.
 */
object EventBusFactoty {
    fun post(event: Any) {
        EventBus.getDefault().post(event)
    }
}
