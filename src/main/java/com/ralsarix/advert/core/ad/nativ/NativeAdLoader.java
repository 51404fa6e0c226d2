/*
 * Loads native feed ads by plugging into AdLoader. When a BSAdInfo arrives, createDelegate copies
 * its text, size, tracking URLs, media and pricing fields into a new NativeAdSlot. It then sets
 * the slot's pattern type from the creative type and fills either image URLs or a single video URL
 * to match. The slot and the NativeBeforeAdLoader wrapping it are kept in fields, and that loader
 * is returned as the delegate.
 */
package com.ralsarix.advert.core.ad.nativ;

import android.content.Context;

import com.ralsarix.advert.core.AdCore;
import com.ralsarix.advert.core.ad.listener.NativeAdListener;
import com.ralsarix.advert.core.config.IBaseView;
import com.ralsarix.advert.core.loader.AdLoader;
import com.ralsarix.advert.core.loader.IExposureListener;
import com.ralsarix.advert.core.loader.IMidesLoader;
import com.ralsarix.advert.core.loader.inter.IAdLoadListener;
import com.ralsarix.advert.core.nativ.NativeAdSlot;
import com.ralsarix.advert.info.BSAdInfo;
import com.ralsarix.advert.opensdk.LogUtil;

/**
 * 原生信息流广告加载器
 *
 */
public class NativeAdLoader extends AdLoader<NativeAdListener> {
    private final static String TAG = "NativeAdLoader";
    private IMidesLoader nativeADDelegate;

    protected boolean showDetail;
    /**
     * Holds the slot built by the latest createDelegate call.
     */
    private NativeAdSlot adSlot;
    private int adPatternType;

    /**
     * The requested pattern type defaults to 5.
     */
    public NativeAdLoader(Context context, String pid, NativeAdListener adListener) {
        this(context, pid, adListener, 5);
    }

    /**
     * 构造函数
     *
     * @param context          上下文
     * @param pid              请求用的PID（广告位）
     * @param adListener       监听回调
     * @param adPatternType    请求广告样式
     */
    public NativeAdLoader(Context context, String pid, NativeAdListener adListener, int adPatternType) {
        super(context, pid, 1, adListener);
        this.adPatternType = adPatternType;
    }

    @Override
    protected IMidesLoader createDelegate(Context context, BSAdInfo adInfo, IExposureListener listener) {
        // Every field comes from adInfo except the app id, which is read from the platform
        // returned by AdCore. The slot is rebuilt on each call and replaces the previous one in
        // adSlot.
        adSlot = new NativeAdSlot().new RewardBuilder()
                .setAppId(AdCore.getMidesPlatform().getAppId())
                .setPosId(adInfo.getPid())
                .setTitle(adInfo.getTitle())
                .setDesc(adInfo.getContent())
                .setPkg(adInfo.getAd_pkg())
                .setInteractionType(adInfo.getTarget_type())
                .setWidth(adInfo.getWidth())
                .setHeight(adInfo.getHeight())
                .setDUrl(adInfo.getdUrl())
                .setAppName(adInfo.getApp_name())
                .setDeepLink(adInfo.getDeep_link())
                .setMonitorUrl(adInfo.getMonitorUrl())
                .setResponUrl(adInfo.getResponUrl())
                .setClickUrl(adInfo.getClickUrl())
                .setDn_start(adInfo.getDn_start())
                .setDn_succ(adInfo.getDn_succ())
                .setDn_inst_start(adInfo.getDn_inst_start())
                .setDn_inst_succ(adInfo.getDn_inst_succ())
                .setDn_active(adInfo.getDn_active())
                .setDp_start(adInfo.getDp_start())
                .setDp_fail(adInfo.getDp_fail())
                .setDp_succ(adInfo.getDp_succ())
                .setWeb_start(adInfo.getWeb_start())
                .setWeb_succ(adInfo.getWeb_succ())
                .setWeb_fail(adInfo.getWeb_fail())
                .setWxMin_start(adInfo.getWxmin_start())
                .setWxMin_succ(adInfo.getWxmin_succ())
                .setWxMin_fail(adInfo.getWxmin_fail())
                .setVideo_start(adInfo.getVideo_start())
                .setVideo_one_quarter(adInfo.getVideo_one_quarter())
                .setVideo_one_half(adInfo.getVideo_one_half())
                .setVideo_three_quarter(adInfo.getVideo_three_quarter())
                .setVideo_complete(adInfo.getVideo_complete())
                .setVideo_pause(adInfo.getVideo_pause())
                .setVideo_vaild(adInfo.getVideo_vaild())
                .setVideo_mute(adInfo.getVideo_mute())
                .setVideo_unmute(adInfo.getVideo_unmute())
                .setVideo_replay(adInfo.getVideo_replay())
                .setImageUrls(adInfo.getSrcUrls())
                .setVideo_cover(adInfo.getVideo_cover())
                .setVideo_endcover(adInfo.getVideo_endcover())
                .setClickid(adInfo.getClickid())
                .setPackageName(adInfo.getPackage_name())
                .setContent(adInfo.getContent())
                .setActionText(adInfo.getAction_text())
                .setIconUrl(adInfo.getIcon())
                .setIconTitle(adInfo.getIcon_title())
                .setFromLogo(adInfo.getFrom_logo())
                .setFrom(adInfo.getFrom())
                .setFromId(adInfo.getFrom_id())
                .setDownNum(adInfo.getDown_num())
                .setScore(adInfo.getScore())
                .setComments(adInfo.getComments())
                .setEcpm(adInfo.getEcpm())
                .setCacheTime(adInfo.getCache_time_ms())
                .setValid_play_ms(adInfo.getValid_play_ms())
                .setValid_show_ms(adInfo.getValid_show_ms())
                .setAdAppInfo(adInfo.getAdAppInfo())
                .setWxMpId(adInfo.getWxMpId())
                .setWxMpPath(adInfo.getWxMpPath())
                .build();
        // A missing creative type falls back to 5. For example, a null creative type gives 5 and
        // takes the image branch, while 9 takes the video branch.
        int patternType=(adInfo.getCreative_type() != null ? adInfo.getCreative_type() : 5);
        adSlot.setAdPatternType(patternType);
        // Types 1, 2 and 5 to 8 get the source URLs as image URLs. Types 3, 4, 9 and 10 get a
        // video URL instead.
        if(patternType==5||patternType==1||patternType==2
                ||patternType==6||patternType==8||patternType==7){
            adSlot.setImageUrls(adInfo.getSrcUrls());
        }else if(patternType==3||patternType==4||patternType==10||patternType==9){
            //视频样式  设置视频链接
            if (adInfo.getSrcUrls() != null && adInfo.getSrcUrls().length > 0) {
                // Only the first source URL becomes the video, so for source URLs [a, b] the video
                // URL is a. A null or empty array leaves the video URL unset.
                adSlot.setVideoUrl(adInfo.getSrcUrls()[0]);
            }
        }else {
            // Any other type is only logged. The slot still keeps that type, and the delegate is
            // still created.
            LogUtil.e(TAG, "不支持的创意类型，类型标识为[" + patternType + "]");
        }
        // The delegate is kept in nativeADDelegate as well as returned to the caller.
        return nativeADDelegate = new NativeBeforeAdLoader(this, adSlot, listener);
    }

    @Override
    protected void addDataToView(Context context, BSAdInfo adInfo, IBaseView curView, IAdLoadListener adLoadListener, IExposureListener listener) {}
}
