/*
 * Never returns null: without an SDK config it hands out a default AdConfig, built anew on each
 * call.
 */
package com.ralsarix.advert.core;

import com.ralsarix.advert.opensdk.AdConfig;
import com.ralsarix.advert.opensdk.AdSdk;

/**
 * 广告核心：当前平台配置
 */
public class AdCore {
    public static AdConfig getMidesPlatform() {
        AdConfig config = AdSdk.getConfig();
        return config != null ? config : new AdConfig.Builder().build();
    }
}
