// Plain stand-in for the Kuaishou ad SDK (not served on Maven Central): only the members the app calls; it never has an ad.
package com.kwad.sdk.api;

public class KsAdSDK {
    /** Answers every load with onError: no ad. */
    public static KsLoadManager getLoadManager() {
        return new KsLoadManager() {
            @Override
            public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
                listener.onError(NO_AD, "no ad (stand-in SDK)");
            }

            @Override
            public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
                listener.onRequestResult(0);
                listener.onError(NO_AD, "no ad (stand-in SDK)");
            }
        };
    }
}
