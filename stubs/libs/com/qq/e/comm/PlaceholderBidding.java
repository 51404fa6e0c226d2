/*
 * Stand-in for Tencent GDT/YLH (com.qq.e), which no registry here serves: a plain stand-in for an ad service.
 * Every load is filled with a placeholder ad (adstandin.PlaceholderAd); showing and clicking it call the
 * caller's listeners. Only the members the app calls.
 */
package com.qq.e.comm;

/** Bidding members every GDT ad object has; a placeholder ad carries no price. */
public abstract class PlaceholderBidding {
    public int getECPM() { return -1; }
    public String getECPMLevel() { return ""; }
    /**
     * Win and loss notices go nowhere here; the real SDK reports them.
     */
    public void sendWinNotification(int price) { }
    public void sendLossNotification(int price, int reason, String winner) { }
}
