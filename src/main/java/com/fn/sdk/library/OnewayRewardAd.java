/*
 * Wraps one Oneway SDK rewarded ad for a single channel position. createAd builds the SDK ad
 * object by reflection from the configured channel package. loadAd then asks that object to load,
 * and the SDK calls back into the listener. The listener shows the ad once it is ready and turns
 * each SDK event into a RewardAdCallback call that carries the channel's AdInfo. Failures are sent
 * to the inherited reporter with a numeric code and logged. createAd must run before loadAd;
 * otherwise loadAd finds no ad object and reports code 105.
 */
package com.fn.sdk.library;

import android.app.Activity;
import android.text.TextUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import mobi.oneway.export.Ad.OWRewardedAd;
import mobi.oneway.export.AdListener.OWRewardedAdListener;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

public class OnewayRewardAd extends AdBase<OnewayRewardAd> {
    private Activity activity;
    private String logTag = "";
    private String channelPackage = "";
    private String positionId = "";
    private AdInfo channelInfo = null;
    private RewardAdCallback callback = null;
    private OWRewardedAd rewardedAd;


    /**
     * The listener field declared below is already assigned when this body runs, because Java runs
     * field initializers before the constructor body, so createAd can pass it to the SDK.
     */
    public OnewayRewardAd(Activity activity, String logTag, String extra, String channelPackage, String positionId, AdInfo channelInfo, RewardAdCallback callback) {
        this.activity = activity;
        this.logTag = logTag;
        this.channelPackage = channelPackage;
        this.positionId = positionId;
        this.channelInfo = channelInfo;
        this.callback = callback;
        reset();
    }

    private final OWRewardedAdListener listener = new OWRewardedAdListener() {
        @Override
        public void onAdClick(String s) {
            Logger.info(logTag, "onAdClick");
            if (callback != null) {
                callback.onClick(channelInfo);
            }
        }

        @Override
        public void onAdClose(String s, OnewayAdCloseType onewayAdCloseType) {
            Logger.info(logTag, "onAdClose");
            if (callback != null) {
                callback.onClose(channelInfo);
            }
        }

        @Override
        public void onAdFinish(String s, OnewayAdCloseType onewayAdCloseType, String s1) {
            Logger.info(logTag, "onAdFinish");
            if (onewayAdCloseType == OnewayAdCloseType.COMPLETED) {
                if (callback != null) {
                    callback.onReward(channelInfo);
                }
            } else {
                if (callback != null) {
                    callback.onComplete(channelInfo);
                }
            }
        }

        @Override
        public void onAdReady() {
            if (reporter.canShow(channelInfo.getChannelId(), positionId, channelInfo.getOrderId(), channelInfo.getAdId())) {
                if (rewardedAd != null && rewardedAd.isReady()) {
                    rewardedAd.show(activity);
                }
                if (callback != null) {
                    callback.onLoaded(channelInfo);
                }
            }
        }

        @Override
        public void onAdShow(String s) {
            Logger.info(logTag, "onAdShow");
            if (callback != null) {
                callback.onShow(channelInfo);
            }
        }

        @Override
        public void onSdkError(OnewaySdkError onewaySdkError, String s) {
            reporter.reportError(channelInfo.getChannelId(), positionId, channelInfo.getOrderId(), channelInfo.getAdId(), 107, ErrorFactory.create(channelInfo.getChannelPackage(), channelInfo.getChannelId(), 107, s), true);
            Logger.error(logTag, new ErrorInfo(107, String.format("onSdkError: on ad error, %d, %s", 107, s)));
        }
    };

    /**
     * onRewardReport fires before the SDK load starts, so the request is counted even if the load
     * later fails. The load result arrives later through the listener.
     */
    public OnewayRewardAd loadAd() {
        if (this.channelInfo == null || TextUtils.isEmpty(this.channelInfo.getAdId())) {
            reset();
            reporter.reportError(channelInfo.getChannelId(), positionId, channelInfo.getOrderId(), channelInfo.getAdId(), 107, ErrorFactory.create(channelInfo.getChannelPackage(), channelInfo.getChannelId(), 107, "adId empty error"), true);
            Logger.error(logTag, new ErrorInfo(107, "adId empty error"));
            return this;
        }
        if (rewardedAd != null) {
            if (callback != null) {
                callback.onRewardReport(channelInfo);
            }
            rewardedAd.loadAd();
        } else {
            reset();
            reporter.reportError(channelInfo.getChannelId(), positionId, channelInfo.getOrderId(), channelInfo.getAdId(), 105, ErrorFactory.create(channelInfo.getChannelPackage(), channelInfo.getChannelId(), 105, "ad api object null"), false);
            Logger.error(logTag, new ErrorInfo(105, "ad api object null"));
        }
        return this;
    }

    @Override
    public final void reset() {

    }

    public OnewayRewardAd createAd() {
        // Only a successful call sets rewardedAd, and later calls return without rebuilding. After
        // a failure the field stays null, so calling createAd again retries.
        if (rewardedAd == null) {
            try {
                // The Oneway SDK class is looked up in the configured channel package
                String className = String.format("%s.%s", channelPackage, "Ad.OWRewardedAd");
                // For example, a channelPackage of mobi.oneway.export gives
                // mobi.oneway.export.Ad.OWRewardedAd. The constructor sought takes an Activity,
                // the ad id and the listener, in that order.
                Constructor<?> ctr = findConstructor(className, Activity.class, String.class, OWRewardedAdListener.class);
                rewardedAd = (OWRewardedAd) ctr.newInstance(activity, channelInfo.getAdId(), listener);
            } catch (ClassNotFoundException exception) {
                reset();
                reporter.reportError(channelInfo.getChannelId(), positionId, channelInfo.getOrderId(), channelInfo.getAdId(), 106, ErrorFactory.create(channelInfo.getChannelPackage(), channelInfo.getChannelId(), 106, "No channel package at present " + exception.getMessage()), false);
                Logger.error(logTag, new ErrorInfo(106, "No channel package at present " + exception.getMessage()));
            } catch (NoSuchMethodException exception) {
                reset();
                reporter.reportError(channelInfo.getChannelId(), positionId, channelInfo.getOrderId(), channelInfo.getAdId(), 106, ErrorFactory.create(channelInfo.getChannelPackage(), channelInfo.getChannelId(), 106, "Channel interface error " + exception.getMessage()), false);
                Logger.error(logTag, new ErrorInfo(106, "Channel interface error " + exception.getMessage()));
            } catch (InvocationTargetException | InstantiationException | IllegalAccessException exception) {
                reset();
                reporter.reportError(channelInfo.getChannelId(), positionId, channelInfo.getOrderId(), channelInfo.getAdId(), 106, ErrorFactory.create(channelInfo.getChannelPackage(), channelInfo.getChannelId(), 106, "unknown error " + exception.getMessage()), false);
                Logger.error(logTag, new ErrorInfo(106, "unknown error " + exception.getMessage()));
            }
        }
        return this;
    }
}
