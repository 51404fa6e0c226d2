/*
 * Sends three record requests through RecordAPI and publishes each result in its own LiveData on
 * the main thread. Each subscription is registered with addDisposable. Every error goes to
 * showErrorToast instead of the LiveData. The two modify calls replace the response's data with
 * the values they sent, so observers read back what was requested.
 */
package com.melvabex.tidalhealth.record

import androidx.lifecycle.MutableLiveData

import com.melvabex.common.bean.CommonResponse
import com.melvabex.tidalhealth.record.repository.remote.RecordAPI
import com.melvabex.tidalhealth.record.repository.remote.resp.PregnantExaminationsRemindData
import com.melvabex.tidalhealth.record.repository.remote.resp.PregnantExaminationsTimeData
import com.melvabex.tidalhealth.record.repository.remote.resp.PregnantInfoData
import com.minoto.http.NetWorkConfig
import com.minoto.mvvm.CommonViewModel

import io.reactivex.android.schedulers.AndroidSchedulers

class PregnantExaminationsVM : CommonViewModel() {
    /**
     * Holds only the data part of the response; the property shares its name with the method
     * below.
     */
    var getPregnantInfo: MutableLiveData<PregnantInfoData> = MutableLiveData()
    var modifyReminderTime: MutableLiveData<CommonResponse<PregnantExaminationsRemindData>> =
        MutableLiveData()
    var modifyExaminationsTime: MutableLiveData<CommonResponse<PregnantExaminationsTimeData>> =
        MutableLiveData()

    fun getPregnantInfo() {
        NetWorkConfig.create(RecordAPI::class.java).getPregnantInfo()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                getPregnantInfo.value = it.data
            }, {
                showErrorToast(it)
            }).apply {
                addDisposable(this)
            }
    }

    fun modifyReminderTime(days: Int, hours: Int) {
        NetWorkConfig.create(RecordAPI::class.java)
            .modifyPregnantReminderTime(hashMapOf("days" to days, "hours" to hours))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Replaced regardless of what the response carried, including when it reports
                // failure.
                it.data = PregnantExaminationsRemindData(days, hours)
                modifyReminderTime.value = it
            }, {
                showErrorToast(it)
            }).apply {
                addDisposable(this)
            }
    }

    /**
     * position is not sent to the server; it only comes back in PregnantExaminationsTimeData, and
     * the default -1 marks a call without a page position.
     */
    fun modifyExaminationsTime(id: Int, occurDate: String, position: Int = -1) {
        NetWorkConfig.create(RecordAPI::class.java).modifyPregnantExaminationsTime(
            hashMapOf(
                "prenatalExaminationId" to id,
                "occurDate" to occurDate
            )
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Set even when the response reports failure; the fragment checks isSuccess before
                // reading it.
                it.data = PregnantExaminationsTimeData(occurDate, position)
                modifyExaminationsTime.value = it
            }, {
                showErrorToast(it)
            }).apply {
                addDisposable(this)
            }
    }
}
