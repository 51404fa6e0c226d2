/*
 * Thin wrapper over HabitAPI that exposes only the two chicken-soup calls and returns their
 * LiveData unchanged.
 */
package com.renlatra.habit.repository

import androidx.lifecycle.LiveData
import com.renlatra.base.network.API
import com.renlatra.base.network.v1.ResponseResult
import com.renlatra.habit.repository.remote.HabitAPI
import com.renlatra.habit.repository.remote.resp.DayMoodDatas

class HabitRepository {

    /**
     * Built once per repository instance and shared by both methods.
     */
    private val api = API.v1(HabitAPI::class.java)

    fun getChickenSoupList(): LiveData<ResponseResult<DayMoodDatas>> {
        return api.getChickenSoupList()
    }

    fun requestLikeChickenSoup(chickenSoupId: String): LiveData<ResponseResult<Any>> {
        return api.requestLikeChickenSoup(chickenSoupId)
    }
}
