/*
 * Stand-in for Tencent GDT/YLH (com.qq.e), which no registry here serves: a plain stand-in for an ad service.
 * Every load is filled with a placeholder ad (adstandin.PlaceholderAd); showing and clicking it call the
 * caller's listeners. Only the members the app calls.
 */
package com.qq.e.ads.nativ;

public class ADSize {
    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;
    /**
     * The width and height are dropped here, whereas the real ADSize keeps the requested size for
     * the template ad.
     */
    public ADSize(int width, int height) { }
}
