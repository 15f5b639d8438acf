package com.fn.sdk.library;

public interface AdShowListener extends ResultCallback {
    //广告展示成功回调
    void onAdShown(AdInfo adInfo);

    //广告点击回调
    void onAdClicked(AdInfo adInfo);
}
