/*
 * Passes the latest period data from the home feed to lifecycle-bound observers through one shared
 * LiveData; an observer that subscribes late still receives the last value.
 */
package com.renlatra.home

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.renlatra.record.main.repository.remote.resp.PeriodData

/**
 * The period records last loaded by the home feed, shared with the day-card pages of the pager.
 */
object PeriodChanger {
    private val liveData = MutableLiveData<PeriodData>()

    fun observe(owner: LifecycleOwner, observer: Observer<in PeriodData>) {
        liveData.observe(owner, observer)
    }

    fun notifyDataChanged(data: PeriodData) {
        // Uses setValue, so this must be called on the main thread.
        liveData.value = data
    }
}
