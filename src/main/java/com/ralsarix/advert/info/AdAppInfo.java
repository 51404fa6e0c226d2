package com.ralsarix.advert.info;

import java.io.Serializable;

/**
 * 下载类广告的应用信息（下载确认弹框展示）
 */
public class AdAppInfo implements Serializable {
    public String name = "";
    public String developer = "";
    public String icon_url = "";
    public String info_url = "";     //应用详情页
    public String privacy_url = "";  //隐私协议
}
