/*
 * Requests analysis data from RecordRepository and republishes it on analyseDatas, either as
 * success with the returned data or as fail with the response code and message.
 */
package com.renlatra.record.analyse.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.renlatra.record.analyse.repository.RecordRepository
import com.renlatra.record.analyse.repository.resp.AnalyseBean
import com.xn.framework.vo.Resource

class HealthAnalyseVM : ViewModel() {

    private val repository = RecordRepository()

    val analyseDatas = MutableLiveData<Resource<AnalyseBean>>()

    fun getAnalyseDatas_2(){
        // Each call adds another permanent observer to the LiveData the repository returns.
        repository.requesAnalyseDatas().observeForever {
            if(it.isSuccessful){
                analyseDatas.value = Resource.success(it.data)
            }else{
                analyseDatas.value = Resource.fail(it.code,it.msg)
            }
        }
    }



}
