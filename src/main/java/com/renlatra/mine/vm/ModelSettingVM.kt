/*
 * Sends four requests through MineRepository: a model reset, plus updating, finishing or deleting
 * an entry identified by pregnantId and birthDate. Each response goes to a callback of
 * string-keyed maps. All four share one shape: an observeForever observer branches on isSuccessful
 * and hands over data, or code and msg, unchanged and without null assertions.
 */
package com.renlatra.mine.vm

import androidx.lifecycle.ViewModel
import com.renlatra.base.ICallback
import com.renlatra.mine.repository.MineRepository
import java.util.HashMap

class ModelSettingVM: ViewModel() {

    private val repository = MineRepository()

    /**
     * The nullable arguments go to resetModel as they are; nothing here checks or defaults them.
     */
    fun requestSetModel(model: Int?, menstrual: Int?, cycle: Int?, birthDate: String?, callback: ICallback<HashMap<String, Any>> ) {
        repository.resetModel(model, menstrual, cycle, birthDate).observeForever {
            if (it.isSuccessful) {
                callback.onSuccess(it.data)
            } else {
                callback.onFailure(it.code, it.msg)
            }
        }
    }


    fun requestUpdateChildDay(pregnantId: Int, birthDate: String, callback: ICallback<HashMap<String, Any>> ) {
    		repository.updateChildDay(pregnantId, birthDate).observeForever {
            if (it.isSuccessful) {
                callback.onSuccess(it.data)
            } else {
                callback.onFailure(it.code, it.msg)
            }
        }
    }

    fun requestFinishChildDay(pregnantId: Int, birthDate: String, callback: ICallback<HashMap<String, Any>> ) {
        repository.finishChildDay(pregnantId, birthDate).observeForever {
            if (it.isSuccessful) {
                callback.onSuccess(it.data)
            } else {
                callback.onFailure(it.code, it.msg)
            }
        }
    }

    fun requestDeleteChildDay(pregnantId: Int, birthDate: String, callback: ICallback<HashMap<String, Any>> ) {
        repository.deleteChildDay(pregnantId, birthDate).observeForever {
            if (it.isSuccessful) {
                callback.onSuccess(it.data)
            } else {
                callback.onFailure(it.code, it.msg)
            }
        }
    }
}
