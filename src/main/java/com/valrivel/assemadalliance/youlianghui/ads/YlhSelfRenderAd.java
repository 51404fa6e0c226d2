/*
 * Adapts a native self-render ad from the ad SDK into the shared AdInfoModel used by the rest of
 * the framework. requestAd loads one ad; on success it stores the SDK data object in
 * adInfoModel.cacheObject, copies its material (pattern type, images, text, download info, logo)
 * into the model and reports success. Every later method reads that cached object back. showAd
 * wraps the ad in a NativeAdContainer and a lifecycle-aware callback whose click hook asks the
 * model to bind the ad to the view. Bid results, resume and destroy are forwarded to the same
 * cached object.
 */
package com.valrivel.assemadalliance.youlianghui.ads;

import android.app.Activity;
import android.app.Application;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.valrivel.assemadalliance.youlianghui.R;
import com.valrivel.assemadalliance.youlianghui.YlhBaseAd;
import com.valrivel.assemadalliance.youlianghui.utils.YlhUtils;
import com.valrivel.assemadbase.config.ViewBinder;
import com.valrivel.assemadbase.impl.SimpleAdCallback;
import com.valrivel.assemadbase.model.AdInfoModel;
import com.valrivel.assemadbase.model.AdPatternType;
import com.valrivel.assemadbase.model.ErrorCode;
import com.valrivel.assemadbase.utils.ActionUtils;
import com.valrivel.assemadbase.utils.AppUtils;
import com.valrivel.assemadbase.utils.ContextUtils;
import com.valrivel.assemadbase.utils.InvokeProxyUtils;
import com.valrivel.assemadbase.widget.DownLoadProgressView;
import com.valrivel.assemadbase.widget.logviewer.TraceAdLogger;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADAppMiitInfo;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class YlhSelfRenderAd extends YlhBaseAd implements Serializable {


    @Override
    public void requestAd() {
        // The base call runs first so shared request state is in place before the model points
        // back at this adapter and the listener is created.
        super.requestAd();
        adInfoModel.setAdapter(this);
        String adId = adInfoModel.parallelStrategy.adId;
        // The listener reports through onLoadError/onLoadSuccess, so the outcome flows back
        // through the base class whichever way the load ends.
        NativeADUnifiedListener adListener = new NativeADUnifiedListener() {

            @Override
            public void onNoAD(AdError adError) {
                // The SDK's numeric error code is turned into a string so it matches the string
                // codes used for framework errors such as AD_LOAD_EMPTY.
                onLoadError(adError.getErrorCode() + "", adError.getErrorMsg());
            }

            @Override
            public void onADLoaded(List<NativeUnifiedADData> adList) {
                // If the base class already gave up on this request, the late results are
                // destroyed and nothing is reported, so a timed-out request never turns into a
                // success.
                if (isTimeOut()) {
                    if (adList != null && adList.size() > 0) {
                        for (NativeUnifiedADData data : adList) {
                            if (data != null) {
                                data.destroy();
                            }
                        }
                    }
                    return;
                }
                // Only the first ad is used even if the list holds more; an empty list or a null
                // first entry counts as an empty load rather than a crash.
                if (adList != null && adList.size() != 0 && adList.get(0) != null) {
                    NativeUnifiedADData adData = adList.get(0);
                    // cacheObject must be set before the material is copied, because bidding,
                    // binding, resume and destroy all find the SDK object through it.
                    adInfoModel.cacheObject = adData;
                    String ecpmLevel = adData.getECPMLevel();
                    int ecpm = adData.getECPM();
                    addYlhECpmInAdInfo(ecpmLevel, ecpm);
                    setMaterielToAdInfoModel(adData);
                    onLoadSuccess();
                } else {
                    onLoadError(ErrorCode.AD_LOAD_EMPTY.errorCode, ErrorCode.AD_LOAD_EMPTY.errorMsg);
                }
            }
        };
        NativeUnifiedAD nativeUnifiedAD;
        // When the SDK manager is already initialized the app id is not needed; otherwise the app
        // id from the strategy is passed so the ad can still be created.
        if (GDTADManager.getInstance().isInitialized()) {
            nativeUnifiedAD = new NativeUnifiedAD(ContextUtils.getContext(), adId, adListener);
        } else {
            String appId = adInfoModel.parallelStrategy.adsAppId;
            nativeUnifiedAD = new NativeUnifiedAD(ContextUtils.getContext(), appId, adId, adListener);
        }
        nativeUnifiedAD.setVideoPlayPolicy(1);
        nativeUnifiedAD.setVideoADContainerRender(1);
        // Requests a single ad, which matches the handling above that only looks at the first
        // item.
        nativeUnifiedAD.loadData(1);
    }

    /**
     * 通知广告竞价失败
     */
    @Override
    public void bindingFailAd(int winecpm) {
        // The instanceof check also covers null, so a failed or never-loaded request sends
        // nothing.
        if (adInfoModel.cacheObject != null && adInfoModel.cacheObject instanceof NativeUnifiedADData) {
            TraceAdLogger.log("bindingFailAd>>> errorCode:" + winecpm + "\n 广告位: " +
                    adInfoModel.adPositionId + "" + "\n 联盟: " +
                    adInfoModel.adUnion + "\n 广告Id： " + adInfoModel.parallelStrategy.adId);
            //winecpm 竞胜方eCPM价格
            NativeUnifiedADData mNativeUnifiedADData = ((NativeUnifiedADData) adInfoModel.cacheObject);
            // Passes the winning bidder's eCPM to the SDK as the loss price.
            mNativeUnifiedADData.sendLossNotification(0,
                    winecpm, "");
        }
    }

    @Override
    public void bindingSuccessAd() {
        // Reports the model's own eCPM as the winning price, again only when a loaded SDK object
        // is cached.
        if (adInfoModel.cacheObject != null && adInfoModel.cacheObject instanceof NativeUnifiedADData) {
            TraceAdLogger.log("bindingSuccessAd>>> ecpm:" + adInfoModel.ecpm +
                    " adInfoModel.adPositionId: " + adInfoModel.adPositionId);
            NativeUnifiedADData mNativeUnifiedADData = ((NativeUnifiedADData) adInfoModel.cacheObject);
            mNativeUnifiedADData.sendWinNotification(adInfoModel.ecpm);
        }
    }

    @Override
    public void showAd() {
        Activity content = ActionUtils.getCurrentActivity();
        // Showing is skipped when there is no current activity or it is finishing, so the
        // container is never attached to a dying screen.
        if (content == null || content.isFinishing()) {
            return;
        }
        NativeAdContainer nativeAdContainer = new NativeAdContainer(content);
        SimpleAdCallback adCallback = new SimpleAdCallback() {

            @Override
            public void onResume(Activity activity) {
                // Resume is forwarded to the model only; the model is expected to route it back to
                // this adapter's onResume.
                if (adInfoModel != null) {
                    adInfoModel.onResume();
                }
            }

            @Override
            public void onDestroy(Activity activity) {
                // Picks the exposure activity from this adapter first, then the callback's own
                // field (super here is SimpleAdCallback), then the model's event object. The ad is
                // destroyed only when the destroyed activity is that one, so closing an unrelated
                // screen keeps the ad alive. Any exception is swallowed.
                try {
                    Activity exposureActivity = null;
                    if (YlhSelfRenderAd.this.mExposureActivity != null) {
                        exposureActivity = YlhSelfRenderAd.this.mExposureActivity;
                    }
                    if (exposureActivity == null) {
                        if (super.mExposureActivity != null) {
                            exposureActivity = super.mExposureActivity;
                        }
                    }
                    if (exposureActivity == null) {
                        if (adInfoModel.adEvent.mExposureActivity != null) {
                            exposureActivity = adInfoModel.adEvent.mExposureActivity;
                        }
                    }
                    if (exposureActivity == activity && adInfoModel != null) {
                        adInfoModel.onDestroy();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onClickView(final ViewBinder viewBinder, final View clickView, final List<View> extraView) {
                // The default click handling runs first, then the model binds the ad to the
                // clicked view group along with the extra views.
                super.onClickView(viewBinder, clickView, extraView);
                if (adInfoModel != null) {
                    adInfoModel.bindAdToView((ViewGroup) clickView, extraView, viewBinder);
                }
            }
        };
        // The callback is stored on the model as adEvent, which the SDK event listener in
        // bindAdToView later uses to report exposure and clicks.
        adCallback.setExtraInfo(adInfoModel, adBusinessCallback);
        adInfoModel.adEvent = adCallback;

        ActionUtils.bindNativeView(content, nativeAdContainer, adInfoModel,
                adCallback);
    }

    /**
     * Maps the SDK pattern type and material onto the model's fields. It needs the loaded data
     * object and runs before onLoadSuccess so listeners see a filled model.
     */
    private void setMaterielToAdInfoModel(NativeUnifiedADData mNativeUnifiedADData) {
        AdPatternType mAdPatternType = null;
        Application content = ContextUtils.getContext();
        int adPatternType = mNativeUnifiedADData.getAdPatternType();

        List<String> imageUrlList = new ArrayList<>();
        // The SDK image list is copied into a new list so the padding below never touches the
        // SDK's own list.
        if (mNativeUnifiedADData.getImgList() != null && mNativeUnifiedADData.getImgList().size() > 0) {
            imageUrlList.addAll(mNativeUnifiedADData.getImgList());
        }

        switch (adPatternType) {
            // For video a full-size MediaView is created here; bindAdToView binds video only when
            // this view exists, so other pattern types never bind a media view.
            case 2:
                //视频
                mAdPatternType = AdPatternType.VIDEO_TYPE;
                MediaView mediaView = new MediaView(content);
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                        -1,
                        -1);
                mediaView.setLayoutParams(lp);
                adInfoModel.videoView = mediaView;
                break;
            case 1:
                mAdPatternType = AdPatternType.SMALL_IMG_TYPE;
                // Only an exact 1280x720 picture is treated as a big image; for example 1280x720
                // gives BIG_IMG_TYPE, while 1280x721 stays SMALL_IMG_TYPE.
                if (mNativeUnifiedADData.getPictureWidth() == 1280 && mNativeUnifiedADData.getPictureHeight() == 720) {
                    mAdPatternType = AdPatternType.BIG_IMG_TYPE;
                }
                break;
            case 3:
                //3 张小图
                mAdPatternType = AdPatternType.THREE_IMG_TYPE;
                // Pads to three entries for three-image layouts: [a] becomes [a, a, a] and [a, b]
                // becomes [a, b, b]. A list of three or more is left as is, and an empty list is
                // filled later from the single image URL.
                if (imageUrlList.size() > 0) {
                    if (imageUrlList.size() == 1) {
                        String imageUrl = imageUrlList.get(0);
                        imageUrlList.add(imageUrl);
                        imageUrlList.add(imageUrl);
                    }
                    if (imageUrlList.size() == 2) {
                        imageUrlList.add(imageUrlList.get(1));
                    }
                }
                break;
            case 4:
                //1280x720 为大图，否则为小图
                mAdPatternType = AdPatternType.SMALL_IMG_TYPE;
                if (mNativeUnifiedADData.getPictureWidth() == 1280 && mNativeUnifiedADData.getPictureHeight() == 720) {
                    mAdPatternType = AdPatternType.BIG_IMG_TYPE;
                }
                break;
            default:
                mAdPatternType = AdPatternType.BIG_IMG_TYPE;
                break;
        }
        //miitInfo
        NativeUnifiedADAppMiitInfo miitInfo = mNativeUnifiedADData.getAppMiitInfo();
        // The download app details are copied only when the SDK returns them; otherwise the model
        // keeps its earlier values.
        if (miitInfo != null) {
            adInfoModel.downAppname = miitInfo.getAppName();
            adInfoModel.downAuthorname = miitInfo.getAuthorName();
            adInfoModel.downackageSize = miitInfo.getPackageSizeBytes();
            adInfoModel.downpermissionUrl = miitInfo.getPermissionsUrl();
            adInfoModel.downprivacyAgreement = miitInfo.getPrivacyAgreement();
            adInfoModel.downversionName = miitInfo.getVersionName();
            TraceAdLogger.log("miitInfo ======" + miitInfo.getAppName() + " PrivacyAgreement===" + miitInfo.getPrivacyAgreement());
        }

        adInfoModel.materialWidth = mNativeUnifiedADData.getPictureWidth();
        adInfoModel.materialHeight = mNativeUnifiedADData.getPictureHeight();
        try {
            // The league logo defaults to this SDK's logo. When the union is yplan the vast tag
            // may switch it to another network's logo, and the child union becomes the tag, or
            // "youlianghui" when the tag is empty. A decode failure leaves leagueLogo unset.
            int logoRes = R.drawable.midas_ylh_league_logo;
            if (TextUtils.equals("yplan", adInfoModel.adUnion)) {
                String vastTag = mNativeUnifiedADData.getVastTag();
                if (TextUtils.equals("chuanshanjia", vastTag)) {
                    logoRes = R.drawable.tt_ad_logo_reward_full;
                } else if (TextUtils.equals("kuaishou", vastTag)) {
                    logoRes = R.drawable.midas_kuaishu_league_logo;
                }
                adInfoModel.adChildUnion = TextUtils.isEmpty(vastTag) ? "youlianghui" : vastTag;
            }
            adInfoModel.leagueLogo = BitmapFactory.decodeResource(ContextUtils.getContext().getResources(), logoRes);
        } catch (Exception e) {

        }
        adInfoModel.adPatternType = mAdPatternType;

        adInfoModel.imageUrl = mNativeUnifiedADData.getImgUrl();
        try {
            // Makes sure the list holds at least three entries when any image exists. With no SDK
            // list but an image URL u the result is [u, u, u]; with neither the list stays empty.
            // Lists already padded in case 3 are not changed.
            if (imageUrlList.size() == 0) {
                if (!TextUtils.isEmpty(adInfoModel.imageUrl)) {
                    imageUrlList.add(adInfoModel.imageUrl);
                    imageUrlList.add(adInfoModel.imageUrl);
                    imageUrlList.add(adInfoModel.imageUrl);
                }
            } else {
                if (imageUrlList.size() == 1) {
                    String imageUrl = imageUrlList.get(0);
                    imageUrlList.add(imageUrl);
                    imageUrlList.add(imageUrl);
                }
                if (imageUrlList.size() == 2) {
                    imageUrlList.add(imageUrlList.get(1));
                }
            }
        } catch (Exception e) {

        }
        adInfoModel.imageUrlList = imageUrlList;
        // The padded list is handed to AppUtils after it is stored on the model.
        AppUtils.reverseAssignmentImageUrl(adInfoModel, imageUrlList);

        // Title and description are overwritten only with non-empty SDK values, so any earlier
        // values survive.
        if (!TextUtils.isEmpty(mNativeUnifiedADData.getTitle())) {
            adInfoModel.title = mNativeUnifiedADData.getTitle();
        }

        if (!TextUtils.isEmpty(mNativeUnifiedADData.getDesc())) {
            adInfoModel.description = mNativeUnifiedADData.getDesc();
        }
        // A null icon URL falls back to the main image URL.
        adInfoModel.iconUrl = mNativeUnifiedADData.getIconUrl() != null ? mNativeUnifiedADData.getIconUrl() : adInfoModel.imageUrl;
        adInfoModel.isDownloadType = mNativeUnifiedADData.isAppAd();
        String buttonText = mNativeUnifiedADData.getCTAText();
        // When the SDK gives no call-to-action text, YlhUtils derives the button text from the ad
        // data.
        adInfoModel.buttonText = TextUtils.isEmpty(buttonText) ? YlhUtils.updateStatusWhenDownLoadType(mNativeUnifiedADData) : buttonText;
        // adUnion is reset from the strategy only here, after the yplan check above has already
        // used the value the model held before.
        adInfoModel.adUnion = adInfoModel.parallelStrategy.adUnion;
        // Download ads get open type 1 and all other ads get 5.
        adInfoModel.openType = adInfoModel.isDownloadType ? 1
                : 5;
    }

    @Override
    public void bindAdToView(AdInfoModel adInfoModel, ViewGroup viewGroup, List<View> extraView, ViewBinder viewBinder) {
        try {
            // Binding works only on a loaded SDK object taken from the given model's cacheObject;
            // anything else returns quietly.
            if (adInfoModel == null || adInfoModel.cacheObject == null || !(adInfoModel.cacheObject instanceof NativeUnifiedADData)) {
                return;
            }
            NativeUnifiedADData nativeUnifiedADData = (NativeUnifiedADData) adInfoModel.cacheObject;
            // Download ads get their action view refreshed at once; onADStatusChanged below
            // refreshes it again whenever the SDK status changes.
            if (nativeUnifiedADData.isAppAd()) {
                YlhUtils.updateAdDownLoadAction(viewGroup, nativeUnifiedADData, adInfoModel);
            }
            nativeUnifiedADData.setNativeAdEventListener(new NativeADEventListener() {
                @Override
                public void onADExposed() {//曝光回调
                    // Exposure and clicks go to the model's adEvent, the callback set in showAd,
                    // and then the current activity is pushed into the SDK object.
                    if (adInfoModel.adEvent != null) {
                        adInfoModel.adEvent.onAdShowExposure();
                    }
                    invokeNativeUnifiedADDataContext(nativeUnifiedADData);
                }

                @Override
                public void onADClicked() {//点击回调
                    if (adInfoModel.adEvent != null) {
                        adInfoModel.adEvent.onAdClick();
                    }
                    invokeNativeUnifiedADDataContext(nativeUnifiedADData);
                }

                @Override
                public void onADError(AdError error) {//错误回调

                }

                @Override
                public void onADStatusChanged() {
                    YlhUtils.updateAdDownLoadAction(viewGroup, nativeUnifiedADData, adInfoModel);
                }
            });
            List<View> clickableViews = new ArrayList<>();
            // Clickable views and SDK binding apply only when the view group is a
            // NativeAdContainer; for other groups the listener and video still get set up, but the
            // ad is never bound to a container.
            if (viewGroup instanceof NativeAdContainer) {
                View operateView = viewGroup.findViewById(R.id.uikit_tv_ad_operate_action);
                DownLoadProgressView progressView = viewGroup.findViewById(R.id.uikit_tv_ad_progress_action);
                if (operateView != null) {
                    clickableViews.add(operateView);
                }
                if (progressView != null) {
                    clickableViews.add(progressView);
                }
                NativeAdContainer container = (NativeAdContainer) viewGroup;
                // The SDK receives zero-size layout parameters for its container.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(0, 0);
                Activity activity = ActionUtils.getCurrentActivity();
                // The current activity is preferred; the application context is used when no
                // activity is available.
                if (activity != null) {
                    nativeUnifiedADData.bindAdToView(activity, container, params, extraView, clickableViews);
                } else {
                    nativeUnifiedADData.bindAdToView(ContextUtils.getContext(), container, params, extraView, clickableViews);
                }
            }
            // Video plays muted with auto-play policy 1, the SDK's cover image and no built-in
            // progress bar, and the user cannot use the built-in controls.
            VideoOption videoOption = new VideoOption.Builder()
                    .setAutoPlayPolicy(1)// 自动播放策略
                    .setAutoPlayMuted(true)// 视频静音
                    .setNeedCoverImage(true)// 控制是否需要自带的封面
                    .setNeedProgressBar(false)// 控制是否需要自带进度条
                    .setEnableDetailPage(true)// 控制非WIFI状态下，用户点击启动视频后，继续播放，或切换到详情页
                    .setEnableUserControl(false)// 设置用户是否可以和内置的视频控制条交互
                    .build();
            // videoView is set only for the video pattern in setMaterielToAdInfoModel, so the
            // MediaView cast holds there.
            if (adInfoModel.videoView != null) {
                //绑定视频组件
                nativeUnifiedADData.bindMediaView((MediaView) adInfoModel.videoView, videoOption, new NativeADMediaListener() {
                    @Override
                    public void onVideoInit() {
                    //初始化完成
                    }

                    @Override
                    public void onVideoLoading() {
                    //视频加载中
                    }

                    @Override
                    public void onVideoReady() {
                        //视频准备就绪
                    }

                    @Override
                    public void onVideoLoaded(int videoDuration) {
                    //视频缓存就绪
                    }

                    @Override
                    public void onVideoStart() {
                    //视频开始播放
                    }

                    @Override
                    public void onVideoPause() {
                    //视频暂停播放
                    }

                    @Override
                    public void onVideoResume() {
                    //视频重新开始播放
                    }

                    @Override
                    public void onVideoCompleted() {
                    //视频播放结束
                    }

                    @Override
                    public void onVideoClicked() {
                    //视频被点击
                    }

                    @Override
                    public void onVideoStop() {
                        //视频已停止
                    }

                    @Override
                    public void onVideoError(AdError error) {
                        //视频播放出错
                    }
                });
            }

        } catch (Exception e) {
            // Any failure during binding is printed and dropped, leaving the ad unbound, and
            // nothing is reported to the caller.
            e.printStackTrace();
        }

    }

    @Override
    public void onResume(AdInfoModel adInfoModel) {
        super.onResume(adInfoModel);
        // The instanceof check also covers a null cacheObject, so resume reaches the SDK only for
        // a loaded ad.
        if (adInfoModel == null || !(adInfoModel.cacheObject instanceof NativeUnifiedADData)) {
            return;
        }
        NativeUnifiedADData nativeUnifiedADData = (NativeUnifiedADData) adInfoModel.cacheObject;
        nativeUnifiedADData.resume();
    }

    @Override
    public void onDestroy(AdInfoModel adInfoModel) {
        // The base cleanup runs before the SDK object is destroyed; a null model stops after the
        // base call.
        super.onDestroy(adInfoModel);
        if (adInfoModel == null) {
            return;
        }
        try {
            if(adInfoModel.cacheObject instanceof NativeUnifiedADData){
                ((NativeUnifiedADData) adInfoModel.cacheObject).destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 反射设置当前 Activity 对象
     */
    private void invokeNativeUnifiedADDataContext(NativeUnifiedADData nativeUnifiedADData) {
        if (nativeUnifiedADData == null) {
            return;
        }
        try {
            Object sdkDelegate = InvokeProxyUtils.getInvokeObjectValue("a", nativeUnifiedADData);
            if (sdkDelegate != null) {
                Object innerObject = InvokeProxyUtils.getInvokeObjectValue("ab", sdkDelegate);
                Activity activity = ActionUtils.getCurrentActivity();
                if (innerObject != null && activity != null && innerObject.getClass() != null && innerObject.getClass().getSuperclass() != null) {
                    Field field = innerObject.getClass().getSuperclass().getDeclaredField("a");
                    field.setAccessible(true);
                    field.set(innerObject, activity);
                }
            }
        } catch (Exception e) {

        }

    }
}
