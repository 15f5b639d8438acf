/*
 * Lifecycle callbacks for one ad, each given its AdInfo; onError comes from ResultCallback.
 */
package com.fn.sdk.library;

public interface AdEventListener extends ResultCallback {
    void onAdLoaded(AdInfo adInfo);

    void onAdShown(AdInfo adInfo);

    void onAdDismissed(AdInfo adInfo);

    void onAdClosed(AdInfo adInfo);

    void onAdSkipped(AdInfo adInfo);
}
