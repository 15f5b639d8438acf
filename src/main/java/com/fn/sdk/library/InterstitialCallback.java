package com.fn.sdk.library;

/**
 * Channel events of an interstitial ad, each with the AdInfo of the channel that raised it.
 * The Kuaishou loader names three of them differently; those names lead to the same events.
 */
public interface InterstitialCallback extends ResultCallback {
    void onFailure(int errCode, String errMessage);

    void onAdLoaded(AdInfo adInfo);

    void onAdClicked(AdInfo adInfo);

    void onExposure(AdInfo adInfo);

    void onClose(AdInfo adInfo);

    void onCached(AdInfo adInfo);

    void onOpen(AdInfo adInfo);

    default void onAdRequest(AdInfo adInfo) {
        onAdLoaded(adInfo);
    }

    default void onAdShown(AdInfo adInfo) {
        onExposure(adInfo);
    }

    default void onAdClosed(AdInfo adInfo) {
        onClose(adInfo);
    }
}
