/*
 * Submits one health record for a date to the health API and shows a loading indicator while the
 * request runs. On success it publishes the response data through requestAdd; on failure it shows
 * an error toast.
 */
package com.melvabex.tidalhealth.record

import androidx.lifecycle.MutableLiveData

import com.minoto.mvvm.CommonViewModel

import io.reactivex.android.schedulers.AndroidSchedulers

class SymptomActVM : CommonViewModel() {
    /**
     * Receives the response data once per successful submit, and observers react to each new
     * value.
     */
    val requestAdd = MutableLiveData<Any>()
    fun requestAddSingleLoadingHealth(
        type: String,
        date: String,
        remake: String? = null,
        physiologicalStateId: ArrayList<String>
    ) {
        getHealthRetrofitApi()
            .requestAddSingleHealth(hashMapOf<String, Any>().apply {
                put("date", date)
                put("type", type)
                put("physiologicalStateIds", physiologicalStateId)
                // The remake key is added only when a value is given. A null leaves it out of the
                // request body, while an empty string is still sent.
                remake?.let {
                    put("remake", remake)
                }
            })
            .doOnSubscribe {
                showLoading(true, "提交中...")
            }.doFinally {
                hideLoading()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Setting value directly needs the main thread, which the earlier observeOn
                // provides.
                requestAdd.value = it.data
            }, {
                showErrorToast(it)
            })
    }
}
