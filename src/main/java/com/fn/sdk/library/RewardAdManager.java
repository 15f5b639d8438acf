/*
 * Drives one rewarded-ad load through the server and the channel layer, and relays its events to
 * the app's listener. load stores the activity, ad id and listener on the shared instance and asks
 * the Reward service for a strategy. The response becomes a list of AdInfo entries that
 * ChannelManager runs under the returned strategy identifier and parallel number. Channel events
 * return through the callback field, which reports some of them to the Reward service and posts
 * each as a numbered message to the handler. The handler turns each message into a listener call.
 * Each new load replaces the previous listener and order.
 */
package com.fn.sdk.library;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.fn.sdk.api.reward.FnRewardAdListener;
import com.fn.sdk.httpapi.ad.reward.Reward;
import com.fn.sdk.httpapi.ad.reward.RewardRequestResponse.RewardRequestResponse;

import java.util.ArrayList;
import java.util.List;

public class RewardAdManager extends BaseAdManager<FnRewardAdListener> {
    private Activity activity;
    private String adId;
    private String orderId;
    private FnRewardAdListener listener;
    private static RewardAdManager instance;

    public static RewardAdManager getInstance() {
        if (instance == null) {
            instance = new RewardAdManager();
        }
        return instance;
    }

    public void load(Activity activity, ViewGroup container, String adId, FnRewardAdListener listener) {
        this.activity = activity;
        this.adId = adId;
        this.listener = listener;
        this.orderId = null;
        requestAd();
    }

    private void requestAd() {
        // Server failures and errors go to the callback field, not straight to the listener, so
        // they take the same handler path as channel errors. onFailure skips the server report
        // that onError makes.
        Reward.request(activity, adId, new RequestCallback<RewardRequestResponse>() {
            @Override
            public void onFailure(int code, String msg) {
                callback.onFailure(code, msg);
            }

            @Override
            public void onSuccess(RewardRequestResponse data, String msg) {
                handleResponse(data, msg, activity, null, callback);
            }

            @Override
            public void onError(int code, String msg) {
                callback.onError(code, msg);
            }
        });
    }

    /**
     * A null response gives code 107, and a missing or empty strategy list gives code 110. orderId
     * is assigned before the list check, so the 110 error is also reported to the server. The 107
     * error is not reported, because orderId is still null from load.
     */
    private void handleResponse(RewardRequestResponse data, String msg, Activity activity, ViewGroup container, RewardAdCallback callback) {
        if (data == null) {
            if (callback != null) {
                callback.onError(107, "ad load error");
            }
            return;
        }
        // orderId is cleared at each load and set here, so it holds this load's order; the
        // error report in callback depends on it.
        this.orderId = data.getOrderId();
        List<AdInfo> adInfos = new ArrayList<>();
        if (data.getStrategyArr() != null && data.getStrategyArr().size() > 0) {
            int strategyCount = data.getStrategyArr().size();
            for (int i = 0; i < strategyCount; i++) {
                RewardRequestResponse.StrategyArrDTO strategy = data.getStrategyArr().get(i);
                // Each strategy becomes one AdInfo: its channel identifier fills the first two
                // arguments, the third is empty, and every entry carries this load's orderId and
                // the same 5000L. A non-empty channel id or position id from the manager's getters
                // overrides the entry's own.
                AdInfo adInfo = new AdInfo(strategy.getChannelIdentifier(), strategy.getChannelIdentifier(), "",
                        strategy.getSecretKey(),
                        strategy.getThirdAppId(), strategy.getThirdAdsId(), orderId, 5000L);
                if (!TextUtils.isEmpty(getChannelId())) {
                    adInfo.setChannelId(getChannelId());
                }
                if (!TextUtils.isEmpty(getPositionId())) {
                    adInfo.setPositionId(getPositionId());
                }
                adInfos.add(adInfo);
            }
            StrategyParams strategyParams = new StrategyParams();
            strategyParams.setStrategyIdentifier(data.getStrategyIdentifier());
            strategyParams.setParallelNumber(data.getParallelNumber());
            // All entries go to ChannelManager as one batch tagged rewardAd, with this manager's
            // callback receiving their events. For example, three strategies with a parallel
            // number of 2 pass three AdInfo entries and the value 2.
            ChannelManager.getInstance().strategy(strategyParams).request(activity, container, adInfos, "rewardAd", callback).start();
        } else {
            if (callback != null) {
                callback.onError(110, "strategy data empty");
            }
        }
    }

    // Message codes: 1 loaded, 2 cached, 3 show, 4 expose, 5 reward, 6 click, 7 complete, 8 close, 9 error
    private final Handler handler = new Handler(new Handler.Callback() {
        // The Handler binds to the looper of the thread that creates the manager, so listener
        // calls run there whichever thread raised the channel event. Each case checks for a null
        // listener and drops the event if there is none.
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (listener != null) {
                        listener.onLoaded();
                    }
                    break;
                case 2:
                    if (listener != null) {
                        listener.onCached();
                    }
                    break;
                case 3:
                    if (listener != null) {
                        listener.onShow();
                    }
                    break;
                case 4:
                    if (listener != null) {
                        listener.onExpose();
                    }
                    break;
                case 5:
                    if (listener != null) {
                        listener.onReward();
                    }
                    break;
                case 6:
                    if (listener != null) {
                        listener.onClick();
                    }
                    break;
                case 7:
                    if (listener != null) {
                        listener.onComplete();
                    }
                    break;
                case 8:
                    if (listener != null) {
                        listener.onClose();
                    }
                    break;
                case 9:
                    // Code 9 is only posted with an ErrorInfo2, built by onFailure or onError, and
                    // this cast relies on that.
                    ErrorInfo2 errorInfo2 = (ErrorInfo2) msg.obj;
                    if (listener != null) {
                        listener.onError(errorInfo2.getCode(), errorInfo2.getMessage());
                    }
                    break;
                default:
                    break;
            }
            // Returning false lets the Handler also run its own handleMessage, which a plain
            // Handler leaves empty.
            return false;
        }
    });

    /**
     * Of these methods, onRewardReport, onClick, onExpose, onReward and onError contact the
     * server. onRewardReport posts no message, so the listener never hears about load requests.
     */
    private final RewardAdCallback callback = new RewardAdCallback() {
        @Override
        public void onFailure(int code, String msg) {
            sendMessage(handler, 9, new ErrorInfo2(code, msg));
        }

        @Override
        public void onRewardReport(AdInfo adInfo) {
            Reward.report(Reward.REPORT_REQUEST, new ReportData(adInfo));
        }

        @Override
        public void onClick(AdInfo adInfo) {
            Reward.report(Reward.REPORT_CLICK, new ReportData(adInfo));
            sendMessage(handler, 6, adInfo);
        }

        @Override
        public void onClose(AdInfo adInfo) {
            sendMessage(handler, 8, adInfo);
        }

        @Override
        public void onLoaded(AdInfo adInfo) {
            sendMessage(handler, 1, adInfo);
        }

        @Override
        public void onCached(AdInfo adInfo) {
            sendMessage(handler, 2, adInfo);
        }

        @Override
        public void onShow(AdInfo adInfo) {
            sendMessage(handler, 3, adInfo);
        }

        @Override
        public void onExpose(AdInfo adInfo) {
            Reward.report(Reward.REPORT_EXPOSURE, new ReportData(adInfo));
            sendMessage(handler, 4, adInfo);
        }

        @Override
        public void onReward(AdInfo adInfo) {
            Reward.report(Reward.REPORT_REWARD, new ReportData(adInfo));
            sendMessage(handler, 5, adInfo);
        }

        @Override
        public void onComplete(AdInfo adInfo) {
            sendMessage(handler, 7, adInfo);
        }

        @Override
        public void onError(int code, String msg) {
            // orderId is null until the load's response arrives, so earlier errors are not
            // reported to the server and only reach the listener.
            if (!TextUtils.isEmpty(orderId)) {
                Reward.report(Reward.REPORT_ERROR, new ReportData(orderId, code, msg));
            }
            sendMessage(handler, 9, new ErrorInfo2(code, msg));
        }
    };

}
