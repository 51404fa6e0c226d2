/*
 * Stand-in for the Xiaomi MiMo ad SDK (com.miui.zeus.mimo.sdk), which no registry here serves: a plain stand-in
 * for an ad service. A native load is filled with one placeholder ad; showing and clicking the registered view
 * call the caller's listener. Only the members the app calls.
 */
package com.miui.zeus.mimo.sdk;

import java.util.Collections;
import java.util.List;

/** A placeholder native ad: one picture, not an app. */
public class NativeAdData {
    /**
     * Every getter returns a fixed value, whereas the real data carries the served ad's own title,
     * text, button and images.
     */
    public String getTitle() { return "Ad"; }
    public String getDesc() { return "Placeholder ad"; }
    public String getButtonName() { return "查看详情"; }
    public List<String> getImageList() { return Collections.singletonList(""); }
}
