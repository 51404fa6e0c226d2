/*
 * Guide-screen view model that sends period and settings changes and loads home-page, list and
 * go-page data, publishing each result through its own LiveData. Each request is subscribed when
 * its method is called, and results are observed on the Android main thread, where LiveData.value
 * may be set. The add-period and save-setting calls show a loading indicator until the request
 * finishes; the three loaders do not. Failures loading home data or the list show an error page,
 * while the other failures show a toast.
 */
package com.melvabex.tidalhealth.old.guide

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.melvabex.common.bean.CommonResponse
import com.renlatra.record.main.vm.AddReriodActVM
import com.renlatra.record.main.repository.remote.RecordAPI
import com.renlatra.record.main.repository.remote.resp.HomePageDatas
import com.renlatra.record.main.repository.remote.resp.ObNewList
import com.renlatra.record.main.repository.remote.resp.PushData
import com.renlatra.mine.MineManager
import com.renlatra.service.record.EventAddedPeriod
import com.minoto.http.NetWorkConfig
import io.reactivex.android.schedulers.AndroidSchedulers
import java.text.SimpleDateFormat
import org.greenrobot.eventbus.EventBus

class GuideHomeActVM : AddReriodActVM() {
    /**
     * Receives true on success and false on failure, so observers can react either way.
     */
    val addPeriodSuccess = MutableLiveData<Boolean>()
    var rquestSaveSetting = MutableLiveData<CommonResponse<Any>>()
    var getHomePageDatas = MutableLiveData<HomePageDatas>()
    var getObNewList = MutableLiveData<ObNewList>()
    var getGoPage = MutableLiveData<PushData>()

    fun requestAddPeriod(startDate: String, endDate: String, periodId: String) {
        healthRetrofitApi.requestAddPeriod(hashMapOf<String, String>().apply {
            if (periodId.isNotEmpty()) {
                put("periodId", periodId)
            }
            put("startDate", startDate)
            put("endDate", endDate)
            // opsType is "0" only when both dates are non-empty; for example, an empty startDate
            // with a set endDate sends "1".
            put("opsType", if ((startDate.isNotEmpty() && endDate.isNotEmpty())) "0" else "1")
        }).doOnSubscribe { showLoading() }.doFinally { hideLoading() }.observeOn(AndroidSchedulers.mainThread()).subscribe({
            // The event is posted before addPeriodSuccess is set, so bus subscribers hear of the
            // change no later than LiveData observers.
            EventBus.getDefault().post(EventAddedPeriod(true))
            addPeriodSuccess.value = true
        }, {
            showErrorToast(it)
            addPeriodSuccess.value = false
        })
    }

    /*** 保存设置 */
    fun rquestSaveSetting(expect: String? = "", pushSwitch: String? = "") {
        val disposable = healthRetrofitApi.requestSetting(hashMapOf<String, String>().apply {
            if (!TextUtils.isEmpty(expect)) {
                // The non-null assertion holds because TextUtils.isEmpty treats null as empty.
                put("expect", expect!!)
            }
            if (!TextUtils.isEmpty(pushSwitch)) {
                put("pushSwitch", pushSwitch!!)
            }
        })
            .doOnSubscribe { showLoading() }
            .doFinally { hideLoading() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                rquestSaveSetting.value = it
            }, {
                showErrorToast(it)
            })
        addDisposable(disposable)
    }

    fun getLoadingPageDatas() {
        val params = hashMapOf<String, Any>().apply {
            // All three values are read from MineManager.getCurrentPeriod() at call time.
            put("cycleDays", MineManager.getCurrentPeriod().cycle)
            put("averageDays", MineManager.getCurrentPeriod().menstrual)
            put("periodDate", MineManager.getCurrentPeriod().lastPeriodStart)

            // Parsing fails with an exception if the stored period dates are malformed
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            sdf.parse(MineManager.getCurrentPeriod().lastPeriodEnd)
            sdf.parse(MineManager.getCurrentPeriod().lastPeriodStart)
            put("month", 1)
        }
        val disposable = NetWorkConfig.create(RecordAPI::class.java).requestLoadingPageDatas(params)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Only the first entry is kept, and null data sets the LiveData to null.
                getHomePageDatas.value = it.data?.get(0)
            }, {
                showErrorPage(it)
            })
        addDisposable(disposable)
    }

    fun getObNewList() {
        val disposable = NetWorkConfig.create(RecordAPI::class.java).requestObNewList()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                getObNewList.value = it.data
            }, {
                showErrorPage(it)
            })
        addDisposable(disposable)
    }

    fun getGoPage() {
        val disposable = NetWorkConfig.create(RecordAPI::class.java).getGoPageApi()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The result is passed on unchanged, and a failure shows a toast rather than an
                // error page.
                getGoPage.value = it.data
            }, {
                showErrorToast(it)
            })
        addDisposable(disposable)
    }

}
