/*
 * Fetches a list of DayMoodBean items and likes one by id through HabitRepository. The list result
 * is wrapped in a Resource on one LiveData that the view observes, and like results go to a
 * caller-supplied ICallback.
 */
package com.renlatra.habit.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renlatra.base.ICallback
import com.renlatra.base.network.v1.ResponseResult
import com.renlatra.habit.repository.HabitRepository
import com.renlatra.habit.repository.remote.resp.DayMoodBean
import com.renlatra.habit.repository.remote.resp.DayMoodDatas
import com.xn.framework.vo.Resource

class DayMoodVM : ViewModel() {
    private val repository: HabitRepository = HabitRepository()
    private var getChickenSoupList = MutableLiveData<Resource<ArrayList<DayMoodBean>>>()
    fun getChickenSoupLiveData(): MutableLiveData<Resource<ArrayList<DayMoodBean>>> {
        return getChickenSoupList
    }

    /**
     * Each call attaches a new observer to a fresh repository LiveData. Success copies the list
     * into a new ArrayList, which must be non-null; failure posts the code and message.
     */
    fun getChickenSoupList() {
        repository.getChickenSoupList().observeForever { datas: ResponseResult<DayMoodDatas> ->
            if (datas.isSuccessful) {
                val list = arrayListOf<DayMoodBean>()
                datas.data.list!!.forEach {
                    list.add(it)
                }
                getChickenSoupList.value = Resource.success(list)
            } else {
                getChickenSoupList.value = Resource.fail(datas.code, datas.msg)
            }
        }
    }

    fun requestLikeChickenSoup(chickenSoupId: String, callback: ICallback<Any>) {
        repository.requestLikeChickenSoup(chickenSoupId).observeForever { resp ->
            if (resp.isSuccessful) {
                // A null data field reaches onSuccess as an empty string.
                callback.onSuccess(resp.data ?: "")
            } else {
                callback.onFailure(resp.code, resp.msg)
            }
        }
    }

}
