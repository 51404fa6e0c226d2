/*
 * Fetches remote config on each call and copies parts of it into shared static holders (ad switch,
 * image host, function switches, reply setting, ad spacing) before publishing the data through the
 * getConfigInfo LiveData. The subscription is handed to addDisposable, and results are observed on
 * the main thread so LiveData.value can be set directly. A network error publishes null instead.
 */
package com.melvabex.tidalhealth.launch

import androidx.lifecycle.MutableLiveData

import com.melvabex.common.bean.CommonResponse
import com.renlatra.base.network.API
import com.renlatra.common.utils.AdStatusHelper
import com.renlatra.knowledge.KnowConstants
import com.renlatra.mine.config.ConfigDataHelper
import com.renlatra.mine.vo.LeaveConfig
import com.renlatra.record.main.repository.remote.RecordAPI
import com.renlatra.record.main.repository.remote.resp.ConfigData
import com.minoto.http.NetWorkConfig
import com.minoto.mvvm.CommonViewModel

import io.reactivex.android.schedulers.AndroidSchedulers

import org.json.JSONException
import org.json.JSONObject

class LaunchVM : CommonViewModel() {

    var getConfigInfo = MutableLiveData<ConfigData>()

    fun getConfigInfo() {
        val disTemp = NetWorkConfig.create(RecordAPI::class.java).getConfigInfo()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe( { response: CommonResponse<ConfigData> ->
                AdStatusHelper.advertSwitch = response.data?.advertSwitch
                API.setImagePaths(response.data?.bucketAccessHost)
                ConfigDataHelper.functionBlockSwitch = response.data?.functionBlockSwitch
                LeaveConfig.leaveMessageReplyer = response.data?.leaveMessage?.leaveMessageReplyer
                // Both ad-spacing objects share one try: a null field becomes an empty string that
                // fails to parse, and a JSONException from the first object skips the second, yet
                // the LiveData is still set afterwards.
                try {
                    val jo = JSONObject(response.data?.advertPositionJson?.wenda_xxl ?: "")
                    KnowConstants.firstIndex = (jo["firstIndex"] ?: "0") as Int
                    // An everyOther of 0 is replaced by 4, so 0 becomes 4 while 3 stays 3.
                    KnowConstants.everyOther =
                        if ((jo["everyOther"] ?: "4") as Int == 0) 4 else (jo["everyOther"] ?: "4") as Int
                    val joo = JSONObject(response.data?.advertPositionJson?.bagua_bkxxl ?: "")
                    KnowConstants.knowFirstIndex = (joo["firstIndex"] ?: "0") as Int
                    KnowConstants.knowEveryOther =
                        if ((joo["everyOther"] ?: "4") as Int == 0) 4 else (joo["everyOther"] ?: "4") as Int
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                getConfigInfo.value = (response.data)
            }, { throwable: Throwable? ->
                getConfigInfo.value = (null)
            } )
        addDisposable(disTemp)
    }
}
