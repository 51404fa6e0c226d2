/*
 * Turns the download confirmation JSON into an ApkInfo. It returns null for empty input, a
 * non-zero ret, a missing data object or any parse failure.
 */
package com.valrivel.assemadbase.dialog;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 解析下载确认信息（应用名、版本、权限列表等）
 */
class DownloadConfirmHelper {

    /**
     * Fields hold values as parsed. Missing string keys come back from optString as empty strings,
     * and permissions is never null.
     */
    static class ApkInfo {
        String appName;
        String versionName;
        String authorName;
        String privacyAgreementUrl;
        List<String> permissions = new ArrayList<>();
    }

    /**
     * json 形如 {"ret":0,"data":{"appName":..,"versionName":..,"authorName":..,"privacyAgreement":..,"permissions":[..]}}
     */
    static ApkInfo getAppInfoFromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject root = new JSONObject(json);
            // A missing ret counts as 0, so a body with only data still parses.
            if (root.optInt("ret", 0) != 0) {
                return null;
            }
            JSONObject data = root.optJSONObject("data");
            if (data == null) {
                return null;
            }
            ApkInfo info = new ApkInfo();
            info.appName = data.optString("appName");
            info.versionName = data.optString("versionName");
            info.authorName = data.optString("authorName");
            info.privacyAgreementUrl = data.optString("privacyAgreement");
            JSONArray permissions = data.optJSONArray("permissions");
            // The null check sits in the loop condition, so an absent permissions array gives an
            // empty list. Non-string items are converted by optString.
            for (int i = 0; permissions != null && i < permissions.length(); i++) {
                info.permissions.add(permissions.optString(i));
            }
            return info;
        } catch (Exception e) {
            return null;
        }
    }
}
