// Plain stand-in for the Kuaishou ad SDK (not served on Maven Central): only the members the app calls; it never has an ad.
package com.kwad.sdk.api;

import java.util.List;

public interface KsLoadManager {
    /** Error code of the stand-in's "no ad" answer. */
    int NO_AD = 40003;

    void loadConfigFeedAd(KsScene scene, FeedAdListener listener);

    void loadInterstitialAd(KsScene scene, InterstitialAdListener listener);

    interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> list);
    }

    interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> list);
    }
}
