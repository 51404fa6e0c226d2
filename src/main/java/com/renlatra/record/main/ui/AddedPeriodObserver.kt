/*
 * Relays every change, whatever its value, to the event bus as a new EventAddedPeriod.
 */
package com.renlatra.record.main.ui

import androidx.lifecycle.Observer

import com.renlatra.service.record.EventAddedPeriod

import org.greenrobot.eventbus.EventBus

class AddedPeriodObserver internal constructor() : Observer<Any?> {

    override fun onChanged(t: Any?) {
        EventBus.getDefault().post(EventAddedPeriod())
    }
}
