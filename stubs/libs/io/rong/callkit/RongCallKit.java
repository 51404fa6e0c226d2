/*
 * Stand-in for RongCloud's CallKit (io.rong.callkit.RongCallKit), which no registry here serves: starts a one-to-one
 * voice call by the kit's intent action, which the app's call screen (a SingleCallActivity) answers in the manifest.
 */
package io.rong.callkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class RongCallKit {
    public static final String ACTION_SINGLE_AUDIO = "io.rong.intent.action.voip.SINGLEAUDIO";
    static String[] mainPageActivities = new String[0];

    /** The app's main screens: a call that ends with none of them open goes back to the first. */
    public static void setMainPageActivityClass(String[] classNames) { mainPageActivities = classNames; }

    /**
     * Skips the real kit's checks for an ongoing call and for audio permission.
     */
    public static void startSingleCall(Context context, String targetId) {
        Intent intent = new Intent(ACTION_SINGLE_AUDIO).setPackage(context.getPackageName())
                .putExtra("targetId", targetId).putExtra("callAction", "ACTION_OUTGOING_CALL");
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
