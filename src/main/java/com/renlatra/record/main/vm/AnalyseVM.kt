/*
 * Fetches analysis data from the record API with no parameters and publishes it to analyseDatas on
 * the main thread; a failed request shows an error page.
 */
package com.renlatra.record.main.vm

import androidx.lifecycle.MutableLiveData
import com.renlatra.record.main.repository.remote.RecordAPI
import com.renlatra.record.main.repository.remote.resp.AnalyseBean
import com.minoto.http.NetWorkConfig
import com.minoto.mvvm.CommonViewModel
import io.reactivex.android.schedulers.AndroidSchedulers

class AnalyseVM : CommonViewModel() {
    var analyseDatas = MutableLiveData<AnalyseBean>()

    fun getAnalyseDatas_2() {
        var disposable = NetWorkConfig.create(RecordAPI::class.java).requesAnalyseDatas()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Only the response's data field is kept.
                analyseDatas.value = it.data
            }, {
                showErrorPage(it)
            })
        addDisposable(disposable)

    }
}
