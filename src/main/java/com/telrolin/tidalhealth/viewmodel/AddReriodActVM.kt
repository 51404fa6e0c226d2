/*
 * Adds the save-period request to the record module's model, whose healthRetrofitApi,
 * addDisposable and loading and toast helpers it uses. One call builds the form map, shows loading
 * until the request ends, and on the main thread first posts EventAddedPeriod on the EventBus for
 * other screens, then publishes the response data on the requestAddPeriod LiveData.
 */
package com.telrolin.tidalhealth.viewmodel

import androidx.lifecycle.MutableLiveData
import com.renlatra.service.record.EventAddedPeriod
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus

/**
 * AddReriodActivity's model: the record module's AddReriodActVM plus saving one period.
 */
class AddReriodActVM : com.renlatra.record.main.vm.AddReriodActVM() {

    /**
     * Shares its name with the function below; observers get the response data after each success,
     * which may be null.
     */
    val requestAddPeriod = MutableLiveData<Any?>()

    /**
     * Saves the period from [startDate] to [endDate] (yyyy-MM-dd) as [periodId], or as a new one
     * when the id is empty. Empty dates send type "1", which deletes the period [periodId].
     */
    fun requestAddPeriod(startDate: String, endDate: String, periodId: String) {
        val params = HashMap<String, String>()
        // The key is left out entirely for an empty id rather than sent empty.
        if (periodId.isNotEmpty()) params["periodId"] = periodId
        params["startDate"] = startDate
        params["endDate"] = endDate
        // "0" needs both dates; a single empty date also gives "1".
        params["type"] = if (startDate.isNotEmpty() && endDate.isNotEmpty()) "0" else "1"
        // observeOn moves the success and error handlers to the main thread, where LiveData.value
        // may be set.
        addDisposable(healthRetrofitApi.requestAddPeriod(params)
            .doOnSubscribe { showLoading() }
            .doFinally { hideLoading() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                EventBus.getDefault().post(EventAddedPeriod())
                requestAddPeriod.value = it.data
            }, { showErrorToast(it) }))
    }
}
