/*
 * Runs a splash-ad load in the same way as the reward path, with its own endpoint, message codes
 * and listener. load stores the activity, container, ad id and listener and asks the Splash
 * service for a strategy. Each strategy becomes an AdInfo, and the whole list goes with the
 * container to ChannelManager under the splashAd tag. Channel events come back through the
 * callback field. The callback reports load requests, clicks, exposures and errors to the Splash
 * service and posts events to the handler, which calls the listener on its own thread.
 */
package com.fn.sdk.library;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.fn.sdk.api.splash.FnSplashAdListener;
import com.fn.sdk.httpapi.ad.splash.Splash;
import com.fn.sdk.httpapi.ad.splash.SplashRequestResponse.SplashRequestResponse;

import java.util.ArrayList;
import java.util.List;

public class SplashAdManager extends BaseAdManager<FnSplashAdListener> {
    private Activity activity;
    private ViewGroup container;
    private String adId;
    private FnSplashAdListener listener;
    /**
     * Starts empty rather than null, and TextUtils.isEmpty treats both the same, so no error is
     * reported to the server before the first response sets it.
     */
    private String orderId = "";
    private static SplashAdManager instance;

    public static SplashAdManager getInstance() {
        if (instance == null) {
            instance = new SplashAdManager();
        }
        return instance;
    }

    public void load(Activity activity, ViewGroup container, String adId, FnSplashAdListener listener) {
        this.activity = activity;
        this.container = container;
        this.adId = adId;
        this.listener = listener;
        this.orderId = "";
        requestAd();
    }

    private void requestAd() {
        Splash.request(activity, adId, new RequestCallback<SplashRequestResponse>() {
            @Override
            public void onFailure(int code, String msg) {
                callback.onFailure(code, msg);
            }

            @Override
            public void onSuccess(SplashRequestResponse data, String msg) {
                handleResponse(data, msg, activity, container, callback);
            }

            @Override
            public void onError(int code, String msg) {
                callback.onError(code, msg);
            }
        });
    }

    /**
     * Null data gives code 107, and an absent or empty strategy list gives code 110. orderId is
     * set before the list check, so only the 110 case is reported to the server with an order. No
     * channel id or position id override is applied here, so each AdInfo keeps the server's
     * values.
     */
    private void handleResponse(SplashRequestResponse data, String msg, Activity activity, ViewGroup container, SplashAdCallback callback) {
        if (data == null) {
            if (callback != null) {
                callback.onError(107, "ad load error");
            }
            return;
        }
        this.orderId = data.getOrderId();
        List<AdInfo> adInfos = new ArrayList<>();
        if (data.getStrategyArr() != null && data.getStrategyArr().size() > 0) {
            int strategyCount = data.getStrategyArr().size();
            for (int i = 0; i < strategyCount; i++) {
                SplashRequestResponse.StrategyArrDTO strategy = data.getStrategyArr().get(i);
                // Each entry repeats the channel identifier in its first two arguments and carries
                // this load's orderId and the value 5000L.
                AdInfo adInfo = new AdInfo(strategy.getChannelIdentifier(), strategy.getChannelIdentifier(), "",
                        strategy.getSecretKey(),
                        strategy.getThirdAppId(), strategy.getThirdAdsId(), orderId, 5000L);
                adInfos.add(adInfo);
            }
            StrategyParams strategyParams = new StrategyParams();
            strategyParams.setStrategyIdentifier(data.getStrategyIdentifier());
            strategyParams.setParallelNumber(data.getParallelNumber());
            ChannelManager.getInstance().strategy(strategyParams).request(activity, container, adInfos, "splashAd", callback).start();
        } else {
            if (callback != null) {
                callback.onError(110, "strategy data empty");
            }
        }
    }

    // Message codes: 1 close, 2 click, 3 exposure, 4 loaded, 5 error
    private final Handler handler = new Handler(new Handler.Callback() {
        // The Handler binds to the creating thread's looper, so listener calls run there whichever
        // thread posted the message.
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (listener != null) {
                        listener.onClose();
                    }
                    break;
                case 2:
                    if (listener != null) {
                        listener.onClick();
                    }
                    break;
                case 3:
                    if (listener != null) {
                        listener.onExposure();
                    }
                    break;
                case 4:
                    if (listener != null) {
                        listener.onLoaded();
                    }
                    break;
                case 5:
                    // Code 5 is only posted with an ErrorInfo2, from onFailure or onError, and
                    // this cast relies on that.
                    ErrorInfo2 errorInfo = (ErrorInfo2) msg.obj;
                    if (listener != null) {
                        listener.onError(errorInfo.getCode(), errorInfo.getMessage());
                    }
                    break;
                // An unexpected code reaches the listener as error -1 rather than being dropped.
                default:
                    if (listener != null) {
                        listener.onError(-1, "unKnow api handler");
                    }
                    break;
            }
            return false;
        }
    });

    /**
     * onLoadReport only reports to the server and posts nothing. onFailure posts an error without
     * the server report that onError makes when an order exists.
     */
    private final SplashAdCallback callback = new SplashAdCallback() {
        @Override
        public void onFailure(int code, String msg) {
            sendMessage(handler, 5, new ErrorInfo2(code, msg));
        }

        @Override
        public void onLoadReport(AdInfo adInfo) {
            Splash.report(Splash.REPORT_REQUEST, new ReportData(adInfo));
        }

        @Override
        public void onClick(AdInfo adInfo) {
            Splash.report(Splash.REPORT_CLICK, new ReportData(adInfo));
            sendMessage(handler, 2, adInfo);
        }

        @Override
        public void onExposure(AdInfo adInfo) {
            Splash.report(Splash.REPORT_EXPOSURE, new ReportData(adInfo));
            sendMessage(handler, 3, adInfo);
        }

        @Override
        public void onClose(AdInfo adInfo) {
            sendMessage(handler, 1, adInfo);
        }

        @Override
        public void onLoaded(AdInfo adInfo) {
            sendMessage(handler, 4, adInfo);
        }

        @Override
        public void onError(int code, String msg) {
            // orderId is cleared by each load and set from its response, so errors before that
            // response only reach the listener.
            if (!TextUtils.isEmpty(orderId)) {
                Splash.report(Splash.REPORT_ERROR, new ReportData(orderId, code, msg));
            }
            sendMessage(handler, 5, new ErrorInfo2(code, msg));
        }
    };


}
