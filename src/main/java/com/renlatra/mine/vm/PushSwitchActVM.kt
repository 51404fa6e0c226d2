/*
 * Connects the push-switch screen to MineRepository. It loads the list of PushSwitchBean settings
 * and saves one setting at a time, turning each repository result into an ICallback success or
 * failure.
 */
package com.renlatra.mine.vm

import androidx.lifecycle.ViewModel
import com.renlatra.base.ICallback
import com.renlatra.mine.repository.MineRepository
import com.renlatra.mine.repository.resp.PushSwitchBean

class PushSwitchActVM : ViewModel() {

    private val repository = MineRepository()



    fun getPushs(callback: ICallback<ArrayList<PushSwitchBean>>) {

        // observeForever needs no lifecycle owner, so every value this LiveData emits reaches the
        // callback.
        repository.getPushSwitch().observeForever {
            if (it.isSuccessful) {
                callback.onSuccess(it.data)
            } else {
                callback.onFailure(it.code, it.msg)
            }
        }
    }

    fun setPush(pushSwitchBean: PushSwitchBean, callback: ICallback<String>) {
        repository.pushSetting(pushSwitchBean).observeForever {
            if (it.isSuccessful) {
                callback.onSuccess("")
            } else {
                callback.onFailure(it.code, it.msg)
            }

        }


    }

}
