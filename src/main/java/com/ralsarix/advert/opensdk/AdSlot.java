/*
 * Request parameters built through Builder; build returns the builder's one AdSlot instance, so
 * later setAdId calls on the same builder still change it.
 */
package com.ralsarix.advert.opensdk;

/**
 * 一次广告请求的参数：广告位 id
 */
public class AdSlot {
    private String adId;

    public String getAdId() {
        return adId;
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setAdId(String adId) {
            slot.adId = adId;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
