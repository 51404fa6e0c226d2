/*
 * Declares the Retrofit endpoints for habits and daily chicken-soup messages. POST methods marked
 * @FormUrlEncoded send their map or field as a form body, while @QueryMap methods put each map
 * entry in the query string. Most calls return RxJava Observables wrapping CommonResponse. The two
 * chicken-soup calls return LiveData of ResponseResult instead, and HabitRepository passes these
 * through.
 */
package com.renlatra.habit.repository.remote

import androidx.lifecycle.LiveData
import com.melvabex.common.bean.CommonResponse
import com.renlatra.base.network.v1.ResponseResult
import com.renlatra.habit.repository.remote.resp.ClassifyBean
import com.renlatra.habit.repository.remote.resp.DayMoodDatas
import com.renlatra.habit.repository.remote.resp.HabitBean
import com.renlatra.habit.repository.remote.resp.HabitByTypeDatas
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface HabitAPI {

    @POST("api/v1/habit/addPersonalHabit")
    @FormUrlEncoded
    fun requestAddHabit(@FieldMap param: HashMap<String,String>): Observable<CommonResponse<Any>>

    @POST("api/v1/habit/delPersonalHabit")
    @FormUrlEncoded
    fun requestDelHabit(@FieldMap param: HashMap<String,String>): Observable<CommonResponse<Any>>

    @GET("api/v1/habit/listByMe")
    fun requestMineHabits(): Observable<CommonResponse<List<HabitBean>>>

    @GET("api/v1/habit/habitCycleType/")
    fun requestHabitClassifyList(): Observable<CommonResponse<List<ClassifyBean>>>

    @GET("api/v1/habit/list")
    fun requestHabitList(): Observable<CommonResponse<List<HabitBean>>>

    /**
     * Both cycle queries share the HabitByTypeDatas response shape; only the path differs.
     */
    @GET("api/v1/habit/cycleAllHabit/")
    fun requestHabitListByClassify(@QueryMap params: HashMap<String, String>): Observable<CommonResponse<HabitByTypeDatas>>

    @GET("api/v1/habit/cycleHabit/")
    fun requestUnAddHabitListByClassify(@QueryMap params: HashMap<String, String>): Observable<CommonResponse<HabitByTypeDatas>>

    /**
     * A LiveData return type works only if the Retrofit instance behind API.v1 has a call adapter
     * for LiveData.
     */
    @GET("api/v1/habits/chickenSoup/list")
    fun getChickenSoupList(): LiveData<ResponseResult<DayMoodDatas>>

    @POST("api/v1/habit/clockIn")
    @FormUrlEncoded
    fun requestClockHabit(@FieldMap param: HashMap<String, String>): Observable<CommonResponse<String>>

    @POST("api/v1/habits/chickenSoup/like")
    @FormUrlEncoded
    fun requestLikeChickenSoup(@Field("chickenSoupId") model: String): LiveData<ResponseResult<Any>>
}
