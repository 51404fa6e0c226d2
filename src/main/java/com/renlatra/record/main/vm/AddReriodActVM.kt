/*
 * Sends a start date to the health API to reset a period, shows a loader while the request runs
 * and publishes the reply's data through the LiveData of the same name; a failure shows an error
 * toast instead.
 */
package com.renlatra.record.main.vm

import androidx.lifecycle.MutableLiveData
import com.minoto.http.api.HealthRetrofitApis
import com.minoto.mvvm.CommonViewModel
import io.reactivex.android.schedulers.AndroidSchedulers

open class AddReriodActVM : CommonViewModel() {
    val requestResetOBPeriod: MutableLiveData<Any> = MutableLiveData()

    fun requestResetOBPeriod(startDate: String) {
        val healthRetrofitApi: HealthRetrofitApis = healthRetrofitApi
        healthRetrofitApi.requestResetOBPeriod(
            hashMapOf<String, String>().apply {
                put("date", startDate)
            }
        )
            .doOnSubscribe {
                showLoading()
            }
            .doFinally {
                hideLoading()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    requestResetOBPeriod.value = it.data
                },
                {
                    showErrorToast(it)
                }
            )

    }
}
