/*
 * Stand-in for the ShanYan (chuanglan) one-tap login SDK's OneKeyLoginManager, which no registry here serves.
 * The real SDK asks the carrier for this phone's number and shows an auth page; this stand-in answers as the
 * service does when the user ticks the privacy box and taps "一键登录": the page opens (1000) and the login
 * answers 1000 with a one-tap token, which the backend stand-in (loginType 1) accepts for this phone.
 */
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.ActionListener;
import com.chuanglan.shanyan_sdk.listener.AuthenticationExecuteListener;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class OneKeyLoginManager {
    /** The token this phone's one-tap login hands out. */
    public static final String TOKEN = "local-one-tap-token";
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();
    private ActionListener actionListener;

    public static OneKeyLoginManager getInstance() { return INSTANCE; }

    /**
     * Always answers 1000 at once, whatever the context and app id, whereas the real SDK can
     * answer other codes when its setup fails.
     */
    public void init(Context context, String appId, InitListener listener) { listener.onResult(1000, "init ok"); }

    public void getPhoneInfo(GetPhoneInfoListener listener) { listener.onResult(1000, "{}"); }

    public void setAuthThemeConfig(ShanYanUIConfig portrait, ShanYanUIConfig landscape) {}

    public void setActionListener(ActionListener listener) { actionListener = listener; }

    public void setCheckBoxValue(boolean isChecked) {}

    public void setLoadingVisibility(boolean visible) {}

    public void finishAuthActivity() {}

    /** Opens the (consenting) auth page: ticks the privacy box, then answers the login button with the token. */
    public void openLoginAuth(boolean isFinish, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        Runnable page = () -> {
            openListener.onResult(1000, "{}");
            if (actionListener != null) actionListener.onAction(2, 1, "");
            // The login answers straight after the page opens, with no tap, whereas the real SDK
            // waits on its auth page for the user to press the login button.
            loginListener.onResult(1000, "{\"token\":\"" + TOKEN + "\"}");
        };
        // the auth page's answers come on the main thread, as the user's taps do, whichever thread opened it
        if (Looper.myLooper() == Looper.getMainLooper()) page.run(); else new Handler(Looper.getMainLooper()).post(page);
    }

    public void startAuthentication(AuthenticationExecuteListener listener) {
        listener.onResult(1000, "{\"token\":\"" + TOKEN + "\"}");
    }
}
