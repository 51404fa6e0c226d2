/*
 * Supplies the search screen's two word lists: past searches read from the local database, and hot
 * words fetched from the server. Each list is published to a LiveData property sharing its
 * loader's name. The class is open, and EatMainActVM extends it.
 */
package com.renlatra.module_eat.vm

import androidx.lifecycle.MutableLiveData
import com.renlatra.module_eat.repository.remote.EatAPI
import com.minoto.db.DBManager
import com.minoto.db.entity.EatSearchEntity
import com.minoto.http.NetWorkConfig
import com.minoto.mvvm.CommonViewModel
import io.reactivex.android.schedulers.AndroidSchedulers

open class EatSearchActVM: CommonViewModel() {

    val getLastSearchDatas = MutableLiveData<List<EatSearchEntity>>()

    /**
     * 获取搜素记录
     */
    fun getLastSearchDatas(){
        var searchs = DBManager.eatSearchOrderByDesc
        // A null database result is replaced by an empty list, so observers never receive null.
        searchs = searchs ?: ArrayList()
        getLastSearchDatas.value = searchs
    }


    private val mHotSearchWords = arrayListOf("西瓜", "杨梅", "桃子", "山竹", "蓝莓", "榴莲", "韭菜", "苦瓜", "荔枝", "火龙果")
    val getHotSearchDatas = MutableLiveData<List<EatSearchEntity>>()

    fun getHotSearchDatas(){
        var apis = NetWorkConfig.create(EatAPI::class.java)
                .requestSearchHotList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The elvis binds tighter than the comparison, so a null or empty server list
                    // falls back to the ten built-in words below. Each word is wrapped in an
                    // EatSearchEntity with only its name set.
                    if (it.data?.size ?: 0 > 0) {
                        getHotSearchDatas.value = it.data
                    } else {
                        val list = ArrayList<EatSearchEntity>()
                        mHotSearchWords.forEach {
                            EatSearchEntity().also { entity->
                                entity.name = it
                            }.also {
                                list.add(it)
                            }
                        }
                        getHotSearchDatas.value = list
                    }
                },{

                })
    }


}
