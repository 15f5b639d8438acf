/*
 * Only onAdShown, onAdClicked and the inherited onError must be implemented; the load and close
 * hooks default to no-ops.
 */
package com.fn.sdk.library;

import com.fn.sdk.api.feed.model.FnAdData;

import java.util.List;

public interface AdShowListener extends ResultCallback {
    //广告展示成功回调
    void onAdShown(AdInfo adInfo);

    //广告点击回调
    void onAdClicked(AdInfo adInfo);

    //广告加载成功回调, 带加载到的广告
    default void onAdLoaded(AdInfo adInfo, List<FnAdData> dataList) {
    }

    //广告关闭回调 (不喜欢)
    default void onAdClosed(AdInfo adInfo) {
    }
}
