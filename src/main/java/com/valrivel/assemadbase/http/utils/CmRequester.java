/*
 * Builds the common request body sent with SDK calls. Each call creates a fresh JSONObject of app,
 * device and location fields.
 */
package com.valrivel.assemadbase.http.utils;

import com.valrivel.assemadbase.utils.BuriedCommonUtils;

import org.json.JSONObject;

/**
 * 聚合SDK公共请求参数
 */
public class CmRequester {
    public static JSONObject createCmRequestObject() {
        JSONObject json = new JSONObject();
        // Keys are put in order inside one try. If any getter throws, the keys before it stay, the
        // rest are missing, and the partial object is still returned.
        try {
            // With org.json, putting a null value removes the key, so a getter that returns null
            // leaves its key out.
            json.put("appId", BuriedCommonUtils.getAppID());
            json.put("productId", BuriedCommonUtils.getProductName());
            json.put("channel", BuriedCommonUtils.getMarketName());
            json.put("packageName", BuriedCommonUtils.getPackageName());
            json.put("appVersion", BuriedCommonUtils.getAppVersion());
            json.put("sdkVersion", BuriedCommonUtils.getMidasVersion());
            json.put("osVersion", BuriedCommonUtils.getOsVersion());
            json.put("brand", BuriedCommonUtils.getBrand());
            json.put("model", BuriedCommonUtils.getPhoneModel());
            json.put("netType", BuriedCommonUtils.getNetWorkType());
            json.put("androidId", BuriedCommonUtils.getAndroidId());
            json.put("oaid", BuriedCommonUtils.getOAid());
            json.put("uuid", BuriedCommonUtils.getNiuPlusUUID());
            json.put("firstInstallTime", BuriedCommonUtils.getFirstInstallTime());
            json.put("lat", BuriedCommonUtils.getLatitude());
            json.put("lng", BuriedCommonUtils.getLongitude());
        } catch (Exception ignored) {
        }
        return json;
    }

    public static String createCmRequestJson() {
        return createCmRequestObject().toString();
    }
}
