/*
 * Loads a banner ad through one shared instance. load stores the activity, container, ad id and
 * listener, clears orderId and calls requestAd, whose result reaches handleResponse.
 * handleResponse turns each strategy entry into an AdInfo and starts the shared ChannelManager
 * with callback. callback reports events through Banner.report and passes numbered codes to
 * sendMessage. dispatchMessage turns those codes into calls on the caller's FnBannerAdListener.
 * The listener field is read only when a message is handled, so after a second load, later events
 * go to the newer listener.
 */
package com.fn.sdk.library;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.fn.sdk.api.banner.FnBannerAdListener;
import com.fn.sdk.httpapi.ad.banner.Banner;
import com.fn.sdk.httpapi.ad.banner.BannerRequestResponse.BannerRequestResponse;

import java.util.ArrayList;
import java.util.List;

public class BannerAd extends BaseAdManager<FnBannerAdListener> {

    public Activity activity;
    public ViewGroup container;
    public FnBannerAdListener listener;
    /**
     * Filled on the first getInstance call and returned on every later one; the constructor is
     * public, so other instances can still be made.
     */
    public static BannerAd instance;

    public BannerAd() {
        // Handler(Callback) binds to the Looper of the constructing thread, so messages are
        // dispatched on that thread, which must have a Looper.
        this.handler = new Handler(msg -> dispatchMessage(msg));
    }

    public static BannerAd getInstance() {
        if (instance == null) {
            instance = new BannerAd();
        }
        return instance;
    }

    public String adId;
    /**
     * Emptied at each load, so errors before that load's response are not reported.
     */
    public String orderId = "";

    public void load(Activity activity, ViewGroup container, String adId, FnBannerAdListener listener) {
        this.activity = activity;
        this.container = container;
        this.adId = adId;
        this.listener = listener;
        this.orderId = "";
        this.requestAd();
    }


    public Handler handler;
    public final AdEventListener callback;


    {
        // Runs before the constructor body, so handler is still unset here; the methods read
        // handler only when an event arrives.
        callback = new AdEventListener() {
            @Override
            public void onAdLoaded(AdInfo adInfo) {
                // Reports the request only; no message reaches the listener for this event.
                Banner.report(Banner.REPORT_REQUEST, new ReportData(adInfo));
            }

            @Override
            public void onAdShown(AdInfo adInfo) {
                Banner.report(Banner.REPORT_EXPOSURE, new ReportData(adInfo));
                sendMessage(handler, 2, adInfo);
            }

            @Override
            public void onAdDismissed(AdInfo adInfo) {
                Banner.report(Banner.REPORT_CLICK, new ReportData(adInfo));
                sendMessage(handler, 4, adInfo);
            }

            @Override
            public void onAdClosed(AdInfo adInfo) {
                sendMessage(handler, 3, adInfo);
            }

            @Override
            public void onAdSkipped(AdInfo adInfo) {
                sendMessage(handler, 1, adInfo);
            }

            @Override
            public void onError(int code, String message) {
                // TextUtils.isEmpty treats null like empty, so a response without an order id also
                // skips the report; the listener still gets code 5 either way.
                if (!TextUtils.isEmpty(orderId)) {
                    Banner.report(Banner.REPORT_ERROR, new ReportData(orderId, code, message));
                }
                sendMessage(handler, 5, new ErrorInfo2(code, message));
            }
        };
    }

    /**
     * Codes map to listener calls: 1 onReceive, 2 onExposure, 3 onClosed, 4 onClicked, and 5
     * onError with the ErrorInfo2 from msg.obj. Any other code gives onError(-1), and a null
     * listener drops the event.
     */
    private boolean dispatchMessage(Message msg) {
        switch (msg.what) {
            case 1://加载成功
                if (listener != null) {
                    listener.onReceive();
                }
                break;
            case 2://展示成功
                if (listener != null) {
                    listener.onExposure();
                }
                break;
            case 3://关闭
                if (listener != null) {
                    listener.onClosed();
                }
                break;
            case 4://点击
                if (listener != null) {
                    listener.onClicked();
                }
                break;
            case 5://加载失败
                ErrorInfo2 info = (ErrorInfo2) msg.obj;
                if (listener != null) {
                    listener.onError(info.getCode(), info.getMessage());
                }
                break;
            default:
                if (listener != null) {
                    listener.onError(-1, "unKnow api handler");
                }
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well; on a plain Handler
        // that does nothing.
        return false;
    }

    /**
     * A null response yields error 107. Otherwise orderId is stored first, because every AdInfo
     * built below carries it, and an empty or missing strategy list then yields 110. Example: an
     * order id with zero strategies sets orderId, so onError(110) is reported through
     * Banner.report and reaches the listener as code 5.
     */
    public final void handleResponse(BannerRequestResponse response, String message, Activity activity, ViewGroup container, AdEventListener eventListener) {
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
                BannerRequestResponse.StrategyArrDTO strategy = response.getStrategyArr().get(i);
                // One AdInfo per entry: the channel identifier is passed for both of the first two
                // arguments, and every entry gets the same 5000L.
                AdInfo info = new AdInfo(strategy.getChannelIdentifier(), strategy.getChannelIdentifier(),
                        "", strategy.getSecretKey(), strategy.getThirdAppId(), strategy.getThirdAdsId(), orderId,
                        5000L);
                adList.add(info);
            }

            // The strategy identifier and parallel number go to the shared ChannelManager,
            // together with the list, the "bannerAd" tag and eventListener, before start().
            StrategyParams params = new StrategyParams();
            params.setStrategyIdentifier(response.getStrategyIdentifier());
            params.setParallelNumber(response.getParallelNumber());

            // 拉起广告
            ChannelManager
                    .getInstance()
                    .setStrategyParams(params)
                    .init(activity, container, adList, "bannerAd", eventListener)
                    .start();

        } else {
            if (eventListener != null) {
                eventListener.onError(110, "strategy data empty");
            }
        }

    }

    /**
     * onFailure and onError are handled alike through callback.onError. Called directly rather
     * than through load, this keeps the previous orderId.
     */
    public final void requestAd() {
        Banner.request(activity, adId, new RequestCallback<BannerRequestResponse>() {
            @Override
            public void onFailure(int errCode, String errMessage) {
                callback.onError(errCode, errMessage);//发送回调
            }

            @Override
            public void onSuccess(BannerRequestResponse bannerRequestResponse, String message) {
                handleResponse(bannerRequestResponse, message, activity, container, callback);
            }

            @Override
            public void onError(int errCode, String errMessage) {
                callback.onError(errCode, errMessage);//发送回调
            }
        });
    }
}
