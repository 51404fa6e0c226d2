/*
 * Records the outcome of a configuration request: strategy type and id, request mode, style,
 * timeouts, time taken, result code, status code and position type. The url_type given to the
 * constructor goes straight to ConfigRequestModel. The result code and status both start at 200,
 * so a record reads as successful unless they are changed.
 */
package com.valrivel.assemadbase.model;

/**
 * 添加需要报错内容信息
 *
 */
public class ConfigOfferModel extends ConfigRequestModel {
    private int strategy_type;
    private String strategy_id;
    private int ad_request_type;
    private String style;
    private int source_timeout;  //单个渠道源延迟
    private int ad_timeout;  // 广告超时时间
    /**
     * Stored as int; getTake_time widens it to long and setTake_time only accepts int.
     */
    private int take_time;

    /**
     * Kept as a String, unlike status_code, which holds the same default as an int.
     */
    private String config_result_code = "200";  //配置结果码
    private int status_code = 200;//请求状态 成功还是失败
    private String adpos_type = "";

    /**
     * url_type is handled only by ConfigRequestModel's constructor.
     */
    public ConfigOfferModel(int url_type) {
        super(url_type);
    }

    public int getStrategy_type() {
        return strategy_type;
    }

    public void setStrategy_type(int strategy_type) {
        this.strategy_type = strategy_type;
    }

    public String getStrategy_id() {
        return strategy_id;
    }

    public void setStrategy_id(String strategy_id) {
        this.strategy_id = strategy_id;
    }

    public int getAd_request_type() {
        return ad_request_type;
    }

    public void setAd_request_type(int ad_request_type) {
        this.ad_request_type = ad_request_type;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public int getSource_timeout() {
        return source_timeout;
    }

    public void setSource_timeout(int source_timeout) {
        this.source_timeout = source_timeout;
    }

    public int getAd_timeout() {
        return ad_timeout;
    }

    public void setAd_timeout(int ad_timeout) {
        this.ad_timeout = ad_timeout;
    }

    /**
     * Returns long although the field and setter use int, so callers storing the value must use a
     * long.
     */
    public long getTake_time() {
        return take_time;
    }

    public void setTake_time(int take_time) {
        this.take_time = take_time;
    }


    public String getConfig_result_code() {
        return config_result_code;
    }

    public void setConfig_result_code(String config_result_code) {
        this.config_result_code = config_result_code;
    }

    public int getStatus_code() {
        return status_code;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public String getAdpos_type() {
        return adpos_type;
    }

    public void setAdpos_type(String adpos_type) {
        this.adpos_type = adpos_type;
    }

}
