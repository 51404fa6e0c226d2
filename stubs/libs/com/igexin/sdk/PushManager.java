/*
 * Stand-in for the Getui push SDK's PushManager (com.igexin.sdk), which does not resolve here. There is no push server:
 * a run or a test plays it through deliverClientId and deliverNotification, which reach the app as the SDK does, by
 * starting the GTIntentService subclass the app declares, and post the notification whose tap opens the payload's intent.
 * Tag and alias calls answer with their command results through the same service; feedback goes nowhere.
 */
package com.igexin.sdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import com.igexin.sdk.message.BindAliasCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.SetTagCmdMessage;
import com.igexin.sdk.message.UnBindAliasCmdMessage;

import java.io.Serializable;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private static final String CHANNEL = "getui_push";

    private Context context;
    private String clientId;
    private IUserLoggerInterface logger;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        // This connects to no server. The SDK starts its push service and later hands a client id
        // to the GTIntentService; here only deliverClientId sets one.
        this.context = context.getApplicationContext();
        log("initialize");
    }

    public void setDebugLogger(Context context, IUserLoggerInterface logger) {
        this.logger = logger;
    }

    public void checkManifest(Context context) throws GetuiPushException {
        if (intentService(context) == null) {
            throw new GetuiPushException("no GTIntentService declared in the manifest");
        }
    }

    public String getClientid(Context context) {
        return clientId;
    }

    /** 0 when set, 20001 without a client id yet. */
    public int setTag(Context context, Tag[] tag, String sn) {
        if (clientId == null) return 20001;
        // The tag array is ignored, and the result is sent at once as code "0", where the SDK
        // answers later with the server's result. bindAlias and unBindAlias do the same and ignore
        // the alias.
        send(context, "cmd", new SetTagCmdMessage(sn, "0"));
        return 0;
    }

    public boolean bindAlias(Context context, String alias) {
        if (clientId == null) return false;
        send(context, "cmd", new BindAliasCmdMessage(String.valueOf(System.currentTimeMillis()), "0"));
        return true;
    }

    public boolean unBindAlias(Context context, String alias, boolean isSelf, String sn) {
        if (clientId == null) return false;
        send(context, "cmd", new UnBindAliasCmdMessage(sn, "0"));
        return true;
    }

    public boolean sendApplinkFeedback(Context context, String url) {
        return clientId != null;
    }

    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return clientId != null;
    }

    public boolean setHwBadgeNum(Context context, int num) {
        // This stub sets no badge; the SDK sets the launcher badge count on Huawei devices.
        return clientId != null;
    }

    // ---- the push service's side ----

    /** The push service registered this device under clientId. */
    public void deliverClientId(Context context, String clientId) {
        this.clientId = clientId;
        send(context, "clientId", clientId);
    }

    /**
     * A notification arrives: the app's service hears of it and the notification is posted; tapping it opens click
     * (an intent of the app, e.g. Intent.parseUri of the push's intent payload).
     */
    public void deliverNotification(Context context, GTNotificationMessage message, Intent click) {
        send(context, "arrived", message);
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.createNotificationChannel(new NotificationChannel(CHANNEL, "推送", NotificationManager.IMPORTANCE_DEFAULT));
        click.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Notification n = new Notification.Builder(context, CHANNEL)
                .setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(message.getTitle())
                .setContentText(message.getContent())
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, message.getTaskId().hashCode(), click,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT))
                .build();
        nm.notify(message.getTaskId().hashCode(), n);
    }

    private void send(Context context, String kind, Serializable payload) {
        String cls = intentService(context);
        log(kind + " -> " + cls);
        if (cls == null) return;
        context.startService(new Intent().setClassName(context, cls)
                .putExtra(GTIntentService.EXTRA_KIND, kind).putExtra(GTIntentService.EXTRA_PAYLOAD, payload));
    }

    /** The app's GTIntentService subclass, found among its declared services. */
    private String intentService(Context context) {
        try {
            ServiceInfo[] services = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES).services;
            if (services != null) {
                for (ServiceInfo s : services) {
                    try {
                        if (GTIntentService.class.isAssignableFrom(Class.forName(s.name))) return s.name;
                    } catch (ClassNotFoundException ignored) {
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return null;
    }

    private void log(String s) {
        if (logger != null) logger.log(s);
    }
}
