package com.ralsarix.advert.core.nativ.listener;

import android.view.View;

/**
 * 信息流视频播放控件
 */
public interface MediaView {
    interface OnVideoLoadedListener {
        void onLoaded(MediaView mediaView);
    }

    interface OnVideoKeepTimeFinishListener {
        void onKeepTimeFinished();
    }

    interface OnVideoCompleteListener {
        void onCompleted();
    }

    void setVideoPath(String path);

    void start();

    void replay();

    void mute();

    void unmute();

    boolean isPrepared();

    View getVideoView();

    void performVideoActions();

    void setOnVideoLoadedListener(OnVideoLoadedListener listener);

    void setOnVideoKeepTimeFinishListener(OnVideoKeepTimeFinishListener listener, long keepTime);

    void addOnVideoCompleteListener(OnVideoCompleteListener listener);

    void setNativeAdMediaListener(RecyleAdMediaListener listener);
}
