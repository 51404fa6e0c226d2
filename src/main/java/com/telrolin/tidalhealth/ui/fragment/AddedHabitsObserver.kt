package com.telrolin.tidalhealth.ui.fragment

import androidx.lifecycle.Observer
import com.telrolin.common.util.EventBusUtil
import com.telrolin.library_model.eventBus.EventAddedHabits

/**
 * Stateless singleton; every emission, whatever its value, becomes one EventAddedHabits broadcast.
 */
internal object AddedHabitsObserver : Observer<Any?> {
    override fun onChanged(o: Any?) {
        EventBusUtil.post(EventAddedHabits())
    }
}
