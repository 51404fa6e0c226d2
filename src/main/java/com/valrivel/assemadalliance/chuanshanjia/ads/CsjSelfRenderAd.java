/*
 * Loads one native feed ad through the ad SDK, copies its images, layout type, texts and
 * interaction type into the shared adInfoModel, and later shows it on the current activity.
 * requestAd stores the SDK ad in adInfoModel.cacheObject and fills the model before it reports
 * success. showAd hands the model to ActionUtils.bindNativeView with a callback. That callback's
 * onClickView calls adInfoModel.bindAdToView. bindAdToView needs a successful load first: it only
 * acts when cacheObject holds a TTFeedAd.
 */
package com.valrivel.assemadalliance.chuanshanjia.ads;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.valrivel.assemadalliance.chuanshanjia.CsjBaseAd;
import com.valrivel.assemadalliance.chuanshanjia.R;
import com.valrivel.assemadbase.config.ViewBinder;
import com.valrivel.assemadbase.impl.SimpleAdCallback;
import com.valrivel.assemadbase.model.AdInfoModel;
import com.valrivel.assemadbase.model.AdPatternType;
import com.valrivel.assemadbase.model.ErrorCode;
import com.valrivel.assemadbase.utils.ActionUtils;
import com.valrivel.assemadbase.utils.AppUtils;
import com.valrivel.assemadbase.utils.ContextUtils;

import java.util.ArrayList;
import java.util.List;

public class CsjSelfRenderAd extends CsjBaseAd {

    @Override
    public void requestAd() {
        super.requestAd();
        // Attaches this adapter to the shared model before the load starts; every later step reads
        // and writes that same model.
        adInfoModel.setAdapter(this);
        AdSlot.Builder builder = new AdSlot.Builder();
        // The slot id comes from the parallel strategy. The accepted image size is 2:1 (640x320).
        // The count is 1, so only list.get(0) is ever used.
        builder.setCodeId(adInfoModel.parallelStrategy.adId)
                .setSupportDeepLink(true)
                .setIsAutoPlay(true)//穿山甲参数：非wifi环境下，是否自动播放的设置
                .setImageAcceptedSize(640, 320)
                .setAdCount(1);//穿山甲参数：请求广告数量为1到3条
        AdSlot mAdSlot = builder.build();

        //请求广告
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(ContextUtils.getContext());
        // Both outcomes arrive in SDK callbacks. In onError, errorCode + "" turns the int into the
        // string form that onLoadError takes.
        mTTAdNative.loadFeedAd(mAdSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int errorCode, String message) {
                //回调失败
                onLoadError(errorCode + "", message);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                // A null list, an empty list or a null first entry is reported as AD_LOAD_EMPTY,
                // and the model is left unfilled.
                if (list == null || list.size() == 0 || list.get(0) == null) {
                    onLoadError(ErrorCode.AD_LOAD_EMPTY.errorCode, ErrorCode.AD_LOAD_EMPTY.errorMsg);
                } else {
                    TTFeedAd mTTFeedAd = list.get(0);
                    if (mTTFeedAd == null) {
                        onLoadError(ErrorCode.AD_LOAD_EMPTY.errorCode, ErrorCode.AD_LOAD_EMPTY.errorMsg);
                        return;
                    }
                    // Cached so bindAdToView can later cast it back to TTFeedAd and register the
                    // views.
                    adInfoModel.cacheObject = mTTFeedAd;

                    // The media extra info goes to the base class first. The materials are then
                    // copied, and only after that is success reported, so listeners see a filled
                    // model.
                    addCsjECpmInAdInfo(mTTFeedAd.getMediaExtraInfo());

                    //构造广告数据
                    setMaterielToAdInfoModel(mTTFeedAd);
                    //广告数据加载完毕，代理回调
                    onLoadSuccess();
                }
            }
        });
    }

    @Override
    public void showAd() {
        // Nothing is shown and no error is raised when there is no current activity or it is
        // finishing.
        Activity activity = ActionUtils.getCurrentActivity();
        if (activity != null && !activity.isFinishing()) {
            // Binding happens inside this click hook. currentView must be a ViewGroup or the cast
            // throws.
            SimpleAdCallback simpleAdCallback = new SimpleAdCallback() {
                @Override
                public void onClickView(ViewBinder viewBinder, View currentView, List<View> clickViewList) {
                    super.onClickView(viewBinder, currentView, clickViewList);
                    if (adInfoModel != null) {
                        //绑定广告
                        adInfoModel.bindAdToView((ViewGroup) currentView, clickViewList, viewBinder);
                    }
                }
            };
            simpleAdCallback.setExtraInfo(adInfoModel, adBusinessCallback);
            // adEvent is set before the view is bound, so the interaction listeners in
            // bindAdToView already find it.
            adInfoModel.adEvent = simpleAdCallback;
            ActionUtils.bindNativeView(activity, null, adInfoModel, simpleAdCallback);
        }
    }

    /**
     * @param dspAdInfo dsp的广告数据对象
     */
    private void setMaterielToAdInfoModel(TTFeedAd dspAdInfo) {
        // A null ad leaves the model as it was.
        if (dspAdInfo == null) {
            return;
        }
        // 创意图URL集合
        List<String> arrImageUrl = new ArrayList<>();
        // Null images are skipped. Width and height come only from index 0, so a null first image
        // leaves the size unset.
        List<TTImage> imageList = dspAdInfo.getImageList();
        if (imageList != null && imageList.size() > 0) {
            for (int index = 0; index < imageList.size(); index++) {
                TTImage tImage = imageList.get(index);
                if (tImage != null) {
                    arrImageUrl.add(tImage.getImageUrl());
                    if (index == 0) {
                        adInfoModel.materialWidth = tImage.getWidth();
                        adInfoModel.materialHeight = tImage.getHeight();
                    }
                }
            }
        }
        //广告样式
        int imgMode = dspAdInfo.getImageMode();
        AdPatternType style = AdPatternType.BIG_IMG_TYPE;
        // Image mode 2 maps to the small-image type, 5 and 15 map to video, and 4 maps to three
        // images. Any other value, for example 3, falls to the big-image type.
        switch (imgMode) {
            case 2:
                //左小图
                style = AdPatternType.SMALL_IMG_TYPE;
                break;
            case 15:
            case 5:
                //视频
                style = AdPatternType.VIDEO_TYPE;
                break;
            case 4:
                //3图
                style = AdPatternType.THREE_IMG_TYPE;
                break;
            default:
                //大图
                style = AdPatternType.BIG_IMG_TYPE;
                break;
        }

        adInfoModel.adPatternType = style;

        //主图
        if (arrImageUrl.size() > 0) {
            adInfoModel.imageUrl = arrImageUrl.get(0);
        }
        //所有创意图
        if (arrImageUrl.size() > 0) {
            // Pads the list to at least three URLs. [a] becomes [a,a,a], which then skips the
            // size==2 check. [a,b] becomes [a,b,b]. Three or more stay unchanged.
            if (arrImageUrl.size() == 1) {
                String s = arrImageUrl.get(0);
                arrImageUrl.add(s);
                arrImageUrl.add(s);
            }
            if (arrImageUrl.size() == 2) {
                String s = arrImageUrl.get(1);
                arrImageUrl.add(s);
            }
        } else if (!TextUtils.isEmpty(adInfoModel.imageUrl)) {
            // With no images at all, any imageUrl the model already held is repeated three times;
            // otherwise the list stays empty.
            arrImageUrl.add(adInfoModel.imageUrl);
            arrImageUrl.add(adInfoModel.imageUrl);
            arrImageUrl.add(adInfoModel.imageUrl);
        }
        adInfoModel.imageUrlList = arrImageUrl;
        AppUtils.reverseAssignmentImageUrl(adInfoModel, arrImageUrl);
        // The SDK's ad view is kept as the video view whatever the layout type.
        adInfoModel.videoView = dspAdInfo.getAdView();
        //渠道商
        adInfoModel.source = dspAdInfo.getSource();
        //标题
        if (!TextUtils.isEmpty(dspAdInfo.getTitle())) {
            // Title and description are only overwritten when non-empty, so earlier values survive
            // a blank field.
            adInfoModel.title = dspAdInfo.getTitle();
        }
        //描述
        if (!TextUtils.isEmpty(dspAdInfo.getDescription())) {
            adInfoModel.description = dspAdInfo.getDescription();
        }
        //图标
        adInfoModel.iconUrl = dspAdInfo.getIcon() != null && dspAdInfo.getIcon().isValid() ? dspAdInfo.getIcon().getImageUrl() : adInfoModel.imageUrl;
        //按钮文案
        adInfoModel.buttonText = dspAdInfo.getButtonText();
        // The alliance logo is decoded from a bundled drawable on every load.
        Resources res = ContextUtils.getContext().getResources();
        //联盟logo
        adInfoModel.leagueLogo = BitmapFactory.decodeResource(res, R.drawable.tt_ad_logo_reward_full);

        // Interaction type 4 sets the download flag, and the switch below maps the same value to
        // openType 1.
        boolean isDownLoad = dspAdInfo.getInteractionType() == 4;
        //是否是下载类广告
        adInfoModel.isDownloadType = isDownLoad;
        //广告联盟名字
        adInfoModel.adUnion = adInfoModel.parallelStrategy.adUnion;
        //交互类型
        switch (dspAdInfo.getInteractionType()) {
            // 4 maps to 1, 5 to 3, 2 and 3 to 4, and -1 to 5. Any other type leaves openType at
            // its previous value.
            case 4:
                //下载
                adInfoModel.openType = 1;
                break;
            case 5:
                //拨打电话
                adInfoModel.openType = 3;
                break;
            case 2:
            case 3:
                //打开网页
                adInfoModel.openType = 4;
                break;
            case -1:
                //无法识别
                adInfoModel.openType = 5;
                break;
        }
    }

    /**
     * 给dsp的广告绑定点击事件
     *
     * @param currentAdInfoModel 广告数据
     * @param adContainer        广告容器
     * @param clickViews         需要监听点击事件的view集合
     */
    @Override
    public void bindAdToView(final AdInfoModel currentAdInfoModel, ViewGroup adContainer, List<View> clickViews, ViewBinder viewBinder) {
        // Acts only after a successful load has cached a TTFeedAd; otherwise the call does
        // nothing. clickViews is passed as both the click list and the creative list, so both
        // click callbacks report the same onAdClick. adEvent is null-checked because only showAd
        // assigns it.
        if (currentAdInfoModel.cacheObject instanceof TTFeedAd) {

            ((TTFeedAd) currentAdInfoModel.cacheObject).registerViewForInteraction(adContainer, clickViews, clickViews, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, TTNativeAd ttNativeAd) {
                    if (currentAdInfoModel.adEvent != null) {
                        currentAdInfoModel.adEvent.onAdClick();
                    }
                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
                    if (currentAdInfoModel.adEvent != null) {
                        currentAdInfoModel.adEvent.onAdClick();
                    }
                }

                @Override
                public void onAdShow(TTNativeAd ttNativeAd) {
                    if (currentAdInfoModel.adEvent != null) {
                        currentAdInfoModel.adEvent.onAdShowExposure();
                    }
                }
            });

        }

    }
}
