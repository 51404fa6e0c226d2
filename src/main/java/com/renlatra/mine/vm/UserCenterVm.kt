/*
 * Passes user-center calls straight to MineRepository: loading a profile, changing gender,
 * nickname and avatar, and setting or querying focus. Each method returns the repository's
 * LiveData of ResponseResult unchanged, so callers observe it and check for success themselves.
 * Unlike the other view models, it is a plain class rather than a ViewModel.
 */
package com.renlatra.mine.vm

import androidx.lifecycle.LiveData
import com.renlatra.base.network.v1.ResponseResult
import com.renlatra.mine.repository.MineRepository
import com.renlatra.mine.repository.resp.UserBean
import com.renlatra.mine.vo.FocusTypeBean

class UserCenterVm {


    /**
     * The repository is built only on the first call to any method.
     */
    private val repository by lazy {
        MineRepository()
    }

    fun loadCenterInfo(userId:String):LiveData<ResponseResult<UserBean>>{

        return repository.getUserCenterInfo(userId)
    }

    fun updateSex(gender: Int): LiveData<ResponseResult<Any>> {
        return repository.updateSex(gender)
    }

    fun setUserFocus(userId:String,type:Int):LiveData<ResponseResult<Any>>{
        return repository.setFocus(userId, type)
    }

    fun setUserNickName(name:String):LiveData<ResponseResult<Any>>{
        return repository.setUserNickName(name)
    }

    fun setUserAvatar(url:String):LiveData<ResponseResult<Any>>{
        return repository.setUserAvatar(url)
    }


    fun queryFocus(focusId:String):LiveData<ResponseResult<FocusTypeBean>>{
        return repository.queryFocus(focusId)
    }

}
