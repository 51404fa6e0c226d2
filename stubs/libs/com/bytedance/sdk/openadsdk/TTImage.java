/*
 * Stand-in for Pangle/CSJ (com.bytedance.sdk.openadsdk), which no registry here serves: a plain stand-in for an
 * ad service. Every load is filled with a placeholder ad (adstandin.PlaceholderAd); showing and clicking it
 * call the caller's listeners. Only the members the app calls.
 */
package com.bytedance.sdk.openadsdk;

public class TTImage {
    public String getImageUrl() { return ""; }
    public int getWidth() { return 690; }
    public int getHeight() { return 388; }
    public boolean isValid() { return false; }
}
