/*
 * Answers every splash or general ad request with a filled placeholder ad, handing it to the load
 * listener on the main thread. The splash ad builds one view that reports exposure, then a skip
 * and a close one second later, and clicks. Each of these goes to whatever listener is set when it
 * fires. The general ad can show in a dialog, play as a video that ends at once, or bind exposure
 * and clicks to the caller's own views. onAdLoaded is the only load callback used.
 */
package com.ralsarix.advert.opensdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.ralsarix.advert.core.ad.listener.IAd;
import com.ralsarix.advert.core.ad.listener.splash.ISplashAd;
import com.ralsarix.advert.core.ad.listener.splash.SplashAdListener;
import com.ralsarix.advert.core.loader.inter.IAdLoadListener;
import com.ralsarix.advert.core.loader.inter.SplashInteractionListener;

import java.util.List;

/**
 * 自有广告（xn）加载器。自有广告服务端在这里是一个普通的占位广告服务（与 stubs/libs 下各联盟的替身相同，
 * 用 adstandin.PlaceholderAd）：每次请求都填充一条占位广告（纯色块上写 "Ad"），展示、点击时回调调用方的监听；
 * 开屏展示一秒后按跳过结束，视频立即播完，插屏在用户关闭弹框时结束。
 */
public class AdManager {
    /**
     * All posted callbacks here go through this main-looper handler, so load results reach
     * listeners on the UI thread even when the request comes from another thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final int COLOR = Color.rgb(0x8E, 0x44, 0xAD);

    public Native createAdNative(Context context) {
        return new Native(context);
    }

    public static class Native {
        private final Context context;

        Native(Context context) {
            this.context = context;
        }

        public void loadSplashAd(AdSlot slot, SplashAdListener listener) {
            LogUtil.d("loadSplashAd " + slot.getAdId());
            // Posted rather than called directly, so onAdLoaded never runs inside loadSplashAd,
            // even when called on the main thread.
            MAIN.post(() -> listener.onAdLoaded(new PlaceholderSplash(context)));
        }

        public void loadAd(AdSlot slot, IAdLoadListener listener) {
            LogUtil.d("loadAd " + slot.getAdId());
            MAIN.post(() -> listener.onAdLoaded(new PlaceholderAd()));
        }
    }

    private static class PlaceholderSplash implements ISplashAd {
        private final Context context;
        private SplashInteractionListener listener;
        private View view;

        PlaceholderSplash(Context context) {
            this.context = context;
        }

        @Override
        public View getAdView() {
            // Built once and cached. The lambdas read the listener field when they run, not when
            // the view is made, so a listener set after getAdView still gets the callbacks.
            if (view == null) {
                view = adstandin.PlaceholderAd.view(context, COLOR, () -> {
                    // With no listener yet, exposure is dropped and no skip or close is scheduled,
                    // so the ad never reports its end.
                    if (listener == null) return;
                    listener.onAdExposure();
                    MAIN.postDelayed(() -> {
                        listener.onAdSkip();
                        listener.onAdClosed();
                    }, 1000);
                }, () -> { if (listener != null) listener.onAdClicked(); });
            }
            return view;
        }

        @Override
        public String getEcpm() {
            return "";
        }

        @Override
        public void setInteractionListener(SplashInteractionListener listener) {
            this.listener = listener;
        }
    }

    private static class PlaceholderAd implements IAd {
        @Override
        public String getEcpm() {
            return "";
        }

        @Override
        public String getTitle() {
            return "Ad";
        }

        @Override
        public String getDesc() {
            return "Placeholder ad";
        }

        @Override
        public String getImageUrl() {
            return "";
        }

        @Override
        public void show(Activity activity, SplashInteractionListener listener) {
            Dialog dialog = new Dialog(activity);
            // The method references evaluate listener here, so it must be non-null. A null
            // listener throws before the dialog is created.
            dialog.setContentView(adstandin.PlaceholderAd.view(activity, COLOR, listener::onAdExposure, listener::onAdClicked));
            dialog.setOnDismissListener(d -> listener.onAdClosed());
            dialog.show();
        }

        //视频：不播放内容，直接报曝光与播放结束后的关闭
        @Override
        public void play(Activity activity, SplashInteractionListener listener) {
            // Both posts go to the same main-thread queue, so exposure always arrives before close
            // and neither runs before play returns.
            MAIN.post(listener::onAdExposure);
            MAIN.post(listener::onAdClosed);
        }

        @Override
        public void bindView(ViewGroup container, List<View> clickViews, SplashInteractionListener listener) {
            // Exposure is tied to the container. Clicks are reported only for the views in
            // clickViews, and the container itself reports none unless it is listed.
            adstandin.PlaceholderAd.whenShown(container, listener::onAdExposure);
            for (View v : clickViews) {
                adstandin.PlaceholderAd.onClick(v, listener::onAdClicked);
            }
        }
    }
}
