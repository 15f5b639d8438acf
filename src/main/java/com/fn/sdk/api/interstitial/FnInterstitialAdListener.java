package com.fn.sdk.api.interstitial;

/**
 * App callbacks of an interstitial ad, called on the main thread.
 */
public interface FnInterstitialAdListener {
    void onCached();

    void onOpen();

    void onExposure();

    void onClick();

    void onClose();

    void onError(int code, String message);
}
