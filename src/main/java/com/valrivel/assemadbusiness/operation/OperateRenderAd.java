/*
 * Fetches a self-operated ad from the ad service, copies its fields into the shared AdInfoModel
 * and renders it by attaching an EmptyView to the host container. requestAd posts the app id and
 * the strategy's ad id, and on a non-null result fills the model and reports load success; a null
 * body or an HTTP failure ends in onLoadError. getFloorOperate fills a caller's model the same way
 * without any request, for an operating ad laid over another ad. showAd installs a
 * SimpleAdCallback as the model's adEvent and binds a native view; that callback's onClickView
 * passes the container and click views to adInfoModel.bindAdToView.
 */
package com.valrivel.assemadbusiness.operation;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.valrivel.assemadbase.abs.AbsBaseAd;
import com.valrivel.assemadbase.config.ViewBinder;
import com.valrivel.assemadbase.global.GlobalConstants;
import com.valrivel.assemadbase.http.callback.HttpCallback;
import com.valrivel.assemadbase.http.utils.HttpHelp;
import com.valrivel.assemadbase.impl.SimpleAdCallback;
import com.valrivel.assemadbase.model.AdInfoModel;
import com.valrivel.assemadbase.model.AdPatternType;
import com.valrivel.assemadbase.model.AdType;
import com.valrivel.assemadbase.model.ErrorCode;
import com.valrivel.assemadbase.utils.ActionUtils;
import com.valrivel.assemadbase.utils.HandleUtil;
import com.valrivel.assemadbase.widget.empty.EmptyView;
import com.valrivel.assemadbusiness.model.OperateInfoModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class OperateRenderAd extends AbsBaseAd {
    @Override
    public void requestAd() {
        // The model is linked to this adapter before the request starts.
        adInfoModel.setAdapter(this);
        setSplashAdapter();

        // Precondition: parallelStrategy must already be set, since its adId is read here before
        // anything is sent.
        String operateId = adInfoModel.parallelStrategy.adId;
        JSONObject jsonObject = new JSONObject();
        // A failed put is only printed; the request is still sent with whichever keys were added.
        try {
            jsonObject.put("appId", GlobalConstants.sAdConfig.getAppId());
            jsonObject.put("operatingId", operateId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The path is relative and resolved by HttpHelp; the body is the JSON text and the reply
        // is parsed into OperateInfoModel.
        HttpHelp.getInstance().post("pizarroadsenseapi/ads/v1/operatingInfo", jsonObject.toString(), new HttpCallback<OperateInfoModel>() {
            @Override
            public void onSuccess(int code, String message, OperateInfoModel cacheObject) {
                // A success with no body is turned into a failure with the OPERATE_INFO_DATA_EMPTY
                // code, so callers see one error path.
                if (cacheObject != null) {
                    // Fields are copied and cacheObject set before onLoadSuccess, so listeners see
                    // a filled model.
                    setMaterielToAdInfoModel(adInfoModel, cacheObject);
                    adInfoModel.cacheObject = cacheObject;
                    onLoadSuccess();
                } else {
                    // ErrorCode keeps its code as a string, so it is parsed to int; the HTTP code
                    // goes through as status.
                    onFailure(code, Integer.parseInt(ErrorCode.OPERATE_INFO_DATA_EMPTY.errorCode), ErrorCode.OPERATE_INFO_DATA_EMPTY.errorMsg);
                }
            }

            @Override
            public void onFailure(int status, int errCode, String message) {
                // Appending "" turns a null message into the text "null" instead of passing null
                // on.
                onLoadError(errCode + "", message + "");
            }
        });

    }

    /**
     * 给联盟广告叠层的运营广告
     *
     * @param adInfoModel
     * @param operateInfoModel
     */
    public void getFloorOperate(AdInfoModel adInfoModel, OperateInfoModel operateInfoModel) {
        // Unlike requestAd, this makes no network call and does not call onLoadSuccess; it only
        // prepares the caller's model.
        this.adInfoModel = adInfoModel;
        this.adInfoModel.isFloorOperation = true;
        //选择当前请求层中配置的模板id
        if (this.adInfoModel.template < 0) {
            // The operate template is used only when the layer has none; a layer template of -1
            // with operate template 3 becomes 3, while a layer template of 2 stays 2.
            this.adInfoModel.template = operateInfoModel.template;
        }
        //设置当前广告层中的样式id
        //是否自适应的标记位，不能在广告层中获取，而是使用默认的设置
        if (!TextUtils.isEmpty(operateInfoModel.defaultStlye)) {
            // A non-empty default style overrides the layer's style and turns self-adaption off;
            // an empty one leaves both unchanged.
            this.adInfoModel.isSelfAdaption = false;
            this.adInfoModel.styleId = operateInfoModel.defaultStlye;
        }
        this.adInfoModel.setAdapter(this);
        this.adInfoModel.cacheObject = operateInfoModel;
        setMaterielToAdInfoModel(this.adInfoModel, operateInfoModel);
    }

    private void setMaterielToAdInfoModel(AdInfoModel adInfoModel, OperateInfoModel operateInfoModel) {
        // The material size is fixed at 160 by 90, a 16:9 ratio, whatever image the server
        // returns.
        adInfoModel.materialWidth = 160;
        adInfoModel.materialHeight = 90;

        adInfoModel.source = operateInfoModel.source;
        adInfoModel.title = operateInfoModel.title;

        adInfoModel.description = operateInfoModel.contentDesc;

        // The single image URL serves as both icon and main image.
        adInfoModel.iconUrl = operateInfoModel.imgUrl;
        adInfoModel.imageUrl = operateInfoModel.imgUrl;

        adInfoModel.contentType = operateInfoModel.contentType;
        adInfoModel.contentUrl = operateInfoModel.url;

        adInfoModel.deepLink = operateInfoModel.deepLinkUrl;

        // The button label is a fixed text, not taken from the server data.
        adInfoModel.buttonText = "查看详情";

        // A new list replaces any earlier one on each call, so repeated calls do not accumulate
        // URLs.
        adInfoModel.imageUrlList = new ArrayList<>();

        // The same URL is added three times, giving three equal entries; with no image URL the
        // list stays empty.
        if (!TextUtils.isEmpty(adInfoModel.imageUrl)) {
            adInfoModel.imageUrlList.add(adInfoModel.imageUrl);
            adInfoModel.imageUrlList.add(adInfoModel.imageUrl);
            adInfoModel.imageUrlList.add(adInfoModel.imageUrl);
        } else if (!TextUtils.isEmpty(adInfoModel.iconUrl)) {
            adInfoModel.imageUrlList.add(adInfoModel.iconUrl);
            adInfoModel.imageUrlList.add(adInfoModel.iconUrl);
            adInfoModel.imageUrlList.add(adInfoModel.iconUrl);
        }

        // The pattern is always big image, whatever the content type.
        adInfoModel.adPatternType = AdPatternType.BIG_IMG_TYPE;
    }

    @Override
    public void bindingSuccessAd() {

    }

    @Override
    public void innerSplashShow() {
        super.innerSplashShow();
    }

    @Override
    public void bindAdToView(AdInfoModel adInfoModel, ViewGroup container, List<View> clickViews, ViewBinder viewBinder) {
        // Rendering needs a live activity; with none, or one finishing, nothing is added and no
        // exposure or click is ever wired.
        Activity activity = ActionUtils.getCurrentActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        EmptyView emptyView = new EmptyView(activity, container);
        // Exposure and click wiring wait for onShow, so the click views do nothing until the
        // EmptyView reports it is shown.
        emptyView.setCallback(new EmptyView.Callback() {
            @Override
            public void onShow(View view) {
                //广告服务曝光上报
                if (null != adInfoModel.adEvent) {
                    adInfoModel.adEvent.onAdShowExposure();
                }
                // setOnClickListener replaces any earlier listener, so repeated onShow calls do
                // not stack handlers, though exposure is reported on each call.
                for (View v : clickViews) {
                    v.setOnClickListener(v1 -> {
                        //广告服务点击拉起打开
                        HandleUtil.handlerClick(adInfoModel.contentType, adInfoModel.contentUrl, adInfoModel.deepLink, adInfoModel.contentUrl);
                        if (null != adInfoModel.adEvent) {
                            adInfoModel.adEvent.onAdClick();
                        }
                    });
                }
            }

            @Override
            public void onAttachToWindow() {

            }

            @Override
            public void onDetachedFromWindow() {

            }

            @Override
            public void onWindowFocusChanged(boolean hasWindowFocus) {

            }
        });
        emptyView.setNeedCheckingShow(true);
        // The EmptyView is added only after its callback is set, so no show event is missed.
        container.addView(emptyView);
    }

    @Override
    public void showAd() {
        // Without a current activity the ad is not shown and no callback is created.
        Activity requestActivity = ActionUtils.getCurrentActivity();
        if (requestActivity == null) {
            return;
        }
        SimpleAdCallback simpleAdCallback = new SimpleAdCallback() {
            @Override
            public void onClickView(ViewBinder binder, View adContainerView, List<View> views) {
                super.onClickView(binder, adContainerView, views);
                if (adInfoModel != null) {
                    adInfoModel.bindAdToView((ViewGroup) adContainerView, views, binder);
                }
            }
        };
        // The callback is tied to this model and to the business callback before binding.
        simpleAdCallback.setExtraInfo(adInfoModel, adBusinessCallback);
        // Stored as adEvent so the exposure and click reports in bindAdToView go through this
        // callback.
        adInfoModel.adEvent = simpleAdCallback;
        ActionUtils.bindNativeView(requestActivity, null, adInfoModel, simpleAdCallback);
        // For splash ads the business layer is told the ad loaded before exposure happens.
        if (TextUtils.equals(AdType.SPLASH.adType, adInfoModel.adType)) {
            callbackSplashBusinessOnAdLoaded(); //先回传业务层广告加载广告，然后再曝光
        }
        //是否是双开
        if (!isDoubleSplashRequest()) {
            // Skipped for a double splash request.
            innerSplashShow();
        }
    }

    @Override
    public void bindingFailAd(int requestType) {

    }

    @Override
    public void onAdClose() {
        super.onAdClose();
    }
}
