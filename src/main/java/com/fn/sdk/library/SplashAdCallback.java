package com.fn.sdk.library;

/**
 * Channel events of a splash ad, each with the AdInfo of the channel that raised it.
 */
public interface SplashAdCallback extends ResultCallback {
    void onFailure(int code, String msg);

    void onLoadReport(AdInfo adInfo);

    void onClick(AdInfo adInfo);

    void onExposure(AdInfo adInfo);

    void onClose(AdInfo adInfo);

    void onLoaded(AdInfo adInfo);
}
