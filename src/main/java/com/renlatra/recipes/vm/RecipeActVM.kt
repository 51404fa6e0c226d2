/*
 * A recipe ViewModel that calls RecipesAPI through NetWorkConfig and writes each response's data
 * into a MutableLiveData field that views observe. Each request method builds or receives a
 * parameter map, moves the result to the main thread, and sets the matching field. Failures go to
 * showErrorPage or showErrorToast, except for hot search. mHomePageNum and mLimit hold the paging
 * state for requestHomeListDatas. Search history is read from DBManager, and hot search words fall
 * back to a fixed list.
 */
package com.renlatra.recipes.vm

import androidx.lifecycle.MutableLiveData
import com.melvabex.common.bean.CommonResponse
import com.renlatra.recipes.repository.remote.RecipesAPI
import com.renlatra.recipes.repository.remote.resp.RecipeBean
import com.renlatra.recipes.repository.remote.resp.RecipeClassifyBean
import com.renlatra.recipes.repository.remote.resp.RecipeData
import com.renlatra.recipes.repository.remote.resp.RecipeHomeListDatas
import com.renlatra.recipes.repository.remote.resp.RecipeTagsBean
import com.minoto.db.DBManager
import com.minoto.db.entity.RecipeSearchEntity
import com.minoto.http.NetWorkConfig
import com.minoto.mvvm.CommonViewModel
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 *    desc   : 菜谱 ViewModel
 */
class RecipeActVM : CommonViewModel() {
    /**
     * Zero-based page index that sets the home list offset; nothing here changes it, so callers
     * must advance or reset it before calling requestHomeListDatas.
     */
    var mHomePageNum = 0

    var getRecipeDetail = MutableLiveData<RecipeData.Recipe>()
    fun getRecipeDetail(reqMap: HashMap<String, Any>) {
        val disposable = NetWorkConfig.create(RecipesAPI::class.java)
                .getRecipeDetail(reqMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        getRecipeDetail.value = response.data
                    },
                    { throwable ->
                        showErrorPage(throwable)
                    }
                )
        // Gives the subscription to the base class through addDisposable, as the other request
        // methods in this class that keep a disposable do.
        addDisposable(disposable)
    }

    var searchRecipeList = MutableLiveData<RecipeData>()
    fun searchRecipeList(reqMap: HashMap<String, Any>) {
        val disposable = NetWorkConfig.create(RecipesAPI::class.java)
            .searchRecipeCategory(reqMap)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    searchRecipeList.value = response.data
                },
                { throwable ->
                    showErrorPage(throwable)
                }
            )
        addDisposable(disposable)
    }

    /**
     * Each emission is a one-entry map keyed by the request's categoryId, so an observer can tell
     * which category a result belongs to; categoryId 12 gives {"12": data}.
     */
    var getRecipeList = MutableLiveData<HashMap<String, RecipeData>>()
    fun getRecipeList(reqMap: HashMap<String, Any>) {
        val disposable = NetWorkConfig.create(RecipesAPI::class.java)
            .getRecipeByCategory(reqMap)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    getRecipeList.value = hashMapOf(
                        reqMap["categoryId"].toString() to (response.data ?: RecipeData())
                    )
                },
                { throwable ->
                    showErrorPage(throwable)
                }
            )
        addDisposable(disposable)
    }

    var getClassifyDatas = MutableLiveData<ArrayList<RecipeClassifyBean>>()
    fun getClassifyDatas() {
        NetWorkConfig.create(RecipesAPI::class.java).requestRecipeClassify()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    getClassifyDatas.value = it.data
                },
                {
                    // On failure only a toast is shown, and getClassifyDatas keeps its previous
                    // value.
                    showErrorToast(it)
                }
            )
    }

    var getTagsDatas = MutableLiveData<ArrayList<RecipeTagsBean>>()
    fun getTagsDatas(categoryId: String, categoryChildId: String) {
        val req = NetWorkConfig.create(RecipesAPI::class.java)
        val map = HashMap<String, Any>()
        // A non-empty child id takes precedence: categoryId "3" with child "" sends id "3", and
        // with child "31" it sends "31".
        map["id"] = if (categoryChildId.isNotEmpty()) categoryChildId else categoryId
        req.requestRecipeTags(map)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    getTagsDatas.value = it.data
                },
                {
                    showErrorToast(it)
                }
            )
    }

    var mLimit = 20
    var requestHomeListDatas = MutableLiveData<RecipeHomeListDatas>()
    fun requestHomeListDatas(categoryId: String, categoryChildId: String) {
        val req = NetWorkConfig.create(RecipesAPI::class.java)
        val map = HashMap<String, Any>()
        map["limit"] = mLimit.toString()
        // Offset counts items, not pages: page 2 with limit 20 sends offset "40"; both values go
        // as strings.
        map["offset"] = (mHomePageNum * mLimit).toString()
        // Same child-over-parent choice as getTagsDatas, sent under the categoryId key.
        map["categoryId"] = if (categoryChildId.isNotEmpty()) categoryChildId else categoryId
        req.requestHomeListDatas(map)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    requestHomeListDatas.value = it.data
                },
                {
                    showErrorPage(it)
                }
            )
    }

    val getLastSearchDatas = MutableLiveData<List<RecipeSearchEntity>>()
    fun getLastSearchData() {
        // Reads the database on the calling thread; a null result becomes an empty list, so
        // observers never get null.
        getLastSearchDatas.value = DBManager.recipeSearchOrderByDesc ?: ArrayList()
    }

    /**
     * Shown only when the server returns a null or empty list.
     */
    private val mHotSearchWords = arrayListOf("红烧鲫鱼", "胡辣汤", "白菜炖萝卜", "小鸡炖蘑菇")
    val getHotSearchDatas = MutableLiveData<List<RecipeSearchEntity>>()
    fun getHotSearchDatas() {
        val req = NetWorkConfig.create(RecipesAPI::class.java)
        req.requestSearchHotDatas()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response: CommonResponse<ArrayList<RecipeBean>> ->
                    if ((response.data?.size ?: 0) > 0) {
                        val recipeBeans = ArrayList<RecipeSearchEntity>()
                        response.data?.forEach {
                            val recipeSearchEntity = RecipeSearchEntity()
                            val name = it.name
                            // Items without a name are dropped, so a non-empty server list can
                            // still produce an empty result.
                            if (name != null) {
                                recipeSearchEntity.name = name
                                recipeBeans.add(recipeSearchEntity)
                            }
                        }
                        getHotSearchDatas.value = recipeBeans
                    } else {
                        val mList = ArrayList<RecipeSearchEntity>()
                        mHotSearchWords.forEach {
                            val recipeSearchEntity = RecipeSearchEntity()
                            recipeSearchEntity.name = it
                            mList.add(recipeSearchEntity)
                        }
                        getHotSearchDatas.value = mList
                    }
                }
            ) {
            }
    }

    var requestSearchDatas = MutableLiveData<RecipeHomeListDatas>()
    /**
     * Takes the caller's map unchanged and reuses RecipeHomeListDatas, so search results have the
     * same shape as the home list.
     */
    fun requestSearchDatas(reqMap: HashMap<String, Any>) {
        val disposable = NetWorkConfig.create(RecipesAPI::class.java)
            .requestSearchDatas(reqMap)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    requestSearchDatas.value = response.data
                },
                { throwable ->
                    showErrorPage(throwable)
                }
            )
        addDisposable(disposable)
    }
}
