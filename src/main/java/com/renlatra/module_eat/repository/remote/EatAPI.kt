/*
 * Retrofit service listing the GET endpoints for the eating module. Each method returns an RxJava
 * Observable that emits one CommonResponse wrapping the decoded body, and no request is made until
 * it is subscribed. Each query map entry becomes one URL query parameter.
 */
package com.renlatra.module_eat.repository.remote

import com.melvabex.common.bean.CommonResponse
import com.renlatra.module_eat.repository.remote.resp.EatFoodLevelBean
import com.renlatra.module_eat.repository.remote.resp.EdibleBean
import com.renlatra.module_eat.repository.remote.resp.FoodType
import com.minoto.db.entity.EatSearchEntity
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface EatAPI {


    /**
     * The body maps each string key to a list of Edible items.
     */
    @GET("api/v1/canEat/category/home")
    fun requestEatHomeDatas(@QueryMap params: HashMap<String, String>): Observable<CommonResponse<HashMap<String, List<EdibleBean.Edible>>>>

    /**
     * Shares its path with searchFoodLevel, but sends no query and decodes items as
     * EatFoodLevelBean.
     */
    @GET("api/v1/canEat/searchFoodLevel/")
    fun requestFoodLevel(): Observable<CommonResponse<ArrayList<EatFoodLevelBean>>>

    /**
     * The default empty map sends no query parameters.
     */
    @GET("api/v1/canEat/category/")
    fun getEdibleTitle(@QueryMap params: HashMap<String, String> = HashMap()): Observable<CommonResponse<ArrayList<FoodType>>>

    @GET("api/v1/canEat/food/queryByCategory")
    fun getFootByCategory(@QueryMap params: HashMap<String, Any>): Observable<CommonResponse<EdibleBean>>

    @GET("api/v1/canEat/food/search")
    fun searchFoodCategory(@QueryMap params: HashMap<String, Any>): Observable<CommonResponse<EdibleBean>>

    @GET("api/v1/canEat/searchHotList/")
    fun requestSearchHotList(): Observable<CommonResponse<List<EatSearchEntity>>>

    /**
     * Same path as requestFoodLevel, but each item decodes into a raw string map.
     */
    @GET("api/v1/canEat/searchFoodLevel/")
    fun searchFoodLevel(@QueryMap params: HashMap<String, Any> = HashMap()): Observable<CommonResponse<ArrayList<HashMap<String, String>>>>

    @GET("api/v1/canEat/food/info")
    fun getFoodDetail(@QueryMap params: HashMap<String, Any>): Observable<CommonResponse<EdibleBean.Edible>>
}
