/*
 * Describes the recipe service's GET endpoints as a Retrofit interface, each returning an RxJava
 * Observable of a CommonResponse wrapper. Several endpoints are declared twice with different
 * response models: category/list, category/tags, food/queryByCategory and food/search each back
 * two methods, so a caller picks the method by the model it wants decoded. Query parameters go in
 * through a QueryMap, and no request is made until the returned Observable is subscribed.
 */
package com.renlatra.recipes.repository.remote

import com.melvabex.common.bean.CommonResponse
import com.renlatra.recipes.repository.remote.resp.DictBean
import com.renlatra.recipes.repository.remote.resp.RecipeBean
import com.renlatra.recipes.repository.remote.resp.RecipeClassifyBean
import com.renlatra.recipes.repository.remote.resp.RecipeData
import com.renlatra.recipes.repository.remote.resp.RecipeHomeListDatas
import com.renlatra.recipes.repository.remote.resp.RecipeTagsBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap
import java.util.ArrayList
import java.util.HashMap

interface RecipesAPI {

    @GET("api/v1/carefullyChosen/category/list")
    fun requestRecipeClassify() : Observable<CommonResponse<java.util.ArrayList<RecipeClassifyBean>>>

    /**
     * Each map entry becomes a query parameter, its value written with toString; Retrofit rejects
     * a null map, key or value.
     */
    @GET("api/v1/carefullyChosen/category/tags")
    fun requestRecipeTags(@QueryMap params: HashMap<String, Any>) : Observable<CommonResponse<java.util.ArrayList<RecipeTagsBean>>>

    @GET("api/v1/carefullyChosen/food/queryByCategory")
    fun requestHomeListDatas(@QueryMap params: HashMap<String, Any>) : Observable<CommonResponse<RecipeHomeListDatas>>

    @GET("api/v1/carefullyChosen/food/search")
    fun requestSearchDatas(@QueryMap params: HashMap<String, Any>) : Observable<CommonResponse<RecipeHomeListDatas>>

    @GET("api/v1/carefullyChosen/searchHotList/")
    fun requestSearchHotDatas() : Observable<CommonResponse<java.util.ArrayList<RecipeBean>>>

    /**
     * Same endpoint as requestHomeListDatas, but the body is decoded as RecipeData rather than
     * RecipeHomeListDatas.
     */
    @GET("api/v1/carefullyChosen/food/queryByCategory")
    fun getRecipeByCategory(@QueryMap params: HashMap<String, Any>): Observable<CommonResponse<RecipeData>>

    @GET("api/v1/carefullyChosen/food/info")
    fun getRecipeDetail(@QueryMap params: HashMap<String, Any>): Observable<CommonResponse<RecipeData.Recipe>>

    @GET("api/v1/carefullyChosen/food/search")
    fun searchRecipeCategory(@QueryMap params: HashMap<String, Any>): Observable<CommonResponse<RecipeData>>


    /**
     * With the default empty map the request carries no query parameters; this is the
     * requestRecipeClassify endpoint decoded into DictBean items.
     */
    @GET("api/v1/carefullyChosen/category/list")
    fun getRecipePeriod(@QueryMap params: HashMap<String, Any> = HashMap()):Observable<CommonResponse<ArrayList<DictBean>>>


    /**
     * Same endpoint as requestRecipeTags, decoded into DictBean items; an empty default map sends
     * no parameters.
     */
    @GET("api/v1/carefullyChosen/category/tags")
    fun getRecipeTitle(@QueryMap params: HashMap<String, Any>  = HashMap()):Observable<CommonResponse<ArrayList<DictBean>>>


}
