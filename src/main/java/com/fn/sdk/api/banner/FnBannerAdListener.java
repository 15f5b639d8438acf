package com.fn.sdk.api.banner;

/**
 * App callbacks of a banner ad, called on the main thread.
 */
public interface FnBannerAdListener {
    void onReceive();

    void onExposure();

    void onClosed();

    void onClicked();

    void onError(int code, String message);
}
