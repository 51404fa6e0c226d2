package com.ralsarix.advert.core.nativ.listener;

/**
 * 信息流视频的播放事件（用于上报）
 */
public interface RecyleAdMediaListener {
    void onVideoLoaded();

    void onVideoStart();

    void onVideoPause();

    void onVideoReplay();

    void onVideoComplete();

    void onVideoError();

    void onVideoMute();

    void onVideoUnmute();

    void onVideoVaidl();

    void onVideoOneQuarter();

    void onVideoOneHalf();

    void onVideoThreeQuarter();
}
