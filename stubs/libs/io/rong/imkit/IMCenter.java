/*
 * Stand-in for RongCloud's IMKit (io.rong.imkit.IMCenter), which no registry here serves: sends through
 * RongIMClient after the app's MessageInterceptor, and tells the kit's screens and the app's listeners about sent,
 * received and refreshed messages.
 */
package io.rong.imkit;

import android.app.Application;
import android.content.Context;
import io.rong.imkit.conversation.extension.IExtensionModule;
import io.rong.imkit.conversation.extension.RongExtensionManager;
import io.rong.imkit.event.actionevent.MessageEventListener;
import io.rong.imkit.event.actionevent.RefreshEvent;
import io.rong.imkit.event.actionevent.SendEvent;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class IMCenter {
    public enum VoiceMessageType { Ordinary, HighQuality }

    private static final IMCenter INSTANCE = new IMCenter();
    private final List<RongIMClient.OnReceiveMessageWrapperListener> receivers = new CopyOnWriteArrayList<>();
    private final List<MessageEventListener> eventListeners = new CopyOnWriteArrayList<>();
    private Context context;
    private String appKey;
    MessageInterceptor interceptor;
    VoiceMessageType voiceMessageType = VoiceMessageType.Ordinary;

    private IMCenter() {
        RongIMClient.getInstance().addOnReceiveMessageListener(new RongIMClient.OnReceiveMessageWrapperListener() {
            @Override
            public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
                if (interceptor != null && interceptor.interceptReceivedMessage(message, left, hasPackage, offline)) return true;
                for (IExtensionModule m : RongExtensionManager.getInstance().getExtensionModules()) m.onReceivedMessage(message);
                for (RongIMClient.OnReceiveMessageWrapperListener l : receivers) l.onReceived(message, left, hasPackage, offline);
                return false;
            }
        });
    }

    public static IMCenter getInstance() { return INSTANCE; }

    /**
     * Only keeps the context and app key; the real kit also initializes the client library here.
     */
    void init(Application application, String appKey) {
        this.context = application;
        this.appKey = appKey;
    }

    public Context getContext() { return context; }

    public String getAppKey() { return appKey; }

    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        if (interceptor != null && interceptor.interceptOnSendMessage(message)) return;
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message m) {
                event(new SendEvent(SendEvent.ATTACH, m, null));
                if (callback != null) callback.onAttached(m);
            }

            @Override
            public void onSuccess(Message m) {
                if (interceptor != null) interceptor.interceptOnSentMessage(m);
                event(new SendEvent(SendEvent.SUCCESS, m, null));
                if (callback != null) callback.onSuccess(m);
            }

            @Override
            public void onError(Message m, RongIMClient.ErrorCode errorCode) {
                event(new SendEvent(SendEvent.ERROR, m, errorCode));
                if (callback != null) callback.onError(m, errorCode);
            }
        });
    }

    public void refreshMessage(Message message) {
        for (MessageEventListener l : eventListeners) l.onRefreshEvent(new RefreshEvent(message));
    }

    public void addOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) { receivers.add(listener); }

    public void removeOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) { receivers.remove(listener); }

    public void addMessageEventListener(MessageEventListener listener) { eventListeners.add(listener); }

    public void removeMessageEventListener(MessageEventListener listener) { eventListeners.remove(listener); }

    private void event(SendEvent e) {
        for (MessageEventListener l : eventListeners) l.onSendMessage(e);
    }
}
