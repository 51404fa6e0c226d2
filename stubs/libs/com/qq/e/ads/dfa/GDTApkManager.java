/*
 * Stand-in for Tencent GDT/YLH (com.qq.e), which no registry here serves: a plain stand-in for an ad service.
 * Every load is filled with a placeholder ad (adstandin.PlaceholderAd); showing and clicking it call the
 * caller's listeners. Only the members the app calls.
 */
package com.qq.e.ads.dfa;

import android.content.Context;

import com.qq.e.comm.util.AdError;

/** Offers downloaded-but-not-installed ad apps; there are none here, so loading reports an error. */
public class GDTApkManager {
    private final IGDTApkListener listener;
    public GDTApkManager(Context context, IGDTApkListener listener) { this.listener = listener; }
    public void loadGDTApk() { adstandin.PlaceholderAd.post(() -> listener.onError(new AdError(5004, "no apk to install"))); }
    /**
     * Does nothing here, whereas the real manager starts installing the given app.
     */
    public void startInstall(GDTApk apk) { }
}
