package com.fn.sdk.library;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.List;

/**
 * Runs a strategy: asks the channels of its AdInfos in order, parallelNumber at a time (at least
 * one), starting the next one each time a channel fails. The first channel to load wins; when
 * every channel has failed, the last error goes to the callback's onError. A channel is picked by
 * the ad type and the AdInfo's channel package (the Oneway SDK for rewarded and interstitial ads,
 * the Kuaishou SDK for interstitial and feed ads); any other pair fails with 106.
 * strategy/setStrategyParams and request/init are the same calls.
 */
public class ChannelManager {
    public static final String KS_PACKAGE = "com.kwad.sdk";
    private static ChannelManager instance;
    private StrategyParams strategyParams;
    private Run run;

    public static ChannelManager getInstance() {
        if (instance == null) {
            instance = new ChannelManager();
        }
        return instance;
    }

    public ChannelManager strategy(StrategyParams strategyParams) {
        this.strategyParams = strategyParams;
        return this;
    }

    public ChannelManager setStrategyParams(StrategyParams strategyParams) {
        return strategy(strategyParams);
    }

    public ChannelManager request(Activity activity, ViewGroup container, List<AdInfo> adInfos, String adType, ResultCallback callback) {
        run = new Run(activity, adInfos, adType, callback, strategyParams);
        return this;
    }

    public ChannelManager init(Activity activity, ViewGroup container, List<AdInfo> adInfos, String adType, ResultCallback callback) {
        return request(activity, container, adInfos, adType, callback);
    }

    public void start() {
        run.start();
    }

    /**
     * One strategy run; the channel loaders report to it.
     */
    public static class Run {
        private final Activity activity;
        private final List<AdInfo> adInfos;
        private final String adType;
        private final ResultCallback callback;
        private final StrategyParams params;
        private int next;
        private int failed;
        private boolean finished;

        Run(Activity activity, List<AdInfo> adInfos, String adType, ResultCallback callback, StrategyParams params) {
            this.activity = activity;
            this.adInfos = adInfos;
            this.adType = adType;
            this.callback = callback;
            this.params = params;
        }

        void start() {
            int parallel = params == null ? 1 : Math.max(1, params.getParallelNumber());
            for (int i = 0; i < parallel; i++) {
                startNext();
            }
        }

        private void startNext() {
            AdInfo info;
            synchronized (this) {
                if (finished || next >= adInfos.size()) {
                    return;
                }
                info = adInfos.get(next++);
            }
            String pkg = info.getChannelPackage();
            String position = info.getPositionId();
            boolean oneway = SdkInfo.getPackageName().equals(pkg);
            if (oneway && "rewardAd".equals(adType)) {
                new OnewayRewardAd(activity, SdkInfo.getSdkTag(), info.getThirdAppId(), pkg, position, info,
                        (RewardAdCallback) callback).run(this).createAd().loadAd();
            } else if (oneway && "interstitialAd".equals(adType)) {
                new OnewayInterstitialChannel(activity, SdkInfo.getSdkTag(), info.getThirdAppId(), pkg, position, info,
                        (InterstitialCallback) callback).run(this).createAdApi().loadAd();
            } else if (KS_PACKAGE.equals(pkg) && "interstitialAd".equals(adType)) {
                new InterstitialAdLoader(activity, adType + "." + pkg, info.getThirdAppId(), pkg, position, info,
                        (InterstitialCallback) callback).run(this).initLoadManager().loadInterstitialAd();
            } else if (KS_PACKAGE.equals(pkg) && "feedAd".equals(adType)) {
                new FeedAdLoader(activity, adType + "." + pkg, info.getThirdAppId(), pkg, position, info,
                        (AdShowListener) callback).run(this).initLoadManager().loadFeedAd();
            } else {
                reportError(info.getChannelId(), position, info.getThirdAppId(), info.getThirdAdsId(), 106,
                        ErrorFactory.build(adType, info.getChannelId(), 106, "No channel package at present " + pkg), false);
            }
        }

        /**
         * loadError is true when the channel SDK itself answered with the error, false when the
         * channel could not be set up.
         */
        public void reportError(String channelId, String positionId, String appId, String adId, int code, String error, boolean loadError) {
            Logger.error(adType, new ErrorInfo(code, (loadError ? "load: " : "setup: ") + error));
            boolean allFailed;
            synchronized (this) {
                failed++;
                allFailed = !finished && failed >= adInfos.size();
                finished |= allFailed;
            }
            if (allFailed) {
                callback.onError(code, error);
            } else {
                startNext();
            }
        }

        public void reportFailure(String channelId, String positionId, String appId, String adId, int code, String error, boolean loadError) {
            reportError(channelId, positionId, appId, adId, code, error, loadError);
        }

        /**
         * True for the first channel that loads; it may show its ad. Later ones get false.
         */
        public synchronized boolean reportLoaded(String channelId, String positionId, String appId, String adId) {
            if (finished) {
                return false;
            }
            finished = true;
            return true;
        }

        public boolean reportSuccess(String channelId, String positionId, String appId, String adId) {
            return reportLoaded(channelId, positionId, appId, adId);
        }

        public boolean canShow(String channelId, String positionId, String appId, String adId) {
            return reportLoaded(channelId, positionId, appId, adId);
        }

        public synchronized boolean reportRequestResult(String channelId, String positionId, String appId, String adId) {
            return !finished;
        }
    }
}
