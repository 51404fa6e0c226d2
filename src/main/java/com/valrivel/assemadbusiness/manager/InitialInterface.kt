/*
 * Fetches the ad configuration from the server and applies it to shared global settings and to the
 * ad-union plugins. initConfig posts the request through HttpHelp; a failure retries it under a
 * shared counter, and a success walks the returned union list. For each union, depending on its
 * name, it either stores an id, sets an app id, or sets an app id and initializes the plugin,
 * unless GlobalConstants.sAdConfig.entrustInitMap already names that union. Afterwards it saves
 * the direct-download flag and initializes ValueAddSdk according to the returned switch.
 */
package com.valrivel.assemadbusiness.manager

import android.text.TextUtils
import com.valrivel.assemadbase.abs.AbsAlliancePlugin
import com.valrivel.assemadbase.global.GlobalConstants
import com.valrivel.assemadbase.http.callback.HttpCallback
import com.valrivel.assemadbase.http.utils.CmRequester
import com.valrivel.assemadbase.http.utils.HttpHelp
import com.valrivel.assemadbase.utils.AppUtils
import com.valrivel.assemadbase.utils.TenCentMmKvUtil
import com.valrivel.assemadbase.widget.logviewer.TraceAdLogger
import com.valrivel.assemadbase.yxb.ValueAddSdk
import com.valrivel.assemadbusiness.model.ConfigurationModel
import com.valrivel.assemadbusiness.provider.AlliancePluginProvider

/**
 * Only reachable through the companion's instance, so every caller shares the one retry counter
 * below.
 */
class InitialInterface private constructor() {
    /**
     * Counts retries after failed requests; it is never reset, so once the limit is reached every
     * later initConfig call on this instance returns without sending anything.
     */
    private var tryRequestCount = 0
    private val maxRequestCount = 3

    fun initConfig() {
        // With a limit of 3, a run of failures sends three requests: count 0, then 1, then 2;
        // after the third failure the count becomes 3 and the recursive call stops here.
        if (tryRequestCount >= maxRequestCount) {
            return
        }
        HttpHelp.getInstance()
                .postInChildThread("pizarroadsenseapi/config/v6/ads", CmRequester.createCmRequestJson(),
                        object : HttpCallback<ConfigurationModel?>() {
                            // Raises the counter before re-entering initConfig, so the guard above
                            // sees the new value and the recursion ends.
                            override fun onFailure(httpResponseCode: Int, errorCode: Int, message: String) {
                                if (tryRequestCount < maxRequestCount) {
                                    tryRequestCount += 1
                                    initConfig()
                                }
                            }

                            override fun onSuccess(httpResponseCode: Int, strategyType: String?, result: ConfigurationModel?) {
                                try {
                                    // A null model leaves all globals untouched and also skips the
                                    // direct-download and ValueAddSdk steps below.
                                    if (result == null) return
                                    // Non-positive values keep the existing global; a positive
                                    // value is scaled by 1000, so 30 is stored as 30000.
                                    if (result.adsSourceValidTime > 0) {
                                        GlobalConstants.sAdsSourceValidTime = (result.adsSourceValidTime.toLong()) * 1000
                                    }
                                    if (result.ad_timeout > 0) {
                                        GlobalConstants.ad_timeout = (result.ad_timeout)
                                    }
                                    val alliancePluginProvider = AlliancePluginProvider.getsInstance()
                                    val pluginMap = alliancePluginProvider.alliancePluginMap
                                    // Entries are handled in list order, and an advertUnion
                                    // matching none of the names below is ignored.
                                    if ((result.allianceBases != null) && (result.allianceBases!!.size > 0)) {
                                        for (base in result.allianceBases!!) {
                                            try {
                                                if (TextUtils.equals("kuaishou_content_source", base.advertUnion)) {
                                                    try {
                                                        if (!TextUtils.isEmpty(base.advertId)) {
                                                            // A non-numeric advertId makes toLong throw; the
                                                            // inner catch confines that to this entry, so the
                                                            // loop goes on to the next one.
                                                            AppUtils.saveKsDrawFeedContentId(base.advertId.toLong())
                                                        }
                                                    } catch (e: Exception) {
                                                        e.printStackTrace()
                                                    }
                                                } else if (TextUtils.equals("kuaishou", base.advertUnion)) {
                                                    try {
                                                        var contain = false
                                                        if (GlobalConstants.sAdConfig != null) {
                                                            // When entrustInitMap has a kuaishou key, that
                                                            // configuration wins and the server id is not
                                                            // stored.
                                                            if ((GlobalConstants.sAdConfig!!.entrustInitMap != null) && (
                                                                            GlobalConstants.sAdConfig!!.entrustInitMap.containsKey(
                                                                                    "kuaishou")
                                                                    )
                                                            ) {
                                                                contain = true
                                                            }
                                                        }
                                                        if (!contain) {
                                                            if (pluginMap != null) {
                                                                if (pluginMap.containsKey("kuaishou")) {
                                                                    if (!TextUtils.isEmpty(base.advertId)) {
                                                                        val plugin: AbsAlliancePlugin = pluginMap.get("kuaishou")!!
                                                                        val keyName = plugin.javaClass.name
                                                                        // Only stores the id, keyed by the plugin's class
                                                                        // name, so whatever reads it must look it up under
                                                                        // that same name; the plugin is not initialized
                                                                        // here.
                                                                        TenCentMmKvUtil.saveString(keyName, base.advertId)
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    } catch (e: Exception) {
                                                    }
                                                } else if (TextUtils.equals("chuanshanjia", base.advertUnion)) {
                                                    //初始穿山甲sdk
                                                    initSingleUnion(pluginMap, "chuanshanjia", base.advertId)
                                                } else if (TextUtils.equals("youlianghui", base.advertUnion)) {
                                                    //初始优量汇
                                                    initSingleUnion(pluginMap, "youlianghui", base.advertId)
                                                } else if (TextUtils.equals("baiqingteng", base.advertUnion)) {
                                                    // Unlike initSingleUnion, this branch does not
                                                    // consult entrustInitMap and does not call init, so
                                                    // only the app id is updated.
                                                    if (pluginMap != null) {
                                                        if (pluginMap.containsKey("baiqingteng")) {
                                                            val plugin: AbsAlliancePlugin? = pluginMap.get("baiqingteng")
                                                            if (plugin != null) {
                                                                plugin.setAllianceAppId(base.advertId)
                                                            }
                                                        }
                                                    }
                                                }
                                            } catch (e: Exception) {
                                                // any failure here aborts the whole callback
                                                e.printStackTrace()
                                                return
                                            }
                                        }
                                    }
                                } catch (e: Exception) {
                                    // Reached on failures outside the per-entry handling;
                                    // returning here also skips the direct-download and
                                    // ValueAddSdk step.
                                    e.printStackTrace()
                                    return
                                }
                                try {
                                    if (result != null) { //是否无痕安装
                                        // Runs only after the whole union loop has finished
                                        // without returning early.
                                        AppUtils.saveDirectDownload(result.directDownload)
                                        //获取增值SDK开关
                                        val zzSDKSwitch = result.zzSDKSwitch
                                        TraceAdLogger.log("####### 增值SDK开关状态 : $zzSDKSwitch")
                                        //初始化增值SDK
                                        if (zzSDKSwitch) {
                                            ValueAddSdk.getInstance().setClose(false)
                                        } else {
                                            ValueAddSdk.getInstance().setClose(true)
                                        }
                                        ValueAddSdk.getInstance().init()
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        })
    }

    /**
     * Sets the app id and then starts the named plugin, unless entrustInitMap holds advertUnion or
     * the map, the key, the id or the plugin is missing. Every exception is swallowed, so one
     * failing union does not stop the loop in onSuccess.
     */
    private fun initSingleUnion(pluginMap: Map<String, AbsAlliancePlugin>?, advertUnion: String, advertId: String) {
        try {
            var contain = false
            if (GlobalConstants.sAdConfig != null) {
                if ((GlobalConstants.sAdConfig!!.entrustInitMap != null) && (GlobalConstants.sAdConfig!!.entrustInitMap.containsKey(advertUnion))) {
                    contain = true
                }
            }
            if (!contain) {
                if (pluginMap != null) {
                    if (pluginMap.containsKey(advertUnion)) {
                        if (!TextUtils.isEmpty(advertId)) {
                            val plugin: AbsAlliancePlugin? = pluginMap.get(advertUnion)
                            if (plugin != null) {
                                // The app id is set before init so that initialization sees the
                                // server value.
                                plugin.setAllianceAppId(advertId)
                                plugin.init()
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Holder for the single instance, created the first time instance is read.
     */
    private object SingletonHolder {
        val holder: InitialInterface = InitialInterface()
    }

    companion object {
        val instance: InitialInterface = SingletonHolder.holder
    }
}
