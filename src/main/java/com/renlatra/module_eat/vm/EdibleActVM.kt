/*
 * Loads food detail and food lists through three EatAPI requests, each driven by a request map the
 * caller builds. Every success publishes the response's data to the LiveData property of the same
 * name on the main thread. Every failure goes to showErrorPage, and each subscription is handed to
 * addDisposable from CommonViewModel.
 */
package com.renlatra.module_eat.vm

import androidx.lifecycle.MutableLiveData
import com.renlatra.module_eat.repository.remote.EatAPI
import com.renlatra.module_eat.repository.remote.resp.EdibleBean
import com.minoto.http.NetWorkConfig
import com.minoto.mvvm.CommonViewModel
import io.reactivex.android.schedulers.AndroidSchedulers

class EdibleActVM: CommonViewModel() {

    var getFoodDetail = MutableLiveData<EdibleBean.Edible>()
    fun getFoodDetail(reqMap: HashMap<String, Any>) {
        NetWorkConfig.create(EatAPI::class.java)
                .getFoodDetail(reqMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    getFoodDetail.value = it.data
                },{
                    showErrorPage(it)
                }).apply {
                    addDisposable(this)
                }
    }

    /**
     * Filled from searchFoodCategory. getEdibleList below fetches by category through
     * getFootByCategory into a separate LiveData of the same type, so observers of one never see
     * the other's results.
     */
    var searchEdibleList = MutableLiveData<EdibleBean>()
    fun searchEdibleList(reqMap: HashMap<String, Any>) {
        NetWorkConfig.create(EatAPI::class.java)
                .searchFoodCategory(reqMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    searchEdibleList.value = it.data
                },{
                    showErrorPage(it)
                }).apply {
                    addDisposable(this)
                }
    }

    var getEdibleList = MutableLiveData<EdibleBean>()
    fun getEdibleList(reqMap: HashMap<String, Any>) {
        NetWorkConfig.create(EatAPI::class.java)
                .getFootByCategory(reqMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    getEdibleList.value = it.data
                },{
                    showErrorPage(it)
                }).apply {
                    addDisposable(this)
                }
    }

}
