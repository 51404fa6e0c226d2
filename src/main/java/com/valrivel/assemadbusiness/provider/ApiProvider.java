/*
 * Fetches one ad position's strategy over HTTP as a cold Observable. Each subscription builds the
 * request body and posts it. It then stores the result as JSON keyed by the position id, emits it
 * once and completes. Failures reach the subscriber as an HttpThrowable.
 */
package com.valrivel.assemadbusiness.provider;

import com.valrivel.assemadbase.http.callback.HttpCallback;
import com.valrivel.assemadbase.http.utils.CmRequester;
import com.valrivel.assemadbase.http.utils.HttpHelp;
import com.valrivel.assemadbase.model.AdStrategyLayerModel;
import com.valrivel.assemadbase.model.HttpSuccessModel;
import com.valrivel.assemadbase.model.HttpThrowable;
import com.valrivel.assemadbusiness.utils.FxStrategyUtils;

import org.json.JSONObject;

import io.reactivex.Observable;

/**
 * 广告位策略接口；取到的策略按广告位存入本地，在 strategy_staytime 内复用
 */
class ApiProvider {
    static final String STRATEGY_PATH = "pizarroadsenseapi/ads/v6/strategy";

    static Observable<HttpSuccessModel<AdStrategyLayerModel>> obtainBidStrategyInfoFromServer(String adPositionId) {
        return Observable.create(emitter -> {
            JSONObject json = CmRequester.createCmRequestObject();
            json.put("adPositionId", adPositionId);
            HttpHelp.getInstance().postInChildThread(STRATEGY_PATH, json.toString(), new HttpCallback<AdStrategyLayerModel>() {
                @Override
                public void onSuccess(int code, String message, AdStrategyLayerModel result) {
                    if (result == null) {
                        // A null body counts as a failure. It goes to onFailure with response code
                        // 200 and the server's own code, so subscribers get an error instead of a
                        // null item.
                        onFailure(200, code, "strategy empty");
                        return;
                    }
                    // A missing or non-positive timestamp gets the local time before saving, so
                    // the stored JSON always carries one.
                    if (result.timestamp <= 0) {
                        result.timestamp = System.currentTimeMillis();
                    }
                    // Saved before onNext, so a subscriber reacting to the item can already read
                    // it back.
                    FxStrategyUtils.setStrategyJsonToMmKv(adPositionId, HttpHelp.getInstance().getGson().toJson(result));
                    emitter.onNext(new HttpSuccessModel<>(code, result));
                    emitter.onComplete();
                }

                @Override
                public void onFailure(int httpResponseCode, int errorCode, String message) {
                    // tryOnError drops the error instead of throwing when the subscriber has
                    // already disposed.
                    emitter.tryOnError(new HttpThrowable(message, httpResponseCode, errorCode));
                }
            });
        });
    }
}
