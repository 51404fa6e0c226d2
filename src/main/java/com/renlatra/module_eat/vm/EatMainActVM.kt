/*
 * Loads the eat home screen data: food categories, stage tabs and per-stage recommendations. Each
 * comes from its own EatAPI request and is published to a LiveData property named like its loader.
 * Results are observed on the Android main thread, so each callback sets value directly. Extending
 * EatSearchActVM adds the search-history and hot-word loaders.
 */
package com.renlatra.module_eat.vm

import androidx.lifecycle.MutableLiveData
import com.renlatra.module_eat.repository.remote.EatAPI
import com.renlatra.module_eat.repository.remote.resp.EatFoodLevelBean
import com.renlatra.module_eat.repository.remote.resp.EatMainListDatas
import com.renlatra.module_eat.repository.remote.resp.EdibleBean
import com.renlatra.module_eat.repository.remote.resp.FoodType
import com.minoto.http.NetWorkConfig
import io.reactivex.android.schedulers.AndroidSchedulers

class EatMainActVM: EatSearchActVM() {

    /**
     * Shares its name with the function below. Kotlin tells them apart by call syntax: observers
     * use the property, and callers start the load with getClassifyDatas().
     */
    var getClassifyDatas = MutableLiveData<ArrayList<FoodType>>()

    /**
     * 获取食物分类
     */
    fun getClassifyDatas() {
        val apis = NetWorkConfig.create(EatAPI::class.java)
                .getEdibleTitle()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                    getClassifyDatas.value = it.data
                }, {
                    // Category and tab failures go to showErrorToast, whereas the recommendation
                    // load below uses showErrorPage.
                    showErrorToast(it)
                })
    }

    var getTabDatas = MutableLiveData<ArrayList<EatFoodLevelBean>>()

    /**
     * 获取食阶段 TAB
     */
    fun getTabDatas() {
        val apis = NetWorkConfig.create(EatAPI::class.java)
                .requestFoodLevel()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    getTabDatas.value = it.data
                }, {
                    showErrorToast(it)
                })

    }

    var getEatListDatas = MutableLiveData<ArrayList<EatMainListDatas>>()

    /**
     * 根据食阶段 获取食物推荐数据
     */
    fun getEatListDatas(stage: String) {
        val apis = NetWorkConfig.create(EatAPI::class.java)
                .requestEatHomeDatas(HashMap<String, String>().apply {
                    put("stage", stage)
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The response maps a level key to its food list. The comparator swaps its
                    // arguments, so levels come out in descending key order.
                    val sortData = it.data?.toSortedMap(Comparator { o, o1 ->
                        compareValues(o1, o)
                    })
                    val datas = ArrayList<EatMainListDatas>()

                    sortData?.forEach { entity ->
                        val data = EatMainListDatas().also {
                            it.level = entity.key
                        }
                        // This is the number of rows minus one when the list is cut into rows of
                        // three. For example, 7 items give lastIndex 6, so 6/3 = 2 and rows start
                        // at 0, 3 and 6, with the last row holding one item.
                        val size = (it.data?.get(entity.key)?.lastIndex ?: 0) / 3
                        for (index in (0..size)) {
                            val location = index * 3
                            val one = location + 1
                            val two = location + 2
                            // An empty list has lastIndex -1. Integer division gives size 0, so
                            // the loop runs once, this check fails, and that level gets no rows.
                            if (location <= (it.data?.get(entity.key)?.lastIndex ?: 0)) {
                                val list = ArrayList<EdibleBean.Edible>()
                                it.data?.get(entity.key)?.get(location)?.also { item ->
                                    list.add(item)
                                }
                                // The second and third slots are filled only when they exist, so a
                                // final row can hold one or two items.
                                if (one <= (it.data?.get(entity.key)?.lastIndex
                                                ?: 0)) {
                                    it.data?.get(entity.key)?.get(one)?.also { item ->
                                        list.add(item)
                                    }
                                }
                                if (two <= (it.data?.get(entity.key)?.lastIndex
                                                ?: 0)) {
                                    it.data?.get(entity.key)?.get(two)?.also { item ->
                                        list.add(item)
                                    }
                                }
                                data.datas.add(list)
                            }
                        }
                        datas.add(data)
                    }
                    getEatListDatas.value = datas
                }, {
                    showErrorPage(it)
                })

    }


}
