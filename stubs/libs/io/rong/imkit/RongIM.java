/*
 * Stand-in for RongCloud's IMKit (io.rong.imkit.RongIM), which no registry here serves: start-up, connecting,
 * logging out, the message interceptor, and opening a conversation in the activity registered through RouteUtils.
 */
package io.rong.imkit;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import io.rong.imkit.conversation.extension.IExtensionModule;
import io.rong.imkit.conversation.extension.RongExtensionManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();

    public static RongIM getInstance() { return INSTANCE; }

    /**
     * enablePush is ignored here, where the real kit sets up push with it.
     */
    public static void init(Application application, String appKey, boolean enablePush) {
        IMCenter.getInstance().init(application, appKey);
    }

    /**
     * timeLimit is ignored; the real kit stops trying to connect after that many seconds.
     */
    public static void connect(String token, int timeLimit, RongIMClient.ConnectCallback callback) {
        RongIMClient.getInstance().connect(token, callback);
    }

    public String getCurrentUserId() { return RongIMClient.getInstance().getCurrentUserId(); }

    public void logout() {
        RongIMClient.getInstance().logout();
        for (IExtensionModule m : RongExtensionManager.getInstance().getExtensionModules()) m.onDisconnect();
    }

    public void setMessageInterceptor(MessageInterceptor interceptor) { IMCenter.getInstance().interceptor = interceptor; }

    /** Voice messages are not recorded on this machine; the setting is kept only. */
    public void setVoiceMessageType(IMCenter.VoiceMessageType type) { IMCenter.getInstance().voiceMessageType = type; }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        Class<? extends Activity> screen = RouteUtils.getActivity(RouteUtils.RongActivityType.ConversationActivity);
        if (screen == null) return;
        Intent intent = new Intent(context, screen).putExtra("targetId", targetId)
                .putExtra("ConversationType", type.getName()).putExtra("title", title);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
