/*
 * Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry here serves: a plain stand-in for an
 * ad service. Every load is filled with a placeholder ad (adstandin.PlaceholderAd); showing and clicking it
 * call the caller's listeners. Only the members the app calls.
 */
package com.kwad.sdk.api;

public class KsScene {
    final int adNum;
    private KsScene(int adNum) { this.adNum = adNum; }

    public static class Builder {
        private int adNum = 1;
        /**
         * The position id is ignored here, whereas the real builder keeps it as the ad slot to
         * request.
         */
        public Builder(long posId) { }

        /**
         * Values below 1 are raised to 1, so a scene always asks for at least one ad.
         */
        public Builder adNum(int adNum) {
            this.adNum = Math.max(1, adNum);
            return this;
        }
        public KsScene build() { return new KsScene(adNum); }
    }
}
