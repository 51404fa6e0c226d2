package com.ralsarix.advert.core.utils;

/**
 * 视频有效播放时长上限（毫秒）：播放到该时长或视频结束即算有效播放
 */
public class TimeUtil {
    public static final int TIMEVAILD = 5000;
}
