/*
 * Sends pregnancy check-up requests through RecordAPI and publishes each result to a LiveData
 * field, delivered on the main thread. Each method creates the API, switches delivery to the main
 * thread, and registers its subscription with addDisposable. The two modify methods fill the
 * response's data with the values they sent, so observers get back what was changed. On failure,
 * each method shows an error toast and leaves its LiveData unchanged.
 */
package com.renlatra.record.main.vm

import androidx.lifecycle.MutableLiveData
import com.melvabex.common.bean.CommonResponse
import com.renlatra.record.main.repository.remote.RecordAPI
import com.renlatra.record.main.repository.remote.resp.PregnantExaminationsRemindData
import com.renlatra.record.main.repository.remote.resp.PregnantExaminationsTimeData
import com.renlatra.record.main.repository.remote.resp.PregnantInfoData
import com.minoto.http.NetWorkConfig
import com.minoto.mvvm.CommonViewModel
import io.reactivex.android.schedulers.AndroidSchedulers

class PregnantExaminationsVM : CommonViewModel() {

    /**
     * Holds only the data part of the response, not the CommonResponse wrapper that the other two
     * fields keep.
     */
    var getPregnantInfo: MutableLiveData<PregnantInfoData> = MutableLiveData()
    var modifyReminderTime: MutableLiveData<CommonResponse<PregnantExaminationsRemindData>> = MutableLiveData()
    var modifyExaminationsTime: MutableLiveData<CommonResponse<PregnantExaminationsTimeData>> = MutableLiveData()


    fun getPregnantInfo() {
        val disposable = NetWorkConfig.create(RecordAPI::class.java)
            .getPregnantInfo()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                getPregnantInfo.value = it.data
            }, {
                showErrorToast(it)
            })
        addDisposable(disposable)
    }

    fun modifyReminderTime(days: Int, hours: Int) {
        val disposable = NetWorkConfig.create(RecordAPI::class.java)
            .modifyPregnantReminderTime(hashMapOf(Pair("days", days), Pair("hours", hours)))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The reply's data is replaced with the days and hours just sent, so observers
                // read the new reminder values from it.
                it.data = PregnantExaminationsRemindData(days, hours)
                modifyReminderTime.value = it
            }, {
                showErrorToast(it)
            })
        addDisposable(disposable)
    }

    /**
     * position is never sent to the server; it is only echoed back in the result and is -1 when
     * not given.
     */
    fun modifyExaminationsTime(id: Int, occurDate: String, position: Int = -1) {
        val disposable = NetWorkConfig.create(RecordAPI::class.java)
            .modifyPregnantExaminationsTime(hashMapOf(Pair("prenatalExaminationId", id), Pair("occurDate", occurDate)))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                it.data = PregnantExaminationsTimeData(occurDate, position)
                modifyExaminationsTime.value = it
            }, {
                showErrorToast(it)
            })
        addDisposable(disposable)
    }

}
