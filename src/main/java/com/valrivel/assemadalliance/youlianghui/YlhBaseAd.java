/*
 * Base class for the ad types in this package. Its request, show and bidding hooks are empty, and
 * addYlhECpmInAdInfo turns the SDK's price into the eCPM and charge price on adInfoModel.
 */
package com.valrivel.assemadalliance.youlianghui;

import android.text.TextUtils;

import com.valrivel.assemadbase.abs.AbsBaseAd;
import com.valrivel.assemadbase.utils.ActionUtils;
import com.valrivel.assemadbase.widget.logviewer.TraceAdLogger;

public class YlhBaseAd extends AbsBaseAd {

    @Override
    public void requestAd() {

    }

    @Override
    public void showAd() {

    }

    @Override
    public void bindingFailAd(int errorCode){

    }

    @Override
    public void bindingSuccessAd(){

    }
    /**
     * An exact eCpm above zero wins. Otherwise eCpmLevel is looked up in ladderEcpms and rounded,
     * e.g. a level mapped to 12.6f gives 13, and a null mapping gives 0. With neither price
     * available, filterRtbModeAssignment is not called.
     */
    protected void addYlhECpmInAdInfo(String eCpmLevel, int eCpm){
        try {

            TraceAdLogger.log("优量汇 原始返回>>>>>  eCpmLevel : "+eCpmLevel+"   eCpm : "+eCpm);

            int cpm;
            if (eCpm > 0) {
                cpm = eCpm;
                TraceAdLogger.log("优量汇 ori>>>>>  binding价 cpm : " + cpm);
                ActionUtils.filterRtbModeAssignment(adInfoModel, cpm);
            } else if (!TextUtils.isEmpty(eCpmLevel) && adInfoModel.ladderEcpms != null && adInfoModel.ladderEcpms.containsKey(eCpmLevel)) {
                Float aFloat = adInfoModel.ladderEcpms.get(eCpmLevel);
                cpm = Math.round(aFloat != null ? aFloat : 0);
                TraceAdLogger.log("优量汇 ori>>>>>  多阶价 cpm : " + cpm);
                ActionUtils.filterRtbModeAssignment(adInfoModel, cpm);
            }
            // chargePrice is refreshed from the rounded adInfoModel.ecpm even when no price was
            // found here. Any exception is swallowed.
            adInfoModel.chargePrice = String.valueOf(Math.round(adInfoModel.ecpm));
        } catch (Exception e) {

        }
    }
}
