/*
 * Loads one KsAdSDK native ad for self-rendering, copies its material into AdInfoModel, and later
 * binds the ad to views the host app lays out. requestSelfAd registers this object as the model's
 * adapter and loads the ad. It caches the ad in adInfoModel.cacheObject and fills the title,
 * images, icon, pattern type and open type through setMaterielToAdInfoModel before signalling
 * success. showAd passes the model to ActionUtils.bindNativeView with a callback whose onClickView
 * calls adInfoModel.bindAdToView. That callback is also stored as adInfoModel.adEvent, which the
 * listener in this class's bindAdToView uses to report clicks and exposure.
 */
package com.valrivel.assemadalliance.kuaishou.ads;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;
import com.valrivel.assemadalliance.kuaishou.KsBaseAd;
import com.valrivel.assemadalliance.kuaishou.R;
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

public class KsSelfRenderAd extends KsBaseAd {


    @Override
    public void requestAd() {
        super.requestAd();
        rq(this::requestSelfAd);
    }

    private void requestSelfAd() {
        try {
            // Links the model to this adapter, whose bindAdToView override appears below.
            adInfoModel.setAdapter(this);
            final String adId = adInfoModel.parallelStrategy.adId;
            long ksId = 0;
            // An unparsable id is printed and leaves ksId at 0, as does a null or empty id.
            try {
                if (!TextUtils.isEmpty(adId)) {
                    ksId = Long.parseLong(adId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            KsScene scene = new KsScene.Builder(ksId)
                    .adNum(1)
                    .build();

            KsAdSDK.getLoadManager().loadNativeAd(scene, new KsLoadManager.NativeAdListener() {
                @Override
                public void onError(int code, String msg) {
                    onLoadError(code + "", msg);
                }


                @Override
                public void onNativeAdLoad(List<KsNativeAd> list) {
                    // Material is copied into the model before onLoadSuccess, so the fields are
                    // filled by the time success is reported. A null or empty list, or a null
                    // first ad, gives AD_LOAD_EMPTY.
                    if (list != null && list.size() != 0 && list.get(0) != null) {
                        KsNativeAd ksNativeAd = list.get(0);
                        adInfoModel.cacheObject = ksNativeAd;
                        int ecpm = ksNativeAd.getECPM();
                        TraceAdLogger.log("请求得到快手adId : " + adId + "  ecpm：" + ecpm);
                        addKsECpmInAdInfo(ecpm);
                        setMaterielToAdInfoModel(ksNativeAd);
                        onLoadSuccess();
                    } else {
                        ErrorCode errorCode = ErrorCode.AD_LOAD_EMPTY;
                        onLoadError(errorCode.errorCode, errorCode.errorMsg);
                    }
                }
            });
        } catch (Exception e) {
            ErrorCode errorCode = ErrorCode.AD_LOAD_EMPTY;
            onLoadError(errorCode.errorCode, errorCode.errorMsg);
        }

    }

    @Override
    public void showAd() {
        super.showAd();
        Activity activity = ActionUtils.getCurrentActivity();
        // Nothing is bound when there is no current activity or it is finishing, and no error is
        // reported.
        if (activity != null && !activity.isFinishing()) {

            SimpleAdCallback simpleAdCallback = new SimpleAdCallback() {
                @Override
                public void onClickView(ViewBinder viewBinder, View view, List<View> clickableViews) {
                    super.onClickView(viewBinder, view, clickableViews);
                    // Forwards the host's root view and its clickable views to the model's
                    // bindAdToView; the root view must be a ViewGroup or the cast throws
                    // ClassCastException.
                    if (adInfoModel != null) {
                        adInfoModel.bindAdToView((ViewGroup) view, clickableViews, viewBinder);
                    }

                }
            };
            simpleAdCallback.setExtraInfo(adInfoModel, adBusinessCallback);
            // Stored on the model so that the interaction listener registered in bindAdToView can
            // reach these events.
            adInfoModel.adEvent = simpleAdCallback;
            ActionUtils.bindNativeView(activity, null, adInfoModel, simpleAdCallback);

        }
    }

    /**
     * 设值到 AdInfoModel 中
     *
     * @param ksNativeAd
     */
    private void setMaterielToAdInfoModel(KsNativeAd ksNativeAd) {

        Context context = ContextUtils.getContext();
        List<String> imageList = new ArrayList<>();

        List<KsImage> images = ksNativeAd.getImageList();
        // Only the first image sets materialWidth and materialHeight, and only when it is
        // non-null; a null first image leaves both untouched.
        if (images != null && images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                KsImage ksImage = images.get(i);
                if (ksImage != null) {
                    imageList.add(ksImage.getImageUrl());
                    if (i == 0) {
                        adInfoModel.materialWidth = ksImage.getWidth();
                        adInfoModel.materialHeight = ksImage.getHeight();
                    }
                }
            }


            for (KsImage ksImage : images) {
                if (ksImage == null) {
                    continue;
                }
                imageList.add(ksImage.getImageUrl());
            }
        }

        // imageUrl starts as the first collected URL; a video ad then replaces it with its cover
        // image when one exists.
        if (imageList.size() > 0) {
            adInfoModel.imageUrl = imageList.get(0);
        }


        AdPatternType adPatternType;

        //MaterialType	Int		3-图集广告 2-横版大图广告 1-横版视频广告
        switch (ksNativeAd.getMaterialType()) {
            case 1:
                adPatternType = AdPatternType.VIDEO_TYPE;

                // 初始化视频播放配置
                KsAdVideoPlayConfig config = new KsAdVideoPlayConfig.Builder()
                        .dataFlowAutoStart(true)
                        .videoSoundEnable(false)
                        .build();
                adInfoModel.videoView = ksNativeAd.getVideoView(context, config);

                if (ksNativeAd.getVideoCoverImage() != null) {
                    adInfoModel.imageUrl = ksNativeAd.getVideoCoverImage().getImageUrl();
                }

                break;
            case 2:
                adPatternType = AdPatternType.BIG_IMG_TYPE;
                break;
            case 3:
                adPatternType = AdPatternType.THREE_IMG_TYPE;
                break;
            // Any other material type, including 0 or unknown values, falls back to
            // SMALL_IMG_TYPE.
            default:
                adPatternType = AdPatternType.SMALL_IMG_TYPE;
                break;
        }

        adInfoModel.adPatternType = adPatternType;


        // Pads the list to three entries by repeating URLs: [a] becomes [a, a, a] and [a, b]
        // becomes [a, b, b]. An empty list is filled with three copies of imageUrl when that is
        // set, for example from a video cover; otherwise it stays empty.
        if (imageList.size() > 0) {
            if (imageList.size() == 1) {
                String url = imageList.get(0);
                imageList.add(url);
                imageList.add(url);
            }

            if (imageList.size() == 2) {
                String url = imageList.get(1);
                imageList.add(url);
            }
        } else if (!TextUtils.isEmpty(adInfoModel.imageUrl)) {
            imageList.add(adInfoModel.imageUrl);
            imageList.add(adInfoModel.imageUrl);
            imageList.add(adInfoModel.imageUrl);
        }

        adInfoModel.imageUrlList = imageList;
        AppUtils.reverseAssignmentImageUrl(adInfoModel, imageList);
        if (!TextUtils.isEmpty(ksNativeAd.getAppName())) {
            adInfoModel.title = ksNativeAd.getAppName();
        }

        if (!TextUtils.isEmpty(ksNativeAd.getAdDescription())) {
            adInfoModel.description = ksNativeAd.getAdDescription();
        }

        // Falls back to the main image when the app icon URL is null or empty.
        adInfoModel.iconUrl = !TextUtils.isEmpty(ksNativeAd.getAppIconUrl()) ? ksNativeAd.getAppIconUrl() : adInfoModel.imageUrl;
        // Interaction type 1 marks a download ad; that flag also decides openType, which is 1 for
        // a download ad and 5 otherwise.
        adInfoModel.isDownloadType = ksNativeAd.getInteractionType() == 1;
        if (!TextUtils.isEmpty(ksNativeAd.getActionDescription())) {
            adInfoModel.buttonText = ksNativeAd.getActionDescription();
        }
        adInfoModel.buttonText = adInfoModel.isDownloadType ? "立即下载" : "查看详情";
        // The logo bitmap is decoded from the module's drawable on every load.
        adInfoModel.leagueLogo = BitmapFactory.decodeResource(context.getResources(), R.drawable.midas_kuaishu_league_logo);
        adInfoModel.adUnion = adInfoModel.parallelStrategy.adUnion;
        adInfoModel.openType = adInfoModel.isDownloadType ? 1 : 5;

    }

    @Override
    public void bindAdToView(AdInfoModel adInfoModel, ViewGroup clickView, List<View> clickableViews, ViewBinder viewBinder) {
        // Works only on a model whose cached object is a KsNativeAd; anything else is ignored.
        if (adInfoModel != null && adInfoModel.cacheObject instanceof KsNativeAd) {
            KsNativeAd nativeAd = (KsNativeAd) adInfoModel.cacheObject;

            // A positive eCPM is reported back with setBidEcpm just before the views are
            // registered; otherwise it is only logged.
            int ecpm = nativeAd.getECPM();
            if (ecpm > 0) {
                nativeAd.setBidEcpm(ecpm);
                TraceAdLogger.log("二次回传快手eCpm：" + ecpm);
            } else {
                TraceAdLogger.log("快手返回ecpm值<=0");
            }

            // Registers the host's container and clickable views. The listener uses the
            // adInfoModel parameter, which shadows the field, and reads its adEvent when each
            // callback fires, so events that arrive while adEvent is null are dropped.
            nativeAd.registerViewForInteraction(
                    clickView,
                    clickableViews,
                    new KsNativeAd.AdInteractionListener() {
                        @Override  // 广告点击回调
                        public void onAdClicked(View view, KsNativeAd ad) {
                            if (adInfoModel.adEvent != null) {
                                adInfoModel.adEvent.onAdClick();
                            }
                        }

                        @Override   // 广告展示回调
                        public void onAdShow(KsNativeAd ad) {
                            if (adInfoModel.adEvent != null) {
                                adInfoModel.adEvent.onAdShowExposure();
                            }
                        }

                        @Override
                        public void onDownloadTipsDialogShow() { }

                        @Override
                        public void onDownloadTipsDialogDismiss() {
                        }

                        @Override
                        public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                            return false;
                        }
                    }
            );

        }

    }
}
