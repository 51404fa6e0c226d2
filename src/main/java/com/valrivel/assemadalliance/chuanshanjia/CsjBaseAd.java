/*
 * Base class for the TTAdSdk ad types in this channel; it gates ad requests on SDK start-up and
 * copies the SDK-reported price into the shared `adInfoModel`. Subclasses call `rq` so that their
 * request runs once `TTAdSdk` has initialised, and they call `addCsjECpmInAdInfo` with an ad's
 * media extra map once it is loaded or rendered. `rq` relies on the `singleSubject` that
 * `CsjPlugin.init` completes. The four lifecycle overrides here do nothing and are replaced by the
 * subclasses.
 */
package com.valrivel.assemadalliance.chuanshanjia;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.valrivel.assemadbase.abs.AbsAlliancePlugin;
import com.valrivel.assemadbase.abs.AbsBaseAd;
import com.valrivel.assemadbase.utils.ActionUtils;
import com.valrivel.assemadbase.widget.logviewer.TraceAdLogger;
import com.valrivel.assemadbusiness.provider.AlliancePluginProvider;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * @description: 穿山甲广告父类
 */

public class CsjBaseAd extends AbsBaseAd {
    /**
     * 该key值是穿山甲 SDK 定义的，不能改变
     */
    protected static final String EC_PM_MAP_KEY = "price";
    
    /**
     * 初始化回调
     */
    public interface RqCallback {
        /**
         * 回调
         */
        public void callback();
    }
    
    /**
     * Holds the subscription to the plugin's init subject so the callback can end it after the
     * first successful result.
     */
    Disposable disposable;
    
    /**
     * 穿山甲 SDK 初始化成功后执行回调
     *
     * @param rqCallback 初始化成功后的回调
     */
    public void rq(final RqCallback rqCallback) {
        // Fast path: if the SDK is already up, the callback runs synchronously and no subscription
        // is made.
        if (TTAdSdk.isInitSuccess()) {
            TraceAdLogger.log(">>> init request already send callback");
            rqCallback.callback();
            return;
        }
        Map<String, AbsAlliancePlugin> alliancePluginMap =
            AlliancePluginProvider.getsInstance().getAlliancePluginMap();
        // If no plugin is registered under "chuanshanjia", the method returns without ever calling
        // the callback, so the caller's request never starts.
        if (alliancePluginMap == null || alliancePluginMap.size() <= 0 || !alliancePluginMap.containsKey("chuanshanjia")) {
            return;
        }
        CsjPlugin csjPlugin = (CsjPlugin) alliancePluginMap.get("chuanshanjia");
        if (csjPlugin.singleSubject != null) {
            // A SingleSubject replays its single result to late subscribers, so callers that
            // subscribe after init has finished still get the value.
            disposable = csjPlugin.singleSubject.subscribe(new Consumer<Boolean>() { // 等到TTAdSdk初始化成功后再请求
                @Override
                public void accept(Boolean aBoolean) {
                    TraceAdLogger.log(">>> init request singleSubject send callback");
                    // A false result from a failed init is ignored, so the callback runs only
                    // after a successful start-up.
                    if (aBoolean) {
                        rqCallback.callback();
                        // If the subject already holds a value, `accept` can run inside
                        // `subscribe` before `disposable` is assigned, and the null check covers
                        // that case.
                        if (disposable != null && !disposable.isDisposed()) disposable.dispose();
                    }
                }
            });
        }
    }
    
    @Override
    public void requestAd() {
    
    }
    
    @Override
    public void bindingSuccessAd() {
    
    }
    
    @Override
    public void bindingFailAd(int loseReason) {
    
    }
    
    @Override
    public void showAd() {
    
    }
    
    /**
     * 从穿山甲返回的扩展信息中读取价格并写入广告信息
     *
     * @param map 穿山甲广告的扩展信息
     */
    protected void addCsjECpmInAdInfo(Map<String, Object> map) {
        try {
            if (map != null && map.containsKey(CsjBaseAd.EC_PM_MAP_KEY)) {
                // 获得穿山甲个性化 ECPM 值
                Object eCPMObj = map.get(CsjBaseAd.EC_PM_MAP_KEY);
                if (eCPMObj != null && !TextUtils.isEmpty(eCPMObj.toString())) {
                    // The price may arrive as text or as a number, so it is parsed from its string
                    // form and truncated, for example "152.7" becomes 152. A non-numeric value
                    // throws before the model is touched, and the catch below swallows it.
                    int price = (int) Double.parseDouble(eCPMObj.toString());
                    ActionUtils.filterRtbModeAssignment(adInfoModel, price);
                    // `chargePrice` is taken from `ecpm` after the filter call, so it reflects
                    // whatever value that call left in the model, not the raw price.
                    adInfoModel.chargePrice = String.valueOf(adInfoModel.ecpm);
                    
                    TraceAdLogger.log(" >>穿山甲binding价 cpm : " + price);
                }
            }
        } catch (Exception e) {
        
        }
    }
}
