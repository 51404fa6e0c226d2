/*
 * Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api), which no registry here serves: a plain stand-in for
 * an ad service. Every load is filled with a placeholder ad (adstandin.PlaceholderAd); showing and clicking it
 * call the caller's listeners; the news-feed (CPU) manager returns placeholder articles. Only the members the
 * app calls.
 */
package com.baidu.mobads.sdk.api;

/** Bidding members of Baidu ad objects; a placeholder ad carries no price level. */
public abstract class BiddingAd {
    public String getECPMLevel() { return ""; }
    /**
     * These bidding calls do nothing here, whereas the SDK reports the bid result to its server.
     */
    public void biddingSuccess(String price) { }
    public void biddingFail(String reason) { }
}
