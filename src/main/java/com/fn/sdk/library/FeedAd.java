/*
 * Runs one feed-ad load through a single shared instance. load stores the activity, ad id and
 * listener, and requests a strategy. handleResponse turns the reply into AdInfos and starts
 * ChannelManager with callback. callback reports each channel event and posts it to handler, which
 * calls the listener. orderId links them: it is set from the reply and read by error reports. A
 * second load replaces the listener of a running one.
 */
package com.fn.sdk.library;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import com.fn.sdk.api.feed.FnFeedAdListener;
import com.fn.sdk.api.feed.model.FnAdData;
import com.fn.sdk.httpapi.ad.feed.Feed;
import com.fn.sdk.httpapi.ad.feed.FeedRequestResponse.FeedRequestResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Feed flow, same shape as the banner flow: request a strategy, build one AdInfo per strategy
 * entry and hand the list to ChannelManager, which runs FeedAdLoader for "feedAd". Channel events
 * are reported, then posted to the handler so the listener runs on the handler's thread.
 */
public class FeedAd extends BaseAdManager<FnFeedAdListener> {

    public Activity activity;
    public String adId;
    public FnFeedAdListener listener;
    /**
     * Empty until a strategy reply arrives; onError uses this to skip the server report.
     */
    public String orderId = "";
    public static FeedAd instance;

    /**
     * Lazily created single instance; each load replaces the activity, adId and listener.
     */
    public static FeedAd getInstance() {
        if (instance == null) {
            instance = new FeedAd();
        }
        return instance;
    }

    public void load(Activity activity, String adId, FnFeedAdListener listener) {
        this.activity = activity;
        this.adId = adId;
        this.listener = listener;
        // Cleared so an error before this load's reply is not reported under the previous load's
        // order.
        this.orderId = "";
        this.requestAd();
    }

    /**
     * Binds to the Looper of the thread constructing the instance. Codes: 1 loaded, 2 exposure,
     * 3 click, 4 close, 5 error.
     */
    @SuppressWarnings("unchecked")
    public final Handler handler = new Handler(msg -> {
        // With no listener, messages are dropped.
        if (listener != null) {
            switch (msg.what) {
                case 1:
                    listener.onLoaded((List<FnAdData>) msg.obj);
                    break;
                case 2:
                    listener.onExposure();
                    break;
                case 3:
                    listener.onClick();
                    break;
                case 4:
                    listener.onClose();
                    break;
                case 5:
                    ErrorInfo2 info = (ErrorInfo2) msg.obj;
                    listener.onError(info.getCode(), info.getMessage());
                    break;
                default:
                    break;
            }
        }
        // Returning false lets Handler go on to its own handleMessage, which is not overridden
        // here.
        return false;
    });

    public final AdShowListener callback = new AdShowListener() {
        @Override
        public void onAdLoaded(AdInfo adInfo, List<FnAdData> dataList) {
            Feed.report(Feed.REPORT_REQUEST, new ReportData(adInfo));
            sendMessage(handler, 1, dataList);
        }

        @Override
        public void onAdShown(AdInfo adInfo) {
            Feed.report(Feed.REPORT_EXPOSURE, new ReportData(adInfo));
            sendMessage(handler, 2, adInfo);
        }

        @Override
        public void onAdClicked(AdInfo adInfo) {
            Feed.report(Feed.REPORT_CLICK, new ReportData(adInfo));
            sendMessage(handler, 3, adInfo);
        }

        @Override
        public void onAdClosed(AdInfo adInfo) {
            // Closing is only passed to the listener; no report is sent.
            sendMessage(handler, 4, adInfo);
        }

        @Override
        public void onError(int code, String message) {
            // A failure before any strategy reply (codes 102, network errors) reaches the listener
            // but not the server.
            if (!TextUtils.isEmpty(orderId)) {
                Feed.report(Feed.REPORT_ERROR, new ReportData(orderId, code, message));
            }
            sendMessage(handler, 5, new ErrorInfo2(code, message));
        }
    };

    public final void requestAd() {
        Feed.request(activity, adId, new RequestCallback<FeedRequestResponse>() {
            @Override
            public void onSuccess(FeedRequestResponse response, String message) {
                // HttpClient runs this on its pool thread, so parsing and the channel start happen
                // there; only the listener calls move to handler's thread.
                handleResponse(response);
            }

            @Override
            public void onError(int errCode, String errMessage) {
                // Server errors and transport failures both reach the listener as message 5.
                callback.onError(errCode, errMessage);
            }

            @Override
            public void onFailure(int errCode, String errMessage) {
                callback.onError(errCode, errMessage);
            }
        });
    }

    public final void handleResponse(FeedRequestResponse response) {
        if (response == null) {
            callback.onError(107, "ad load error");
            return;
        }
        this.orderId = response.getOrderId();
        // A null or empty strategy list fails with 110 and starts no channel.
        if (response.getStrategyArr() != null && response.getStrategyArr().size() > 0) {
            List<AdInfo> adList = new ArrayList<>();
            for (FeedRequestResponse.StrategyArrDTO strategy : response.getStrategyArr()) {
                // The channel identifier fills both the channel id and the package, so
                // ChannelManager runs FeedAdLoader only for "com.kwad.sdk" and fails any other
                // entry with 106.
                adList.add(new AdInfo(strategy.getChannelIdentifier(), strategy.getChannelIdentifier(),
                        "", strategy.getSecretKey(), strategy.getThirdAppId(), strategy.getThirdAdsId(), orderId,
                        5000L));
            }
            StrategyParams params = new StrategyParams();
            params.setStrategyIdentifier(response.getStrategyIdentifier());
            // Run.start treats 0 or less as 1; with three entries and 2, two channels start at
            // once and the third only after one fails.
            params.setParallelNumber(response.getParallelNumber());
            ChannelManager.getInstance().setStrategyParams(params).init(activity, null, adList, "feedAd", callback).start();
        } else {
            callback.onError(110, "strategy data empty");
        }
    }
}
