/*
 * Asks MineRepository to reset the OB period and reports through ICallback, passing an empty
 * string on success and the response code and message on failure.
 */
package com.renlatra.mine.vm

import androidx.lifecycle.ViewModel
import com.renlatra.base.ICallback
import com.renlatra.mine.repository.MineRepository

class SettingVM : ViewModel() {

    private val repository = MineRepository()

    fun resetPeriod(callback: ICallback<String>) {
        repository.resetOBPeriod().observeForever {
            if (it.isSuccessful) {
                callback.onSuccess("")
            } else {
                callback.onFailure(it.code, it.msg)
            }
        }
    }
}
