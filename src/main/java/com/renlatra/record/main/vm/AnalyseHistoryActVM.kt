/*
 * Loads period history from the record API and exposes it as LiveData, showing an error page if
 * the request fails.
 */
package com.renlatra.record.main.vm

import androidx.lifecycle.MutableLiveData
import com.renlatra.record.main.repository.remote.RecordAPI
import com.renlatra.record.main.repository.remote.resp.AllPeriodDatas
import com.minoto.http.NetWorkConfig
import com.minoto.mvvm.CommonViewModel
import io.reactivex.android.schedulers.AndroidSchedulers

class AnalyseHistoryActVM : CommonViewModel() {
   var getPeriodDatas = MutableLiveData<AllPeriodDatas>()

    fun getPeriodDatas() {
        var disposable = NetWorkConfig.create(RecordAPI::class.java).requestMainPeriodDatas(hashMapOf<String,String>().apply {
            // Fixed paging values, limit 100 and offset 0, are sent as strings, and no other page
            // is requested here.
            put("limit","100")
            put("offset","0")
        }).observeOn(AndroidSchedulers.mainThread()).subscribe({
            getPeriodDatas.value =it.data
        },{
                showErrorPage(it)
        })
         addDisposable(disposable)
    }
}
