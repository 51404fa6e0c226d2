/*
 * Stand-in for Tencent GDT/YLH (com.qq.e), which no registry here serves: a plain stand-in for an ad service.
 * Every load is filled with a placeholder ad (adstandin.PlaceholderAd); showing and clicking it call the
 * caller's listeners. Only the members the app calls.
 */
package com.qq.e.ads.dfa;

public class GDTApk {
    public String getAppName() { return ""; }
    public String getDesc() { return ""; }
    public String getLogoUrl() { return ""; }
    public String getPackageName() { return ""; }
    public String getTitle() { return ""; }
}
