/*
 * Loads, adds and deletes paper records through PagerAPI and publishes each outcome on its own
 * LiveData for a screen to observe. Every method builds a request, moves the result to the main
 * thread with observeOn so that the LiveData value setter may be used, and hands the subscription
 * to addDisposable so the CommonViewModel can dispose of it. The three LiveData fields change
 * independently, and failures arrive as null or -1 rather than as exceptions.
 */
package com.renlatra.record.paper.ui

import androidx.lifecycle.MutableLiveData
import com.minoto.http.NetWorkConfig
import com.minoto.mvvm.CommonViewModel
import com.renlatra.record.paper.repository.remote.PagerAPI
import com.renlatra.record.paper.repository.remote.resp.PaperInfos
import com.renlatra.record.paper.repository.remote.resp.RoundStateBean
import io.reactivex.android.schedulers.AndroidSchedulers

class PaperVM : CommonViewModel() {
    /**
     * Holds the list data from the last load, or null after a failed request, so observers must
     * handle null.
     */
    val mPaperInfos = MutableLiveData<PaperInfos>()
    val mAddState = MutableLiveData<Long>() // -1 失败
    val mDelState = MutableLiveData<Int>() // 0 成功，-1 失败

    fun getPaperPeriodList(startDate: String) {
        val disposable = NetWorkConfig.create(PagerAPI::class.java).getPaperPeriodList(
            startDate
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    mPaperInfos.value = it.data
                }, {
                    mPaperInfos.value = null
                    showErrorToast(it)
                }
            )

        addDisposable(disposable)
    }

    fun addPaperInfo(data: RoundStateBean) {
        val mRequester = NetWorkConfig.create(PagerAPI::class.java)
        val request: HashMap<String, String> = HashMap()
        request["paperCode"] = data.paperCode.toString()
        // The code is sent as a string and the time goes in unchanged.
        request["testTime"] = data.time
        val disposable =
            mRequester.addPaperPeriod(request).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // A reply can arrive yet be refused: isSuccess false also posts -1, and
                        // the server message is toasted only when it is non-null.
                        if (it.isSuccess) {
                            // On success the posted value is the response's data, so observers
                            // tell success from failure by comparing with -1.
                            mAddState.value = it.data
                        } else {
                            mAddState.value = -1
                            it.msg?.let { it1 -> showToast(it1) }
                        }
                    }, {
                        mAddState.value = -1
                        showErrorToast(it)
                    }
                )
        addDisposable(disposable)
    }

    fun delPaperInfo(id: Long) {
        val disposable =
            NetWorkConfig.create(PagerAPI::class.java).delPaperInfo(id).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        if (it.isSuccess) {
                            mDelState.value = 0
                        } else {
                            mDelState.value = -1
                        }
                    }, {
                        mDelState.value = -1
                    }
                )
        addDisposable(disposable)
    }
}
