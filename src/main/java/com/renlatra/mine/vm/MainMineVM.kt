/*
 * Fetches user-center info and the habit list from MineRepository. The first returns the
 * repository LiveData for the caller to observe. The second observes it forever and forwards the
 * result to a callback.
 */
package com.renlatra.mine.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.renlatra.base.ICallback
import com.renlatra.base.network.v1.ResponseResult
import com.renlatra.mine.repository.MineRepository
import com.renlatra.mine.repository.resp.MineHabitBean
import com.renlatra.mine.repository.resp.UserBean
import java.util.ArrayList

class MainMineVM : ViewModel() {

    private val repository = MineRepository()

    fun loadCenterInfo(userId: String): LiveData<ResponseResult<UserBean>> {
        return repository.getUserCenterInfo(userId)
    }

    fun getMineHabits(callback: ICallback<ArrayList<MineHabitBean>>) {
        repository.getHabitList().observeForever {
            if (it.isSuccessful) callback.onSuccess(it.data!!)
            else callback.onFailure(it.code, it.msg!!)
        }
    }
}
