/*
 * The four lifecycle overrides are empty, so subclasses override only what they need.
 * addBqtECpmInAdInfo is the shared helper: it turns the returned level string into a whole-number
 * price, passes it to ActionUtils.filterRtbModeAssignment with adInfoModel, and then copies
 * adInfoModel.ecpm into chargePrice.
 */
package com.valrivel.assemadalliance.baiqingteng;

import android.text.TextUtils;

import com.valrivel.assemadbase.abs.AbsBaseAd;
import com.valrivel.assemadbase.utils.ActionUtils;
import com.valrivel.assemadbase.widget.logviewer.TraceAdLogger;

/**
 * 百青藤广告父类
 */
public class BqtBaseAd extends AbsBaseAd {

    @Override
    public void requestAd() {
    }

    @Override
    public void showAd() {
    }

    @Override
    public void bindingSuccessAd() {
    }

    @Override
    public void bindingFailAd(int errorCode) {
    }

    /**
     * 百青藤返回的 ecpm 等级：数字即价格（分），否则按分层价格表取价
     */
    protected void addBqtECpmInAdInfo(String eCpmLevel) {
        // Every exception is swallowed; for example "99999999999" passes isDigitsOnly but
        // overflows parseInt, so the method ends with no change made.
        try {
            if (TextUtils.isEmpty(eCpmLevel)) {
                return;
            }
            int cpm;
            // Example: "120" gives cpm 120 directly.
            if (TextUtils.isDigitsOnly(eCpmLevel)) {
                cpm = Integer.parseInt(eCpmLevel);
            } else if (adInfoModel.ladderEcpms != null && adInfoModel.ladderEcpms.containsKey(eCpmLevel)) {
                Float price = adInfoModel.ladderEcpms.get(eCpmLevel);
                // A null ladder value counts as 0, and rounding is half up: a price of 12.5 gives
                // 13.
                cpm = Math.round(price != null ? price : 0);
            } else {
                // An unknown level leaves adInfoModel untouched.
                return;
            }
            TraceAdLogger.log("百青藤 binding价 cpm : " + cpm);
            ActionUtils.filterRtbModeAssignment(adInfoModel, cpm);
            // chargePrice takes ecpm as the model holds it after filterRtbModeAssignment, not cpm
            // itself.
            adInfoModel.chargePrice = String.valueOf(adInfoModel.ecpm);
        } catch (Exception ignored) {
        }
    }
}
