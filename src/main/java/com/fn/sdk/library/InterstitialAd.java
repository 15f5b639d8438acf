/*
 * Loads an interstitial ad through one shared instance. load stores the activity, ad id and
 * listener, clears orderId and calls requestAd; requestAd passes null as the container.
 * handleResponse turns each strategy entry into an AdInfo for the shared ChannelManager. The
 * InterstitialCallback reports request, click, exposure and error events through
 * Interstitial.report and passes codes 1 to 6 to sendMessage. handler then turns those codes into
 * calls on FnInterstitialAdListener on its own thread.
 */
package com.fn.sdk.library;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.fn.sdk.api.interstitial.FnInterstitialAdListener;
import com.fn.sdk.httpapi.ad.interstitial.Interstitial;
import com.fn.sdk.httpapi.ad.interstitial.InterstitialRequestResponse.InterstitialRequestResponse;

import java.util.ArrayList;
import java.util.List;

public class InterstitialAd extends BaseAdManager<FnInterstitialAdListener> {

    public Activity activity;
    public String adId;

    public FnInterstitialAdListener listener;

    /**
     * Empty until handleResponse stores a response's order id, and load clears it again; onError
     * reports to Interstitial only while it is non-empty.
     */
    public String orderId = "";

    public static InterstitialAd api;

    /**
     * Created with the instance, so it binds to the Looper of the constructing thread. Codes map
     * to 1 onCached, 2 onOpen, 3 onExposure, 4 onClick, 5 onClose and 6 onError. Unknown codes are
     * ignored, and a null listener drops the event.
     */
    public final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (listener != null) {
                        listener.onCached();
                    }
                    break;
                case 2:
                    if (listener != null) {
                        listener.onOpen();
                    }
                    break;
                case 3:
                    if (listener != null) {
                        listener.onExposure();
                    }
                    break;
                case 4:
                    if (listener != null) {
                        listener.onClick();
                    }
                    break;
                case 5:
                    if (listener != null) {
                        listener.onClose();
                    }
                    break;
                case 6:
                    // Code 6 is sent only from onError and onFailure below, each with an
                    // ErrorInfo2.
                    ErrorInfo2 info = (ErrorInfo2) msg.obj;
                    if (listener != null) {
                        listener.onError(info.getCode(), info.getMessage());
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    public static InterstitialAd getInstance() {
        if (api == null) {
            api = new InterstitialAd();
        }
        return api;
    }


    public void load(Activity activity, ViewGroup container, String adId, FnInterstitialAdListener listener) {
        this.activity = activity;
        this.adId = adId;
        this.listener = listener;
        this.orderId = "";
        this.requestAd();
    }

    /**
     * An error reply goes through callback.onError, which may report to Interstitial; a failure
     * goes through callback.onFailure, which only notifies the listener.
     */
    public final void requestAd() {
        Interstitial.request(activity, adId, new RequestCallback<InterstitialRequestResponse>() {
            @Override
            public void onSuccess(InterstitialRequestResponse interstitialRequestResponse, String message) {
                handleResponse(interstitialRequestResponse, message, activity, null, callback);
            }

            @Override
            public void onError(int errCode, String errMessage) {
                callback.onError(errCode, errMessage);//发送回调
            }

            @Override
            public void onFailure(int errCode, String errMessage) {
                callback.onFailure(errCode, errMessage);//发送回调
            }
        });
    }


    /**
     * A null response gives error 107. Otherwise orderId is set before the loop, because each
     * AdInfo carries it. If the strategy list then proves empty, the 110 error is reported with
     * that order id and also passed to the listener.
     */
    public final void handleResponse(InterstitialRequestResponse response, String message, Activity activity, ViewGroup container, InterstitialCallback eventListener) {
        if (response == null) {
            if (eventListener != null) {
                eventListener.onError(107, "ad load error");
            }
            return;
        }

        this.orderId = response.getOrderId();
        List<AdInfo> adList = new ArrayList<>();
        if (response.getStrategyArr() != null && response.getStrategyArr().size() > 0) {
            int strategyCount = response.getStrategyArr().size();
            for (int i = 0; i < strategyCount; i++) {
                InterstitialRequestResponse.StrategyArrDTO strategy = response.getStrategyArr().get(i);
                // One AdInfo per entry, with the channel identifier used twice and the same 5000L
                // for each.
                AdInfo info = new AdInfo(strategy.getChannelIdentifier(), strategy.getChannelIdentifier(),
                        "", strategy.getSecretKey(), strategy.getThirdAppId(), strategy.getThirdAdsId(), orderId,
                        5000L);
                adList.add(info);
            }

            // The parameters, the AdInfo list, the "interstitialAd" tag and this callback go to
            // the shared ChannelManager before start().
            StrategyParams params = new StrategyParams();
            params.setStrategyIdentifier(response.getStrategyIdentifier());
            params.setParallelNumber(response.getParallelNumber());

            // 拉起广告
            ChannelManager
                    .getInstance()
                    .setStrategyParams(params)
                    .init(activity, container, adList, "interstitialAd", eventListener)
                    .start();

        } else {
            if (eventListener != null) {
                eventListener.onError(110, "strategy data empty");
            }
        }

    }

    public final InterstitialCallback callback = new InterstitialCallback() {

        @Override
        public void onFailure(int errCode, String errMessage) {
            // Unlike onError, this makes no Interstitial.report call, even when orderId is set.
            sendMessage(handler, 6, new ErrorInfo2(errCode, errMessage));
        }

        @Override
        public void onAdLoaded(AdInfo adInfo) {
            // Reports the request only; the listener gets no event for it.
            Interstitial.report(Interstitial.REPORT_REQUEST, new ReportData(adInfo));
        }

        @Override
        public void onAdClicked(AdInfo adInfo) {
            Interstitial.report(Interstitial.REPORT_CLICK, new ReportData(adInfo));
            sendMessage(handler, 4, adInfo);
        }

        @Override
        public void onExposure(AdInfo adInfo) {
            Interstitial.report(Interstitial.REPORT_EXPOSURE, new ReportData(adInfo));
            sendMessage(handler, 3, adInfo);
        }

        @Override
        public void onClose(AdInfo adInfo) {
            sendMessage(handler, 5, adInfo);
        }

        @Override
        public void onCached(AdInfo adInfo) {
            sendMessage(handler, 1, adInfo);
        }

        @Override
        public void onOpen(AdInfo adInfo) {
            sendMessage(handler, 2, adInfo);
        }

        @Override
        public void onError(int code, String message) {
            // TextUtils.isEmpty also treats null as empty, so a response without an order id is
            // never reported here.
            if (!TextUtils.isEmpty(orderId)) {
                Interstitial.report(Interstitial.REPORT_ERROR, new ReportData(orderId, code, message));
            }
            sendMessage(handler, 6, new ErrorInfo2(code, message));
        }
    };

}
