/*
 * Stand-in for Tencent GDT/YLH (com.qq.e), which no registry here serves: a plain stand-in for an ad service.
 * Every load is filled with a placeholder ad (adstandin.PlaceholderAd); showing and clicking it call the
 * caller's listeners. Only the members the app calls.
 */
package com.qq.e.comm.managers;

import android.content.Context;
import android.text.TextUtils;

public class GDTADManager {
    private static final GDTADManager INSTANCE = new GDTADManager();
    private boolean initialized;
    public static GDTADManager getInstance() { return INSTANCE; }

    /**
     * Checks only for a non-empty appId; the real call also starts the SDK.
     */
    public boolean initWith(Context context, String appId) {
        initialized = !TextUtils.isEmpty(appId);
        return initialized;
    }

    public boolean isInitialized() { return initialized; }
}
