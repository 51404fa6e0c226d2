/*
 * Each value is wrapped in its own Event, and that Event's handled flag is shared by everyone who
 * reads it. So if two observers see the same Event, only the one that calls getData first gets the
 * value.
 */
package com.xn.framework.vm

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * LiveData of one-shot events: each value set with [setEvent] is handed out once by
 * [Event.getData]; a later observer (e.g. after rotation) gets null for it.
 */
class EventMutableLiveData<T> : MutableLiveData<EventMutableLiveData.Event>() {

    fun setEvent(value: T) {
        // setValue only works on the main thread, so other threads post the Event instead.
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(Event(value)) else postValue(Event(value))
    }

    class Event(private val content: Any?) {
        private var handled = false

        /** The value the first time, null afterwards. */
        @Suppress("UNCHECKED_CAST")
        fun <R> getData(): R? {
            // Once handled, it stays handled, so repeat calls by the same observer also get null.
            if (handled) return null
            handled = true
            return content as R?
        }
    }
}
