package com.fn.sdk.api.reward;

/**
 * App callbacks of a rewarded video ad, called on the main thread.
 */
public interface FnRewardAdListener {
    void onLoaded();

    void onCached();

    void onShow();

    void onExpose();

    void onReward();

    void onClick();

    void onComplete();

    void onClose();

    void onError(int code, String message);
}
