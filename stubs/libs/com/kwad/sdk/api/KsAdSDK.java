/*
 * Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry here serves: a plain stand-in for an
 * ad service. Every load is filled with a placeholder ad (adstandin.PlaceholderAd); showing and clicking it
 * call the caller's listeners. Only the members the app calls.
 */
package com.kwad.sdk.api;

import android.content.Context;

public final class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();
    static Context context;
    /**
     * Only keeps the context and ignores the config, unlike the SDK's own init.
     */
    public static void init(Context context, SdkConfig config) { KsAdSDK.context = context; }
    public static KsLoadManager getLoadManager() { return LOAD_MANAGER; }
}
