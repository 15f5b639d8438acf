/*
 * Loads an interstitial ad from a channel SDK reached through reflection and shows it as soon as
 * it loads. initLoadManager caches the SDK's load manager. loadInterstitialAd then checks the
 * third-party ad id, builds a scene, notifies the InterstitialCallback through onAdRequest and
 * starts the load with interstitialListener. That listener takes the first ad, attaches
 * interListener so clicks, shows and closes reach the callback, and shows the ad when
 * reporter.reportLoaded returns true. Caught failures go to reporter, and outside initLoadManager
 * they are also logged.
 */
package com.fn.sdk.library;

import android.app.Activity;
import android.text.TextUtils;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class InterstitialAdLoader extends AdBase<InterstitialAdLoader> {

    public String tag = ""; // 日志标签
    public String channelPackage = ""; // 渠道SDK的包名
    public String slotId = "";

    public AdInfo adInfo; //广告位等信息
    /**
     * Receives onAdRequest, onAdClicked, onAdShown and onAdClosed from this loader; each call is
     * skipped when the field is null.
     */
    public InterstitialCallback listener;
    public Activity activity;

    public KsLoadManager loadManager;

    /**
     * Only stores its arguments; loadManager stays null until initLoadManager succeeds.
     */
    public InterstitialAdLoader(
            Activity activity,
            String tag,
            String appId,
            String channelPackage,
            String slotId,
            AdInfo adInfo,
            InterstitialCallback listener
    ) {
        this.activity = activity;
        this.tag = tag;
        this.channelPackage = channelPackage;
        this.slotId = slotId;
        this.adInfo = adInfo;
        this.listener = listener;
    }

    /**
     * Looks up getLoadManager once and keeps it, so later calls change nothing. Failures here are
     * reported with code 106 but not logged, and they leave loadManager null, so
     * loadInterstitialAd then reports 105.
     */
    public InterstitialAdLoader initLoadManager() {
        if (loadManager == null) {
            try {
                Method getLoadManagerMethod = findMethod(
                        String.format("%s.%s", channelPackage, "api.KsAdSDK"),
                        "getLoadManager"
                );
                // A null receiver makes this a static call on the class named by channelPackage
                // plus api.KsAdSDK.
                loadManager = (KsLoadManager) getLoadManagerMethod.invoke(null);
            } catch (NoSuchMethodException e) {
                reporter.reportError(
                        adInfo.getChannelIdentifier(),
                        slotId,
                        adInfo.getThirdAppId(),
                        adInfo.getThirdAdsId(),
                        106,
                        ErrorFactory.build(
                                adInfo.getAppId(), adInfo.getChannelIdentifier(), 106,
                                "Channel interface error " + e.getMessage()
                        ),
                        false
                );

            } catch (ClassNotFoundException e) {
                reporter.reportError(
                        adInfo.getChannelIdentifier(),
                        slotId,
                        adInfo.getThirdAppId(),
                        adInfo.getThirdAdsId(),
                        106,
                        ErrorFactory.build(
                                adInfo.getAppId(),
                                adInfo.getChannelIdentifier(),
                                106,
                                "No channel package at present " + e.getMessage()
                        ),
                        false
                );

            } catch (IllegalAccessException | InvocationTargetException e) {
                reporter.reportError(
                        adInfo.getChannelIdentifier(),
                        slotId,
                        adInfo.getThirdAppId(),
                        adInfo.getThirdAdsId(),
                        106,
                        ErrorFactory.build(
                                adInfo.getAppId(),
                                adInfo.getChannelIdentifier(),
                                106,
                                "unknown error " + e.getMessage()
                        ),
                        false
                );
            }
        }


        return this;
    }

    public InterstitialAdLoader loadInterstitialAd() {
        // adInfo is read without a null check, so it must be set before loading. An empty
        // third-party id reports 107 and returns before any SDK call.
        if (TextUtils.isEmpty(adInfo.getThirdAdsId())) {
            reporter.reportError(
                    adInfo.getChannelIdentifier(),
                    slotId,
                    adInfo.getThirdAppId(),
                    adInfo.getThirdAdsId(),
                    107,
                    ErrorFactory.build(adInfo.getAppId(), adInfo.getChannelIdentifier(), 107, "adId empty error"),
                    true
            );
            Logger.error(tag, new ErrorInfo(107, "adId empty error"));

            return this;
        }

        // Depends on an earlier successful initLoadManager.
        if (loadManager != null) {
            try {
                //配置请求信息
                Constructor<?> sceneBuilderConstructor = findConstructor(
                        String.format("%s.%s", channelPackage, "api.KsScene$Builder"),
                        long.class
                );
                // Long.valueOf turns an id such as "9876" into 9876L for the long constructor. A
                // non-numeric id throws NumberFormatException, which is not among the caught
                // exceptions.
                KsScene scene = ((KsScene.Builder) sceneBuilderConstructor
                        .newInstance(Long.valueOf(adInfo.getThirdAdsId()))).build();

                // onAdRequest fires only after the scene is built, just before the load starts; a
                // reflection failure above reaches the reporter but never this callback.
                if (listener != null) {
                    listener.onAdRequest(adInfo);
                }

                //发起请求，通过KSLoadManager中的回调返回广告组件实例
                loadManager.loadInterstitialAd(scene, interstitialListener);
            } catch (NoSuchMethodException e) {
                reporter.reportError(
                        adInfo.getChannelIdentifier(),
                        slotId,
                        adInfo.getThirdAppId(),
                        adInfo.getThirdAdsId(),
                        106,
                        ErrorFactory.build(
                                adInfo.getAppId(), adInfo.getChannelIdentifier(), 106,
                                "Channel interface error " + e.getMessage()
                        ),
                        false
                );
                Logger.error(
                        tag,
                        new ErrorInfo(106, "Channel interface error " + e.getMessage())
                );
            } catch (ClassNotFoundException e) {
                reporter.reportError(
                        adInfo.getChannelIdentifier(),
                        slotId,
                        adInfo.getThirdAppId(),
                        adInfo.getThirdAdsId(),
                        106,
                        ErrorFactory.build(
                                adInfo.getAppId(),
                                adInfo.getChannelIdentifier(),
                                106,
                                "No channel package at present " + e.getMessage()
                        ),
                        false
                );
                Logger.error(
                        tag,
                        new ErrorInfo(106, "No channel package at present " + e.getMessage())
                );
            } catch (IllegalAccessException | InvocationTargetException e) {
                reporter.reportError(
                        adInfo.getChannelIdentifier(),
                        slotId,
                        adInfo.getThirdAppId(),
                        adInfo.getThirdAdsId(),
                        106,
                        ErrorFactory.build(
                                adInfo.getAppId(),
                                adInfo.getChannelIdentifier(),
                                106,
                                "unknown error " + e.getMessage()
                        ),
                        false
                );
                Logger.error(
                        tag,
                        new ErrorInfo(106, "unknown error " + e.getMessage())
                );
            } catch (InstantiationException e) {
                reporter.reportError(
                        adInfo.getChannelIdentifier(),
                        slotId,
                        adInfo.getThirdAppId(),
                        adInfo.getThirdAdsId(),
                        106,
                        ErrorFactory.build(
                                adInfo.getAppId(),
                                adInfo.getChannelIdentifier(),
                                106,
                                "unknown error " + e.getMessage()
                        ),
                        false
                );
                Logger.error(
                        tag,
                        new ErrorInfo(106, "class init error " + e.getMessage())
                );
            }
        } else {
            // loadManager is null when initLoadManager was skipped or failed, so code 105 is
            // reported and nothing is loaded.
            reporter.reportError(
                    adInfo.getChannelIdentifier(),
                    slotId,
                    adInfo.getThirdAppId(),
                    adInfo.getThirdAdsId(),
                    105,
                    ErrorFactory.build(adInfo.getAppId(), adInfo.getChannelIdentifier(), 105, "ad api object null"),
                    false
            );
            Logger.error(tag, new ErrorInfo(105, "ad api object null"));
        }

        return this;
    }

    /**
     * Final and shared by every load this loader starts; its callbacks read adInfo, which
     * loadInterstitialAd has already dereferenced.
     */
    public final KsLoadManager.InterstitialAdListener interstitialListener = new KsLoadManager.InterstitialAdListener() {
        @Override
        public void onError(int code, String msg) {
            // Reports code 107, puts the channel's code and message in the built error, and passes
            // true as the last argument.
            reporter.reportError(
                    adInfo.getChannelIdentifier(),
                    slotId,
                    adInfo.getThirdAppId(),
                    adInfo.getThirdAdsId(),
                    107,
                    ErrorFactory.build(adInfo.getAppId(), adInfo.getChannelIdentifier(), code, msg),
                    true
            );
            // The log keeps 107 and prints the channel's values, so onError(40003, "no fill") logs
            // "onError: on ad error, 40003, no fill".
            Logger.error(
                    tag,
                    new ErrorInfo(107, String.format("onError: on ad error, %d, %s", code, msg))
            );
        }

        @Override
        public void onRequestResult(int adNumber) {
            // The ad count is only logged, and only when reportRequestResult returns true; nothing
            // reaches the callback here.
            if (reporter.reportRequestResult(
                    adInfo.getChannelIdentifier(),
                    slotId,
                    adInfo.getThirdAppId(),
                    adInfo.getThirdAdsId()
            )) {
                Logger.debug(tag, "onRequestResult:adNumber=" + adNumber);
            }
        }

        @Override
        public void onInterstitialAdLoad(List<KsInterstitialAd> list) {
            Logger.debug(tag, "onInterstitialAdLoad");

            // A null or empty result is dropped without a report or a callback.
            if (list == null || list.size() <= 0) {
                return;
            }

            // Only the first ad is used and any others in the list are ignored; a null first entry
            // ends the load silently.
            KsInterstitialAd ksInterstitialAd = list.get(0);
            if (ksInterstitialAd == null) {
                return;
            }


            //设置插屏广告的交互监听器
            ksInterstitialAd.setAdInteractionListener(interListener);

            //配置插屏广告的视频播放页配置参数
            KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder().build();

            // interListener is attached before the show, so events raised by showing are
            // forwarded. The ad is shown with a default play config only when reportLoaded returns
            // true; a false answer leaves it loaded but never shown.
            if (reporter.reportLoaded(
                    adInfo.getChannelIdentifier(),
                    slotId,
                    adInfo.getThirdAppId(),
                    adInfo.getThirdAdsId()
            )) {
                ksInterstitialAd.showInterstitialAd(activity, playConfig);
            }
        }

        // One instance serves every ad this listener loads. It forwards clicks, shows and closes
        // to the callback and only logs the other events.
        KsInterstitialAd.AdInteractionListener interListener = new KsInterstitialAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
                Logger.debug(tag, "onAdClicked");
                if (listener != null) {
                    listener.onAdClicked(adInfo);
                }
            }

            // Dismissal is only logged; the callback's close notice comes from onAdClosed.
            @Override
            public void onPageDismiss() {
                Logger.debug(tag, "onPageDismiss");
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                // The report uses 107 and builds the error from the player's code. extra is an int
                // printed through %s, so code 1 and extra -38 give "onVideoPlayError: on ad error,
                // 1, -38".
                reporter.reportError(
                        adInfo.getChannelIdentifier(),
                        slotId,
                        adInfo.getThirdAppId(),
                        adInfo.getThirdAdsId(),
                        107,
                        ErrorFactory.build(
                                adInfo.getAppId(),
                                adInfo.getChannelIdentifier(),
                                code,
                                String.format("onVideoPlayError: on ad error, %d, %s", code, extra)
                        ),
                        true
                );
                Logger.error(
                        tag,
                        new ErrorInfo(
                                107,
                                String.format("onVideoPlayError: on ad error, %d, %s", code, extra)
                        )
                );
            }

            // Video start and end are only logged; the callback is not told.
            @Override
            public void onVideoPlayEnd() {
                Logger.debug(tag, "onVideoPlayEnd");

            }

            @Override
            public void onVideoPlayStart() {
                Logger.debug(tag, "onVideoPlayStart");
            }

            // A skip is only logged; the callback hears no skip event.
            @Override
            public void onSkippedAd() {
                Logger.debug(tag, "onSkippedAd");
            }

            @Override
            public void onAdShow() {
                Logger.debug(tag, "onAdShow");
                if (listener != null) {
                    listener.onAdShown(adInfo);
                }
            }

            @Override
            public void onAdClosed() {
                Logger.debug(tag, "onAdClosed");
                if (listener != null) {
                    listener.onAdClosed(adInfo);
                }
            }
        };
    };
}
