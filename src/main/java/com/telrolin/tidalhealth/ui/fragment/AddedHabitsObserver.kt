/*
 * Reacts to any change, whatever its value, by posting a fresh EventAddedHabits on the event bus.
 */
package com.telrolin.tidalhealth.ui.fragment

import androidx.lifecycle.Observer
import com.telrolin.common.factory.EventBusFactoty as EventBusUtil
import com.renlatra.habit.event.EventAddedHabits

internal object AddedHabitsObserver : Observer<Any?> {
    override fun onChanged(o: Any?) {
        EventBusUtil.post(EventAddedHabits())
    }
}
