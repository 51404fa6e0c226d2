/*
 * Stand-in for the Xiaomi MiMo ad SDK (com.miui.zeus.mimo.sdk), which no registry here serves: a plain stand-in
 * for an ad service. A native load is filled with one placeholder ad; showing and clicking the registered view
 * call the caller's listener. Only the members the app calls.
 */
package com.miui.zeus.mimo.sdk;

import android.content.Context;

public final class MimoSdk {
    /**
     * All three methods do nothing here, whereas the real SDK starts itself on init and switches
     * its debug and staging modes.
     */
    public static void init(Context context, String appId) { }
    public static void setDebugOn(boolean on) { }
    public static void setStagingOn(boolean on) { }
}
