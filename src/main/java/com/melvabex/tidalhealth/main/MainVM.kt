/*
 * Exposes the operate list from the API as LiveData and records tab-click tracking events. Callers
 * observe operate, call loadOperate to fill it, and call trace whenever a bottom tab is chosen.
 */
package com.melvabex.tidalhealth.main

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import com.melvabex.tidalhealth.R
import com.renlatra.base.network.API
import com.xn.framework.vo.Resource
import com.xn.tab.core.BaseTab
import com.xn.trace.Trace

class MainVM : ViewModel() {


    private val api = API.v1(MainApi::class.java)
    val operate = MediatorLiveData<Resource<java.util.ArrayList<HashMap<String, String>>>>()
    /**
     * Each result the API emits becomes a Resource on operate: success carries the list, and
     * failure carries the code and message.
     */
    fun loadOperate() {
        api.loadOperate().observeForever {
            if (it.isSuccessful) {
                operate.value = Resource.success(it.data)
            } else {
                operate.value = Resource.fail(it.code, it.msg)
            }
        }
    }


    fun trace(tab: BaseTab) {
        // Only the four listed label ids send an event; any other tab sends nothing.
        when (tab.labelResId) {
            R.string.title_discover -> {
                Trace.Builder("gossip_chat_tab_click").name("八卦闲聊tab点击").page("八卦闲聊tab").type("click").commit()
            }
            R.string.title_main -> {
                Trace.Builder("home_tab_click").name("首页tab点击").page("首页tab").type("click").commit()
            }
            R.string.title_mine -> {
                Trace.Builder("mine_tab_click").name("我的tab点击").page("我的tab").type("click").commit()
            }
            R.string.title_record -> {
                Trace.Builder("record_tab_click").name("记录tab点击").page("记录tab").type("click").commit()

            }
        }
    }
}
