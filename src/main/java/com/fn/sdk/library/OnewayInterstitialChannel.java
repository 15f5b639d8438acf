/*
 * Wraps a reflectively created OWInterstitialAd for one AdInfo. createAdApi builds the SDK object
 * with adListener, and loadAd must come after it; loadAd checks the ad id and the object before
 * starting the load. Failures at each step are reported to loadTracker with code 105, 106 or 107
 * and are logged. The SDK's events flow through adListener into the InterstitialCallback, and
 * onAdReady shows the ad only when loadTracker.reportSuccess returns true.
 */
package com.fn.sdk.library;

import android.app.Activity;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;

import mobi.oneway.export.Ad.OWInterstitialAd;
import mobi.oneway.export.AdListener.OWInterstitialAdListener;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

public class OnewayInterstitialChannel extends AdBase<OnewayInterstitialChannel> {
    public Activity activity;
    public String tag = "";
    public String packageName = "";
    public String adId = "";

    public AdInfo channelInfo;
    public OWInterstitialAd adApi;

    public InterstitialCallback callback;

    public OnewayInterstitialChannel(Activity activity, String sdkTag, String thirdId, String packageName, String adId, AdInfo channelInfo, InterstitialCallback callback) {
        this.activity = activity;
        this.tag = sdkTag;
        this.packageName = packageName;
        this.adId = adId;
        this.channelInfo = channelInfo;
        this.callback = callback;
    }

    /**
     * Example: if createAdApi failed, it already reported 106 and left adApi null, so this call
     * reports 105 and returns without loading. With a non-empty ads id and an object,
     * callback.onAdLoaded fires before adApi.loadAd starts the load.
     */
    public OnewayInterstitialChannel loadAd() {
        if (TextUtils.isEmpty(channelInfo.getThirdAdsId())) {
            loadTracker.reportFailure(channelInfo.getChannelId(), adId, channelInfo.getThirdAppId(), channelInfo.getThirdAdsId(), 107,
                    ErrorFactory.create(channelInfo.getChannelName(), channelInfo.getChannelId(), 107, "adId empty error"), true);
            Logger.error(tag, new ErrorInfo(107, "adId empty error"));
            return this;
        }
        if (adApi == null) {
            loadTracker.reportFailure(channelInfo.getChannelId(), adId, channelInfo.getThirdAppId(), channelInfo.getThirdAdsId(), 105,
                    ErrorFactory.create(channelInfo.getChannelName(), channelInfo.getChannelId(), 105, "ad api object null"), false);
            Logger.error(tag, new ErrorInfo(105, "ad api object null"));
            return this;
        }
        //开始加载广告时回调
        if (callback != null) {
            callback.onAdLoaded(channelInfo);
        }
        adApi.loadAd();
        return this;
    }

    /**
     * Initialized with the instance, before the constructor body runs, so createAdApi can always
     * pass it.
     */
    public final OWInterstitialAdListener adListener = new OWInterstitialAdListener() {
        @Override
        public void onAdReady() {
            // When reportSuccess returns false, the ready ad is neither shown nor passed on. After
            // a true result, onOpen is sent even if show was skipped because the object was
            // missing or not ready.
            if (loadTracker.reportSuccess(channelInfo.getChannelId(), adId, channelInfo.getThirdAppId(), channelInfo.getThirdAdsId())) {
                if (adApi != null && adApi.isReady()) {
                    adApi.show(activity);
                }
                if (callback != null) {
                    callback.onOpen(channelInfo);
                }
            }
        }

        @Override
        public void onAdShow(String s) {
            Logger.info(tag, "onAdShow");
            //广告展示回调
            if (callback != null) {
                callback.onExposure(channelInfo);
            }
        }

        @Override
        public void onAdClose(String s, OnewayAdCloseType onewayAdCloseType) {
            Logger.info(tag, "onAdClose");
            //广告关闭回调
            if (callback != null) {
                callback.onClose(channelInfo);
            }
        }

        @Override
        public void onAdClick(String s) {
            Logger.info(tag, "onAdClick");
            //广告点击回调
            if (callback != null) {
                callback.onAdClicked(channelInfo);
            }
        }

        // Only logged; closing reaches the callback from onAdClose.
        @Override
        public void onAdFinish(String s, OnewayAdCloseType onewayAdCloseType, String s1) {
            Logger.info(tag, "onAdFinish");
        }

        @Override
        public void onSdkError(OnewaySdkError onewaySdkError, String s) {
            // The SDK error enum is ignored. The failure goes to loadTracker as 107 with the SDK's
            // message, and the callback is not called directly.
            loadTracker.reportFailure(channelInfo.getChannelId(), adId, channelInfo.getThirdAppId(), channelInfo.getThirdAdsId(), 107,
                    ErrorFactory.create(channelInfo.getChannelName(), channelInfo.getChannelId(), 107, s), true);
            Logger.error(tag, new ErrorInfo(107, String.format("onSdkError: on ad error, %d, %s", 107, s)));
        }
    };

    /**
     * Does nothing once adApi exists. The class name is packageName plus ".Ad.OWInterstitialAd",
     * so "mobi.oneway.export" gives mobi.oneway.export.Ad.OWInterstitialAd. Its (Activity, String,
     * listener) constructor gets the activity, the third ads id and adListener. Any reflective
     * failure reports 106 with a message naming the kind and leaves adApi null.
     */
    public OnewayInterstitialChannel createAdApi() {
        if (adApi == null) {
            try {
                adApi = (OWInterstitialAd) findConstructor(String.format("%s.%s", packageName, "Ad.OWInterstitialAd"), Activity.class, String.class,
                        OWInterstitialAdListener.class).newInstance(activity, channelInfo.getThirdAdsId(), adListener);
            } catch (NoSuchMethodException e) {
                loadTracker.reportFailure(channelInfo.getChannelId(), adId, channelInfo.getThirdAppId(), channelInfo.getThirdAdsId(), 106,
                        ErrorFactory.create(channelInfo.getChannelName(), channelInfo.getChannelId(), 106, "Channel interface error " + e.getMessage()), false);
            } catch (ClassNotFoundException e) {
                loadTracker.reportFailure(channelInfo.getChannelId(), adId, channelInfo.getThirdAppId(), channelInfo.getThirdAdsId(), 106,
                        ErrorFactory.create(channelInfo.getChannelName(), channelInfo.getChannelId(), 106, "No channel package at present " + e.getMessage()), false);
            } catch (IllegalAccessException | InvocationTargetException | InstantiationException e) {
                loadTracker.reportFailure(channelInfo.getChannelId(), adId, channelInfo.getThirdAppId(), channelInfo.getThirdAdsId(), 106,
                        ErrorFactory.create(channelInfo.getChannelName(), channelInfo.getChannelId(), 106, "unknown error " + e.getMessage()), false);
            }
        }
        return this;
    }
}
