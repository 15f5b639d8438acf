package com.fn.sdk.library;

/**
 * Channel events of a rewarded video ad, each with the AdInfo of the channel that raised it.
 */
public interface RewardAdCallback extends ResultCallback {
    void onFailure(int code, String msg);

    void onRewardReport(AdInfo adInfo);

    void onClick(AdInfo adInfo);

    void onClose(AdInfo adInfo);

    void onLoaded(AdInfo adInfo);

    void onCached(AdInfo adInfo);

    void onShow(AdInfo adInfo);

    void onExpose(AdInfo adInfo);

    void onReward(AdInfo adInfo);

    void onComplete(AdInfo adInfo);
}
