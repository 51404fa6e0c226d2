/*
 * Forwards account requests (logout, bind-info lookup, bind, unbind) to MineRepository. Each
 * outcome is reported either through bindInfos or through a caller-supplied callback. Every call
 * attaches a new observeForever observer to the LiveData the repository returns.
 */
package com.renlatra.mine.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renlatra.base.ICallback
import com.renlatra.mine.repository.MineRepository
import com.renlatra.mine.repository.resp.BindInfos
import com.xn.framework.vo.Resource

class AccountManagerVM : ViewModel() {

    private val repository = MineRepository()
    val bindInfos: MutableLiveData<Resource<BindInfos>> = MutableLiveData()

    interface LoginOffCallBack {
        fun loginOff()
    }

    /**
     * Only success reaches the callback; a failed response produces no call at all.
     */
    fun loginOff(callBack: LoginOffCallBack) {
        repository.requestLoginOff().observeForever {
            if (it.isSuccessful){
            	callBack.loginOff()
            }
        }
    }

    fun getBindInfo() {
        repository.getBindInfo().observeForever {
            if (it.isSuccessful) {
                // The observer runs on the main thread, where LiveData.value may be assigned. The
                // response is rewrapped as a Resource success or fail, carrying its code and
                // message.
                bindInfos.value = Resource.success(it.data)
            } else {
                bindInfos.value = Resource.fail(it.code, it.msg)
            }
        }
    }

    fun bind(
        loginType: Int, flashToken: String?, verificationCode: String?,
        phone: String?, accessToken: String?, openId: String?, code: String?,
        callback: ICallback<String>
    ) {
        repository.bind(
            loginType,
            flashToken,
            verificationCode,
            phone,
            accessToken,
            openId,
            code
        ).observeForever {
            if (it.isSuccessful) {
                // data on success and msg on failure are asserted non-null, so a response without
                // them throws here.
                callback.onSuccess(it.data!!)
            } else {
                callback.onFailure(it.code, it.msg!!)
            }
        }
    }

    fun unBind(loginType: Int, callback: ICallback<Any>) {
        repository.unBind(loginType).observeForever {
            if (it.isSuccessful) {
                // A null data is replaced by an empty string, since the callback takes a non-null
                // Any. The failure branch still asserts that msg is non-null.
                callback.onSuccess(it.data ?: "")
            } else {
                callback.onFailure(it.code, it.msg!!)
            }
        }
    }
}
