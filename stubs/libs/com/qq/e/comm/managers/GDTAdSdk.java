/*
 * Stand-in for Tencent GDT/YLH (com.qq.e), which no registry here serves: a plain stand-in for an ad service.
 * Every load is filled with a placeholder ad (adstandin.PlaceholderAd); showing and clicking it call the
 * caller's listeners. Only the members the app calls.
 */
package com.qq.e.comm.managers;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;

public class GDTAdSdk {
    private static final GDTAdSdk INSTANCE = new GDTAdSdk();
    public static GDTAdSdk getGDTAdManger() { return INSTANCE; }

    /** @return how many apps the dialog offers; no downloaded-but-unopened apps here, so 0 and no dialog */
    public int showOpenOrInstallAppDialog(GDTAppDialogClickListener listener) { return 0; }
}
