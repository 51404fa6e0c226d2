/*
 * Stand-in for Tencent QQ Connect's Tencent (com.tencent.tauth), which no registry here serves. It plays the QQ
 * app with a user who consents: login answers at once with an open id and access token for this app, which the
 * backend stand-in accepts for loginType 3.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    private final String appId;

    private Tencent(String appId) { this.appId = appId; }

    public static Tencent createInstance(String appId, Context context) { return new Tencent(appId); }

    public static void setIsPermissionGranted(boolean granted) {}

    /** The stand-in answers in login itself, so no result comes back through the activity. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) { return false; }

    /**
     * Always true here, whatever the device has; the real check looks for the installed app.
     */
    public boolean isQQInstalled(Context context) { return true; }

    public int login(Activity activity, String scope, IUiListener listener) {
        try {
            listener.onComplete(new JSONObject().put("openid", "qq-openid-" + appId).put("access_token", "qq-token-" + appId));
        } catch (JSONException e) {
            listener.onError(new UiError(-1, e.getMessage(), null));
        }
        return 0;
    }
}
