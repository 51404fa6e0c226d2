/*
 * Stand-in for the Getui push SDK's GTIntentService (com.igexin.sdk): the app's subclass is started by PushManager with
 * one event (kind + payload) and hands it to the matching callback on the main thread.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends Service {
    static final String EXTRA_KIND = "gt_kind", EXTRA_PAYLOAD = "gt_payload";

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage message);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage message);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String kind = intent == null ? null : intent.getStringExtra(EXTRA_KIND);
        Object p = kind == null ? null : intent.getSerializableExtra(EXTRA_PAYLOAD);
        // Only client id, arrival and command events reach a callback here. The SDK also delivers
        // the service pid, pass-through data, online state and notification clicks to this
        // service.
        if ("clientId".equals(kind)) onReceiveClientId(this, (String) p);
        else if ("arrived".equals(kind)) onNotificationMessageArrived(this, (GTNotificationMessage) p);
        else if ("cmd".equals(kind)) onReceiveCommandResult(this, (GTCmdMessage) p);
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
