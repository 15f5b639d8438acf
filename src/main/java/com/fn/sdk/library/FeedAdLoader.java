/*
 * Loads feed ads from a channel SDK reached through reflection and hands them to an AdShowListener
 * as FnAdData items. Callers run initLoadManager first, which caches the SDK's load manager. They
 * then run loadFeedAd, which builds a scene from the third-party ad id and starts the load with
 * feedListener. feedListener either reports the channel's error or, once reporter.reportLoaded
 * agrees, wraps each ad's view in FnAdData with a FeedAdWrapper that forwards shows, clicks and
 * closes. Caught reflection failures go to reporter and the log rather than being thrown.
 */
package com.fn.sdk.library;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.fn.sdk.api.feed.model.FnAdData;
import com.fn.sdk.api.feed.model.FnAdDataListener;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * reporter, findMethod and findConstructor come from AdBase. Each step returns the loader so calls
 * can be chained, as in initLoadManager().loadFeedAd().
 */
public class FeedAdLoader extends AdBase<FeedAdLoader> {
    public String tag = ""; // 日志标签
    public String channelPackage = ""; // 渠道SDK的包名
    public String slotId = "";

    public AdInfo adInfo; //广告位等信息
    public AdShowListener listener;
    public Activity activity;

    public KsLoadManager loadManager;

    /**
     * Only stores its arguments; loadManager stays null until initLoadManager succeeds.
     */
    public FeedAdLoader(
            Activity activity,
            String tag,
            String appId,
            String channelPackage,
            String slotId,
            AdInfo adInfo,
            AdShowListener listener
    ) {
        this.tag = tag;
        this.channelPackage = channelPackage;
        this.activity = activity;
        this.slotId = slotId;
        this.adInfo = adInfo;
        this.listener = listener;
    }

    /**
     * Looks up the manager once: when loadManager is already set, the call does nothing. The class
     * name is channelPackage plus api.KsAdSDK, so com.kwad.sdk gives com.kwad.sdk.api.KsAdSDK. On
     * any caught failure loadManager stays null, and a later loadFeedAd reports code 105 instead
     * of loading.
     */
    public FeedAdLoader initLoadManager() {
        if (loadManager == null) {
            try {
                Method getLoadManagerMethod = findMethod(
                        String.format("%s.%s", channelPackage, "api.KsAdSDK"),
                        "getLoadManager"
                );
                // A null receiver makes this a static call, and the result is cast straight to
                // KsLoadManager.
                loadManager = (KsLoadManager) getLoadManagerMethod.invoke(null);
            } catch (NoSuchMethodException e) {
                // Every catch here reads adInfo, so the loader needs a non-null adInfo before this
                // method runs.
                reporter.reportError(adInfo.getChannelIdentifier(), slotId, adInfo.getThirdAppId(), adInfo.getThirdAdsId(), 106,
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
                                "Channel interface error " + e.getMessage()
                        ),
                        false
                );
                Logger.error(
                        tag,
                        new ErrorInfo(106, "Channel interface error " + e.getMessage())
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
            }
        }


        return this;
    }

    public FeedAdLoader loadFeedAd() {
        // Loads only when adInfo exists and its third-party ad id is non-empty. Otherwise the
        // outer else reports code 107 with true as the last argument, while the 105 and 106 paths
        // pass false.
        if (adInfo != null && !TextUtils.isEmpty(adInfo.getThirdAdsId())) {
            if (loadManager != null) {
                try {
                    // 配置请求信息
                    Constructor<?> sceneBuilderConstructor = findConstructor(
                            String.format("%s.%s", channelPackage, "api.KsScene$Builder"),
                            long.class
                    );
                    // The id is parsed with Long.valueOf for the long constructor, so "12345"
                    // becomes 12345L. A non-numeric id throws NumberFormatException, which none of
                    // the catches below handle.
                    KsScene scene = ((KsScene.Builder) sceneBuilderConstructor
                            .newInstance(Long.valueOf(adInfo.getThirdAdsId()))).build();

                    // 发起请求，通过KSLoadManager中的回调返回广告组件实例
                    loadManager.loadConfigFeedAd(scene, feedListener);
                } catch (NoSuchMethodException e) {
                    reporter.reportError(adInfo.getChannelIdentifier(), slotId, adInfo.getThirdAppId(), adInfo.getThirdAdsId(), 106,
                            ErrorFactory.build(
                                    adInfo.getAppId(), adInfo.getChannelIdentifier(), 106,
                                    "No channel package at present"
                            ), false
                    );
                    Logger.error(
                            tag,
                            new ErrorInfo(106, "No channel package at present " + e.getMessage())
                    );
                } catch (ClassNotFoundException e) {
                    reporter.reportError(adInfo.getChannelIdentifier(), slotId, adInfo.getThirdAppId(), adInfo.getThirdAdsId(), 106,
                            ErrorFactory.build(
                                    adInfo.getAppId(), adInfo.getChannelIdentifier(), 106,
                                    "Channel interface error" + e.getMessage()
                            ), false
                    );
                    Logger.error(
                            tag,
                            new ErrorInfo(106, "Channel interface error " + e.getMessage())
                    );
                } catch (IllegalAccessException | InvocationTargetException e) {
                    reporter.reportError(adInfo.getChannelIdentifier(), slotId, adInfo.getThirdAppId(), adInfo.getThirdAdsId(), 106,
                            ErrorFactory.build(
                                    adInfo.getAppId(), adInfo.getChannelIdentifier(), 106,
                                    "unknown error " + e.getMessage()
                            ), false
                    );
                    Logger.error(
                            tag,
                            new ErrorInfo(106, "unknown error " + e.getMessage())
                    );
                } catch (InstantiationException e) {
                    reporter.reportError(adInfo.getChannelIdentifier(), slotId, adInfo.getThirdAppId(), adInfo.getThirdAdsId(), 106,
                            ErrorFactory.build(
                                    adInfo.getAppId(), adInfo.getChannelIdentifier(), 106,
                                    "api init error " + e.getMessage()
                            ), false
                    );
                    Logger.error(
                            tag,
                            new ErrorInfo(106, "class init error " + e.getMessage())
                    );
                }
            } else {
                // Reached when initLoadManager was never called or failed, leaving loadManager
                // null.
                reporter.reportError(
                        adInfo.getChannelIdentifier(),
                        slotId,
                        adInfo.getThirdAppId(),
                        adInfo.getThirdAdsId(),
                        105,
                        ErrorFactory.build(
                                adInfo.getAppId(),
                                adInfo.getChannelIdentifier(),
                                106,
                                "ad api object null"
                        ),
                        false
                );
                Logger.error(tag,
                        new ErrorInfo(105, "ad api object null")
                );
            }
        } else {
            // Without adInfo, tag and channelPackage are passed where the app id and channel
            // identifier go in the built error.
            if (adInfo != null) {
                reporter.reportError(adInfo.getChannelIdentifier(), slotId, adInfo.getThirdAppId(), adInfo.getThirdAdsId(), 107,
                        ErrorFactory.build(adInfo.getAppId(), adInfo.getChannelIdentifier(), 107, "adId empty error"), true
                );
            } else {
                reporter.reportError(null, slotId, null, null, 107, ErrorFactory.build(tag, channelPackage, 107, "adId empty error"), true);
            }
            // Logged through logError without the tag, unlike the other error paths.
            Logger.logError(new ErrorInfo(107, "adId empty error"));
        }

        return this;
    }

    /**
     * Wraps one loaded ad. render only attaches an interaction listener, which forwards shows,
     * clicks and closes to the loader's listener with this loader's adInfo.
     */
    public class FeedAdWrapper implements FnAdDataListener {
        /**
         * The channel ad that render attaches its interaction listener to.
         */
        public KsFeedAd feedAd;

        public FeedAdWrapper(KsFeedAd feedAd) {
            this.feedAd = feedAd;
        }

        @Override
        public void render() {
            // The anonymous listener reads the loader's listener and adInfo when each event fires,
            // so it sees their values at that time, and it skips forwarding whenever listener is
            // null.
            feedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {

                @Override
                public void onAdClicked() {
                    Logger.debug(tag, "onAdClicked");
                    if (listener != null) {
                        listener.onAdClicked(adInfo);
                    }
                }

                @Override
                public void onAdShow() {
                    Logger.debug(tag, "onAdShow");
                    if (listener != null) {
                        listener.onAdShown(adInfo);
                    }
                }

                @Override
                public void onDislikeClicked() {
                    // The channel's close button: the ad is closed.
                    Logger.debug(tag, "onDislikeClicked");
                    if (listener != null) {
                        listener.onAdClosed(adInfo);
                    }
                }
            });
        }
    }

    /**
     * Created with the loader and passed to every loadConfigFeedAd call. Its callbacks read adInfo
     * without a null check, which holds because loadFeedAd starts a load only after checking
     * adInfo.
     */
    public final KsLoadManager.FeedAdListener feedListener = new KsLoadManager.FeedAdListener() {

        @Override
        public void onError(int i, String s) {
            // The report always carries code 107, while i and s go into the built error. For
            // example, onError(40003, "no ad") reports 107 with an error built from 40003 and "no
            // ad".
            reporter.reportError(
                    adInfo.getChannelIdentifier(),
                    slotId,
                    adInfo.getThirdAppId(),
                    adInfo.getThirdAdsId(),
                    107,
                    ErrorFactory.build(
                            adInfo.getAppId(),
                            adInfo.getChannelIdentifier(),
                            i,
                            s
                    ),
                    true
            );
            Logger.error(
                    tag,
                    new ErrorInfo(107, String.format("onError: on ad error, %d, %s", i, s))
            );
        }

        @Override
        public void onFeedAdLoad(List<KsFeedAd> list) {
            Logger.debug(tag, "onFeedAdLoad");

            // A null or empty list does nothing: no report is made and the listener is not called.
            if (list != null && list.size() > 0) {
                // Views are built, and handed to the listener, only when reportLoaded returns true.
                if (reporter.reportLoaded(
                        adInfo.getChannelIdentifier(),
                        slotId,
                        adInfo.getThirdAppId(),
                        adInfo.getThirdAdsId()
                )) {
                    List<FnAdData> adDataList = new ArrayList<>();
                    for (KsFeedAd ad : list) {
                        // Each view is built against the stored activity, and each FnAdData gets
                        // null as its second argument and a fresh wrapper for its own ad.
                        View view = ad.getFeedView(activity);
                        adDataList.add(new FnAdData(view, null, new FeedAdWrapper(ad)));
                    }
                    if (listener != null) {
                        // The listener gets all loaded ads in one call, in the order the channel
                        // returned them.
                        listener.onAdLoaded(adInfo, adDataList);
                    }
                }
            }
        }
    };
}
