/*
 * Submits one health record and posts the server's data to requestAdd, showing a loading indicator
 * while the request runs. Failures show an error toast instead.
 */
package com.renlatra.record.main.vm

import androidx.lifecycle.MutableLiveData
import com.melvabex.common.bean.CommonResponse
import com.minoto.http.api.HealthRetrofitApis
import com.minoto.mvvm.CommonViewModel
import io.reactivex.android.schedulers.AndroidSchedulers

class SymptomActVM :CommonViewModel() {
    val requestAdd = MutableLiveData<Any>()

    fun requestAddSingleLoadingHealth(
        type: String,
        date: String,
        remake: String? = null,
        physiologicalStateId: ArrayList<String>,
    ) {
        healthRetrofitApi.requestAddSingleHealth(HashMap<String, Any>().apply {
            put("date", date)
            put("type", type)
            put("physiologicalStateIds", physiologicalStateId)
            // The remake key is added only when a value is given, so null leaves it out of the
            // request.
            remake?.let {
                put("remake", it)
            }
        }).doOnSubscribe {
            // Loading appears at subscription and is hidden in doFinally, after success or error
            // alike.
            showLoading(true, "提交中...")
        }.doFinally {
            hideLoading()
        }.observeOn(AndroidSchedulers.mainThread()).subscribe({
            requestAdd.value = it.data
        }, {
            showErrorToast(it)
        })
    }
}
