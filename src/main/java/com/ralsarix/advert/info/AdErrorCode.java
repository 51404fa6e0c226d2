package com.ralsarix.advert.info;

/**
 * 自有广告 SDK 错误码
 */
public enum AdErrorCode {
    AD_PICTURE_FAILD("40001", "广告图片加载失败");

    public final String errorCode;
    public final String errorMsg;

    AdErrorCode(String errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }
}
