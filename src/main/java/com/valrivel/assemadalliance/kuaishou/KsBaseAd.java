/*
 * Base for KsAdSDK ad types, with empty lifecycle hooks and two helpers. addKsECpmInAdInfo records
 * a bid eCPM into adInfoModel. rq holds back a request until the "kuaishou" plugin has signalled,
 * through its SingleSubject, that SDK init succeeded.
 */
package com.valrivel.assemadalliance.kuaishou;

import com.valrivel.assemadbase.abs.AbsAlliancePlugin;
import com.valrivel.assemadbase.abs.AbsBaseAd;
import com.valrivel.assemadbase.utils.ActionUtils;
import com.valrivel.assemadbase.widget.logviewer.TraceAdLogger;
import com.valrivel.assemadbusiness.provider.AlliancePluginProvider;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.SingleSubject;

import java.util.Map;

public class KsBaseAd extends AbsBaseAd {

    /**
     * Holds the subscription rq makes while it waits for init, so that it can be disposed once the
     * callback has run.
     */
    Disposable disposable;

    @Override
    public void requestAd() {
    }

    @Override
    public void bindingSuccessAd() {
    }

    @Override
    public void bindingFailAd(int errorCode) {
    }

    @Override
    public void showAd() {
    }

    /**
     * The raw eCPM goes through filterRtbModeAssignment first, and chargePrice is then taken from
     * the resulting adInfoModel.ecpm, rounded to a whole number and turned into a string.
     */
    protected void addKsECpmInAdInfo(int ecpm) {
        try {
            ActionUtils.filterRtbModeAssignment(adInfoModel, ecpm);
            adInfoModel.chargePrice = String.valueOf(Math.round(adInfoModel.ecpm));
        } catch (Exception e) {
        }
    }

    /**
     * The callback runs at once when the subject already holds true, or later when it emits true.
     * It never runs if the plugin is absent, if its subject is null, or if init signals false.
     */
    public void rq(RqCallback callback) {
        Map<String, AbsAlliancePlugin> plugins = AlliancePluginProvider.getsInstance().getAlliancePluginMap();
        if (plugins != null && plugins.size() > 0) {
            if (plugins.containsKey("kuaishou")) {
                // The entry stored under "kuaishou" is assumed to be a KsPlugin.
                KsPlugin ksPlugin = (KsPlugin) plugins.get("kuaishou");
                SingleSubject<Boolean> singleSubject = ksPlugin.singleSubject;
                if (singleSubject != null) {
                    Boolean state = ksPlugin.singleSubject.getValue();
                    TraceAdLogger.log("##### isSuccess : " + state);
                    if (state != null && state) {
                        callback.callback();
                    } else {
                        TraceAdLogger.log(">>> request wait ks init end");
                        // A SingleSubject emits at most once, so this waiting subscription fires a
                        // single time and is disposed after the callback.
                        disposable = singleSubject.subscribe(isSuccess -> {
                            TraceAdLogger.log(">>> init request singleSubject send callback");
                            if (isSuccess) {
                                callback.callback();
                                if (disposable != null && !disposable.isDisposed()) {
                                    TraceAdLogger.log("##### callback dispose");
                                    disposable.dispose();
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Deferred request body that rq invokes once SDK init is confirmed.
     */
    public interface RqCallback {
        void callback();
    }

}
