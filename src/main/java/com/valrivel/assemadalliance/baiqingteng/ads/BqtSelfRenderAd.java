/*
 * Loads a native feed ad from the Baidu mobile ads SDK and maps it onto the shared ad model for
 * rendering. The load callback keeps only the first NativeResponse and caches it in
 * adInfoModel.cacheObject. It records its eCPM level, copies images, pattern type, texts, icon,
 * button text, logo and open type into the model, then reports success. showAd passes the model to
 * the shared native view binder. The binder's click-view callback calls adInfoModel.bindAdToView,
 * and the bindAdToView here registers the container with the SDK for click and exposure tracking
 * and renders any video view. The bidding methods report results on the cached response.
 */
package com.valrivel.assemadalliance.baiqingteng.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XNativeView;
import com.valrivel.assemadalliance.baiqingteng.BqtBaseAd;
import com.valrivel.assemadalliance.baiqingteng.R;
import com.valrivel.assemadbase.base.BaseAdEvent;
import com.valrivel.assemadbase.config.ViewBinder;
import com.valrivel.assemadbase.impl.SimpleAdCallback;
import com.valrivel.assemadbase.model.AdInfoModel;
import com.valrivel.assemadbase.model.AdPatternType;
import com.valrivel.assemadbase.model.ErrorCode;
import com.valrivel.assemadbase.utils.ActionUtils;
import com.valrivel.assemadbase.utils.AppUtils;
import com.valrivel.assemadbase.utils.ContextUtils;
import com.valrivel.assemadbase.widget.logviewer.TraceAdLogger;

import java.util.ArrayList;
import java.util.List;

public class BqtSelfRenderAd extends BqtBaseAd {

    @Override
    public void requestAd() {
        super.requestAd();

        Context mContext = AppUtils.obtainActivityOrContext();
        if (mContext == null) {
            return;
        }

        adInfoModel.setAdapter(this);
        String adId = adInfoModel.parallelStrategy.adId;
        AdCallback baiduFeedAdListener = new AdCallback();
        baiduFeedAdListener.setAdInfoModel(adInfoModel);
        // Uses the same download-confirm policy value, 1, as the rewarded video request.
        RequestParameters parameters = new RequestParameters.Builder()
                .downloadAppConfirmPolicy(1)
                .build();
        BaiduNativeManager baiduFeedAd = new BaiduNativeManager(mContext, adId);
        // The manager is not kept after this call; the response later cached by the listener is
        // what the rest of the class uses.
        baiduFeedAd.loadFeedAd(parameters, baiduFeedAdListener);
        adInfoModel.adEvent = baiduFeedAdListener;

    }

    @Override
    public void showAd() {
        super.showAd();
        Activity activity = ActionUtils.getCurrentActivity();
        // With no live activity, or one that is finishing, nothing is bound or shown.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        SimpleAdCallback simpleAdCallback = new SimpleAdCallback(){
            @Override
            public void onClickView(ViewBinder binder, View view, List<View> clickableViews) {
                super.onClickView(binder, view, clickableViews);
                // Binding uses the view the binder inflated and the clickable views it collected,
                // so SDK tracking attaches to what the user sees.
                if(adInfoModel != null){
                    adInfoModel.bindAdToView((ViewGroup)view, clickableViews, binder);
                }
            }
        };
        simpleAdCallback.setExtraInfo(adInfoModel,adBusinessCallback);

        ActionUtils.bindNativeView(activity, null, adInfoModel, simpleAdCallback);
    }

    private class AdCallback extends BaseAdEvent implements BaiduNativeManager.FeedAdListener{


        @Override
        public void onNativeLoad(List<NativeResponse> list) {
            // An empty list, or a null first entry, counts as an empty load; a null list is
            // treated the same way.
            if (list == null || list.size() == 0 || list.get(0) == null) {
                ErrorCode mErrorCode = ErrorCode.AD_LOAD_EMPTY;
                BqtSelfRenderAd.this.onLoadError(mErrorCode.errorCode, mErrorCode.errorMsg);
                return;
            }

            //只取一个
            NativeResponse nativeResponse = list.get(0);
            adInfoModel.cacheObject = nativeResponse;
            //广告eCpm信息回传
            String eCPMLevel = nativeResponse.getECPMLevel();
            BqtSelfRenderAd.this.addBqtECpmInAdInfo(eCPMLevel);
            //material存入到adInfoModel中
            BqtSelfRenderAd.this.setMaterielToAdInfoModel(nativeResponse);
            BqtSelfRenderAd.this.onLoadSuccess();
        }

        @Override
        public void onNativeFail(int i, String s) {
            // The SDK's integer code is passed on as a string, for example 403 becomes "403";
            // onNoAd below does the same.
            BqtSelfRenderAd.this.onLoadError(i + "", s);
        }

        @Override
        public void onNoAd(int i, String s) {
            BqtSelfRenderAd.this.onLoadError(i + "", s);
        }

        @Override
        public void onVideoDownloadSuccess() {

        }

        @Override
        public void onLpClosed() {

        }

        @Override
        public void onVideoDownloadFailed() {

        }
    }

    /**
     * 设置BaiduFeeds信息到AdInfoModel
     *
     * @param nativeResponse
     */
    private void setMaterielToAdInfoModel(NativeResponse nativeResponse) {
        Context mContext = ContextUtils.getContext();
        // Video material takes precedence over any image layout when the pattern type is chosen
        // below.
        boolean isVideo = nativeResponse.getMaterialType() == NativeResponse.MaterialType.VIDEO;


        // 处理 图片有关
        List<String> imgList = new ArrayList<>();
        //多图片
        List<String> multiPicUrls = nativeResponse.getMultiPicUrls();
        // Multi-picture URLs are collected with null entries skipped, so the list count gives the
        // layout.
        if (multiPicUrls != null && multiPicUrls.size() > 0) {
            for (String URL : multiPicUrls) {
                if (URL == null) {
                    continue;
                }
                imgList.add(URL);
            }
        }
        String imgUrl = nativeResponse.getImageUrl();
        // This large image may be replaced below by the first list entry when it is empty.
        adInfoModel.imageUrl = imgUrl;//大图

        String iconUrl = nativeResponse.getIconUrl();
        adInfoModel.iconUrl = iconUrl;//icon

        AdPatternType patternType;
        // Video material gives VIDEO_TYPE. Otherwise exactly three images give THREE_IMG_TYPE, and
        // any other count, including 0, 1, 2 or 4, gives BIG_IMG_TYPE.
        if (isVideo) {
            patternType = AdPatternType.VIDEO_TYPE;
            // The video view is built with a 1dp gray progress bar on black and starts muted.
            // Clicks on it are passed to the SDK's handleClick.
            XNativeView xNativeView = new XNativeView(mContext);
            xNativeView.setShowProgress(true);
            xNativeView.setProgressBarColor(Color.GRAY);
            xNativeView.setProgressBackgroundColor(Color.BLACK);
            xNativeView.setProgressHeightInDp(1);
            xNativeView.setVideoMute(true);
            xNativeView.setNativeItem(nativeResponse);
            xNativeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    nativeResponse.handleClick(view, true);
                }
            });


            adInfoModel.videoView = xNativeView;
        } else if (imgList.size() == 3) {
            patternType = AdPatternType.THREE_IMG_TYPE;
        } else {
            patternType = AdPatternType.BIG_IMG_TYPE;
        }


        //最终确定的广告图数量≥1
        if (imgList.size() > 0) {
            if (imgList.size() == 1) { //填充为3张图
                String url = imgList.get(0);
                imgList.add(url);
                imgList.add(url);
            } else if (imgList.size() == 2) {
                String url = imgList.get(1);
                imgList.add(url);
            }
        } else { //若以上均未取到，需要将大图和icon置入数组
            // With no multi-picture URLs, the large image is repeated three times, or the icon if
            // the large image is empty. If both are empty, the list holds three copies of that
            // empty value.
            String defaultImgUrl;// 大图为空时使用icon
            if (!TextUtils.isEmpty(imgUrl)) {
                defaultImgUrl = imgUrl;
            } else {
                defaultImgUrl = iconUrl;
            }
            imgList.add(defaultImgUrl);
            imgList.add(defaultImgUrl);
            imgList.add(defaultImgUrl);
        }


        // A missing large image is filled from the list, so with one multi-picture URL that URL
        // becomes imageUrl.
        if (TextUtils.isEmpty(imgUrl)) {
            adInfoModel.imageUrl = imgList.get(0);
        }
        adInfoModel.materialWidth = nativeResponse.getMainPicWidth();
        adInfoModel.materialHeight = nativeResponse.getMainPicHeight();
        //填充广告样式
        adInfoModel.adPatternType = patternType;
        adInfoModel.imageUrlList = imgList;
        AppUtils.reverseAssignmentImageUrl(adInfoModel,imgList);


        String title = "";
        String subTitle = "";
        if (!TextUtils.isEmpty(nativeResponse.getTitle())) {
            title = nativeResponse.getTitle();
        }
        if (!TextUtils.isEmpty(nativeResponse.getDesc())) {
            subTitle = nativeResponse.getDesc();
        }

        // The shorter of the SDK title and description becomes the title and the longer becomes
        // the description, and on equal length they keep their roles. For example, title "Download
        // our new app" (20 chars) and desc "Fun" (3) give title "Fun" and description "Download
        // our new app".
        String titleFinal = subTitle.length() >= title.length() ? title : subTitle;
        String subTitleFinal = subTitle.length() >= title.length() ? subTitle : title;
        // Empty results are not written, so whatever the model already held stays.
        if (!TextUtils.isEmpty(titleFinal)) {
            adInfoModel.title = titleFinal;
        }
        if (!TextUtils.isEmpty(subTitleFinal)) {
            adInfoModel.description = subTitleFinal;
        }


        adInfoModel.source = nativeResponse.getBrandName();
        //icon
        adInfoModel.iconUrl = !TextUtils.isEmpty(nativeResponse.getIconUrl()) ? nativeResponse.getIconUrl() : adInfoModel.imageUrl;

        //是否为下载广告
        boolean needDownloadApp = nativeResponse.isNeedDownloadApp();
        adInfoModel.isDownloadType = needDownloadApp;
        //下载按钮文案
        String actButtonString = nativeResponse.getActButtonString();


        // Download ads always get "立即下载". Other ads use the SDK's button text, or "查看详情" when that
        // text is empty.
        adInfoModel.buttonText = needDownloadApp ? "立即下载" : (TextUtils.isEmpty(actButtonString) ? "查看详情" : actButtonString);


        // The union logo bitmap is decoded from resources on every load.
        adInfoModel.leagueLogo = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.midas_baidu_league_logo);
        adInfoModel.adUnion = adInfoModel.parallelStrategy.adUnion;
        // The open type is 1 for download ads and 5 otherwise.
        adInfoModel.openType = adInfoModel.isDownloadType ? 1 : 5;

    }


    /**
     * The adInfoModel parameter shadows the field, so every step below uses the model passed in.
     */
    @Override
    public void bindAdToView(AdInfoModel adInfoModel, ViewGroup adContainer, final List<View> clickableViews, ViewBinder binder) {

        // bindView 绑定具体的视图
        if (adInfoModel == null || adInfoModel.cacheObject == null || !(adInfoModel.cacheObject instanceof NativeResponse)) {
            return;
        }
        final NativeResponse nativeResponse = (NativeResponse) adInfoModel.cacheObject;

        // Clicks on the whole container are passed to the SDK with the container as the clicked
        // view.
        adContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nativeResponse.handleClick(adContainer, true);
            }
        });

        // 将View注册给百度进行展现统计和点击处理
        nativeResponse.registerViewForInteraction(adContainer, new NativeResponse.AdInteractionListener() {
            @Override
            public void onAdClick() {
                if(adInfoModel.adEvent != null){
                    adInfoModel.adEvent.onAdClick();
                }
            }

            @Override
            public void onADExposureFailed(int i) {
                TraceAdLogger.log("Baiqingteng onADExposureFailed" + i);
            }

            @Override
            public void onAdUnionClick() {
            }

            @Override
            public void onADExposed() {
                if(adInfoModel.adEvent != null){
                    adInfoModel.adEvent.onAdShowExposure();
                }
            }

            @Override
            public void onADStatusChanged() {

            }
        });

        // 视频素材开始渲染
        if(adInfoModel.videoView != null && adInfoModel.videoView instanceof XNativeView){
            XNativeView xNativeView = (XNativeView) adInfoModel.videoView;
            xNativeView.render();
        }
    }

    /**
     * 绑定广告数据绑定成功时，通知百青藤绑定成功
     */
    @Override
    public void bindingSuccessAd(){
        // Does nothing unless a NativeResponse was cached. The price is sent as the decimal string
        // of ecpm.
        if(adInfoModel.cacheObject != null && adInfoModel.cacheObject instanceof NativeResponse) {
            TraceAdLogger.log("bindingSuccessAd>>> ecpm:" + adInfoModel.ecpm + "\n 广告位: " + adInfoModel.adPositionId + "\n 联盟: " + adInfoModel.adUnion + "\n 广告Id： " + adInfoModel.parallelStrategy.adId);
            ((NativeResponse)adInfoModel.cacheObject).biddingSuccess(String.valueOf(adInfoModel.ecpm));
        }
    }

    /**
     * 绑定广告数据绑定失败时，通知百青藤绑定失败
     */
    @Override
    public void bindingFailAd(int errorCode){
        // Does nothing unless a NativeResponse was cached. The reason is sent as the decimal
        // string of errorCode.
        if(adInfoModel.cacheObject != null && adInfoModel.cacheObject instanceof NativeResponse) {
            TraceAdLogger.log("bindingFailAd>>> errorCode:" + errorCode + "\n 广告位: " + adInfoModel.adPositionId + "\n 联盟: " + adInfoModel.adUnion + "\n 广告Id： " + adInfoModel.parallelStrategy.adId);
            ((NativeResponse)adInfoModel.cacheObject).biddingFail(errorCode+"");
        }
    }
}
