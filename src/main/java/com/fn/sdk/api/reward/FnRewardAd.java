/*
 * Collects an optional user id and extra info through chainable setters. On loadAd it copies them
 * into the shared RewardAdManager singleton, then starts the load with a null second argument.
 */
package com.fn.sdk.api.reward;

import android.app.Activity;
import android.text.TextUtils;

import com.fn.sdk.library.RewardAdManager;

public class FnRewardAd {

    private String userId;
    private String extraInfo;

    public void loadAd(Activity activity, String positionId, FnRewardAdListener fnRewardAdListener) {
        RewardAdManager rewardAdManager = RewardAdManager.getInstance();
        // Empty or null values are skipped, so the manager is never handed an empty user id or
        // extra info.
        if (!TextUtils.isEmpty(userId)) {
            rewardAdManager.setUserId(userId);
        }
        if (!TextUtils.isEmpty(extraInfo)) {
            rewardAdManager.setExtraInfo(extraInfo);
        }
        rewardAdManager.load(activity, null, positionId, fnRewardAdListener);
    }

    public FnRewardAd setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public FnRewardAd setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }
}
