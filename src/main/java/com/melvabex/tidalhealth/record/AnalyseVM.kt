/*
 * Fetches analysis data from RecordAPI, delivers the result on the main thread into analyseDatas,
 * and shows the error page on failure; the subscription is passed to addDisposable so
 * CommonViewModel can dispose of it.
 */
package com.melvabex.tidalhealth.record

import androidx.lifecycle.MutableLiveData
import com.melvabex.tidalhealth.record.repository.remote.RecordAPI
import com.melvabex.tidalhealth.record.repository.remote.resp.AnalyseBean
import com.minoto.http.NetWorkConfig
import com.minoto.mvvm.CommonViewModel
import io.reactivex.android.schedulers.AndroidSchedulers

class AnalyseVM : CommonViewModel() {

    var analyseDatas: MutableLiveData<AnalyseBean> = MutableLiveData()
    fun getAnalyseDatas_2() {
        val disposable = NetWorkConfig.create(RecordAPI::class.java)
            .requesAnalyseDatas()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                analyseDatas.value = it.data
            }, {
                showErrorPage(it)
            })
        addDisposable(disposable)
    }

}
