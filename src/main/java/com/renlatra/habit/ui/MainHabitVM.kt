/*
 * Loads, adds, deletes and clocks in habits by calling HabitAPI endpoints built through
 * NetWorkConfig, then writes each response's data into a matching MutableLiveData field for the UI
 * to observe. Every request moves delivery onto the Android main thread before writing. Six of the
 * eight methods register their subscription through addDisposable. Failures go to showErrorPage or
 * showErrorToast from CommonViewModel, except the two category queries, which post a placeholder
 * instead. Delete and clock-in also return their LiveData, so a caller can observe that request's
 * result directly.
 */
package com.renlatra.habit.ui

import androidx.lifecycle.MutableLiveData
import com.melvabex.common.util.SP
import com.renlatra.habit.repository.remote.HabitAPI
import com.renlatra.habit.repository.remote.resp.ClassifyBean
import com.renlatra.habit.repository.remote.resp.HabitBean
import com.renlatra.habit.repository.remote.resp.HabitByTypeDatas
import com.minoto.http.NetWorkConfig
import com.minoto.mvvm.CommonViewModel
import com.xn.framework.App
import io.reactivex.android.schedulers.AndroidSchedulers

class MainHabitVM : CommonViewModel() {

    /**
     * Each field is filled only by the method of the same name and holds the data payload of the
     * latest response, not the whole response.
     */
    var getMineHabits = MutableLiveData<List<HabitBean>>()
    var getHabitList = MutableLiveData<List<HabitBean>>()
    var requestHabitClassifyList = MutableLiveData<List<ClassifyBean>>()
    var requestHabitListByClassify = MutableLiveData<HabitByTypeDatas>()
    var requestUnAddHabitListByClassify = MutableLiveData<HabitByTypeDatas>()
    var requestDelHabit = MutableLiveData<Any>()
    var getClockHabit = MutableLiveData<String>()
    var requestAddHabit = MutableLiveData<Any>()

    /**
     * 获取我的习惯
     */
    fun getMineHabits() {
        NetWorkConfig.create(HabitAPI::class.java).requestMineHabits()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Plain value assignment works here because observeOn has already switched to
                    // the main thread, and LiveData setValue throws off the main thread.
                    getMineHabits.value = it.data
                }, {
                    showErrorPage(it)
                })
    }

    /**
     * 获取习惯列表
     */
    fun getHabitList() {
        NetWorkConfig.create(HabitAPI::class.java).requestHabitList()
                .doOnSubscribe { showLoading() }
                .doFinally { hideLoading() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    getHabitList.value = it.data
                }, {
                    showErrorPage(it)
                }).also {
                    addDisposable(it)
                }
    }

    //获取习惯分类
    fun requestHabitClassifyList() {
        NetWorkConfig.create(HabitAPI::class.java).requestHabitClassifyList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    requestHabitClassifyList.value=it.data
                }, {
                    showErrorPage(it)
                }).also {
                    addDisposable(it)
                }
    }

    //根据分类获取习惯列表
    fun requestHabitListByClassify(type:Int) {
        // The API takes a String-to-String map, so the int category is sent as text; for example,
        // type 3 becomes "3".
        NetWorkConfig.create(HabitAPI::class.java).requestHabitListByClassify(HashMap<String,String>().also {
            it["type"]=type.toString()
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    requestHabitListByClassify.postValue(it.data)
                }, {
                    // On failure no error page is shown; an otherwise empty HabitByTypeDatas
                    // carrying the requested type is posted, so the observer still learns which
                    // category came back with nothing.
                    val habitByTypeDatas = HabitByTypeDatas()
                    habitByTypeDatas.type = type
                    requestHabitListByClassify.postValue(habitByTypeDatas)
                }).also {
                    addDisposable(it)
                }
    }

    //根据分类获取我未添加的习惯列表
    fun requestUnAddHabitListByClassify(type:Int) {
        NetWorkConfig.create(HabitAPI::class.java).requestUnAddHabitListByClassify(HashMap<String,String>().also {
            it["type"]=type.toString()
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    requestUnAddHabitListByClassify.postValue(it.data)
                }, {
                    // Same placeholder as the category query above: only type is set, so the
                    // observer can match the empty result to the category it asked for.
                    val habitByTypeDatas = HabitByTypeDatas()
                    habitByTypeDatas.type = type
                    requestUnAddHabitListByClassify.postValue(habitByTypeDatas)
                }).also {
                    addDisposable(it)
                }
    }

    /**
     * 删除习惯
     */
    fun requestDelHabit(habitId:String):MutableLiveData<Any>{
        NetWorkConfig.create(HabitAPI::class.java).requestDelHabit(HashMap<String,String>().also {
            it["habitId"]=habitId
        }).doOnSubscribe { showLoading() }
                .doFinally { hideLoading() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    requestDelHabit.value=it.data
                }, {
                    // Delete and clock-in report errors with a toast, while the list loads use
                    // showErrorPage.
                    showErrorToast(it)
                }).also {
                    addDisposable(it)
                }
        // The same shared field comes back on every call, so a new observer first receives any
        // earlier delete result before this request completes.
        return requestDelHabit
    }

    /**
     * 习惯打卡
     */
    fun getClockHabit(habitId:String):MutableLiveData<Any>{
        NetWorkConfig.create(HabitAPI::class.java).requestClockHabit(HashMap<String,String>().also {
            it["habitId"]=habitId
        }).doOnSubscribe { showLoading() }
                .doFinally { hideLoading() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    getClockHabit.value=it.data
                }, {
                    showErrorToast(it)
                }).also {
                    addDisposable(it)
                }
        // The returned LiveData is getClockHabit, so callers observing the return value see the
        // clock-in result.
        @Suppress("UNCHECKED_CAST")
        return getClockHabit as MutableLiveData<Any>
    }
    /**
     * All four arguments go into the request map unchanged, with no checks on their format or
     * emptiness.
     */
    fun requestAddHabit(count:String,cycle:String,habitId:String,pushTime:String) {
        NetWorkConfig.create(HabitAPI::class.java).requestAddHabit(HashMap<String,String>().also {
            it["count"]=count
            it["cycle"]=cycle
            it["habitId"]=habitId
            it["pushTime"]=pushTime

        }).doFinally { hideLoading() }
                .observeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The home-tip flag is stored before the result is published, so observers
                    // reacting to requestAddHabit already see it set to true.
                    SP.saveBoolean(App.context, SP.SP_HOME_SHOW_ADDHEALTH_TIP,true)
                    requestAddHabit.value=it.data
                }, {
                    showErrorToast(it)
                })
    }
}
