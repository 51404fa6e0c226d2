/*
 * Enumerates the aggregation SDK's failure reasons, each pairing a four-digit string code with a
 * Chinese message for display or reporting. Codes run from 1001 to 1020 in declaration order, one
 * per constant. Both values are public final fields, read directly with no accessors.
 */
package com.valrivel.assemadbase.model;

/**
 * 聚合SDK错误码
 */
public enum ErrorCode {
    BUSINESS_AD_POSITION_EMPTY("1001", "广告位id为空"),
    BUSINESS_AD_NO_AD_TYPE("1002", "不支持的广告类型"),
    AD_REQUEST_PARAMS_EXCEPTION("1003", "请求参数异常"),
    NO_UNION_ERROR("1004", "未找到广告联盟插件"),
    OPERATE_INFO_DATA_EMPTY("1005", "运营位数据为空"),
    AD_REQUEST_STRATEGY_UNKONW("1006", "策略请求未知错误"),
    APP_LOAD_REQUEST_UNKONW("1007", "广告加载未知错误"),
    AD_LOAD_REQUEST_UNKONW("1008", "广告源请求未知错误"),
    AD_LOAD_UN_KNOW("1009", "广告源加载未知错误"),
    AD_REQUEST_OVER_AND_FAILED("1010", "所有广告源请求失败"),
    AD_UNIT_REQUEST_TIME_OUT("1011", "广告位请求超时"),
    AD_LOAD_REQUEST_TIME_OUT("1012", "广告源加载超时"),
    AD_LOAD_REQUEST_TIME_CANCEL("1013", "广告源请求已取消"),
    AD_REQUEST_TIME_OUT("1014", "广告源请求超时"),
    AD_LOAD_EMPTY("1015", "广告无填充"),
    AD_RENDER_FAILED("1016", "广告渲染失败"),
    AD_KS_ENABLE_STATUS("1017", "快手广告不可用"),
    AD_BQT_LOAD_FAILED("1018", "百青藤广告加载失败"),
    AD_REQUEST_BQT_SPLASH_ERROR("1019", "百青藤开屏请求失败"),
    AD_REQUEST_CSJ_SPLASH_TIME_OUT("1020", "穿山甲开屏请求超时");

    /**
     * Kept as a String, so compare codes with equals rather than ==; for example
     * AD_LOAD_EMPTY.errorCode is "1015".
     */
    public final String errorCode;
    public final String errorMsg;

    ErrorCode(String errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }
}
