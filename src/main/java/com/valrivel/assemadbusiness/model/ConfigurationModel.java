/*
 * Public fields with no logic; they hold 0, false or null until filled. Each AllianceBase pairs an
 * alliance name with its app id.
 */
package com.valrivel.assemadbusiness.model;

import java.util.List;

/**
 * 聚合SDK云控配置
 */
public class ConfigurationModel {
    public int ad_timeout;           //广告位整体超时（毫秒）
    public int adsSourceValidTime;   //缓存广告有效期（秒）
    public int directDownload;       //1 无痕安装
    public boolean zzSDKSwitch;      //增值SDK开关
    public List<AllianceBase> allianceBases;

    public static class AllianceBase {
        public String advertUnion;   //联盟名称
        public String advertId;      //联盟应用id
    }
}
