/*
 * Observer that ignores the emitted value and posts a new EventAddedPeriod to the default EventBus
 * on every change.
 */
package com.melvabex.tidalhealth.record

import androidx.lifecycle.Observer
import com.renlatra.service.record.EventAddedPeriod
import org.greenrobot.eventbus.EventBus

internal class EventAddedPeriodObserver : Observer<Any> {
    override fun onChanged(any: Any?) {
        EventBus.getDefault().post(EventAddedPeriod())
    }
}
