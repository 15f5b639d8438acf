/*
 * Sends feed-ad traffic to the ad server. The /feed strategy request hands its reply to the
 * caller's RequestCallback. The reports are fire-and-forget: report picks /feed/request,
 * /feed/success, /feed/click or /feed/error by a type code, builds a parameter map, adds a sign
 * computed over the other entries and posts with a null callback, so any answer is ignored. FeedAd
 * calls request once per load and report as channel events arrive.
 */
package com.fn.sdk.httpapi.ad.feed;

import android.content.Context;
import android.util.Log;

import com.fn.sdk.config.FnConfig;
import com.fn.sdk.httpapi.ad.feed.FeedRequestResponse.FeedRequestResponse;
import com.fn.sdk.library.AdInfo;
import com.fn.sdk.library.HttpClient;
import com.fn.sdk.library.ReportData;
import com.fn.sdk.library.RequestCallback;
import com.fn.sdk.library.SignUtil;
import com.fn.sdk.library.UrlBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * HTTP calls for feed ads: the strategy request, plus signed request, exposure, click and error
 * reports.
 */
public class Feed {

    /**
     * Type codes for report; exposure goes to /feed/success, and the request report is sent when a
     * channel has loaded, not when the strategy is asked for.
     */
    public static final int REPORT_EXPOSURE = 1;
    public static final int REPORT_ERROR = 2;
    public static final int REPORT_CLICK = 3;
    public static final int REPORT_REQUEST = 4;

    /**
     * Reports code 102 through the callback if the SDK is missing or not initialised. Otherwise it
     * posts app_id and ads_id to /feed. Unlike the reports, this request carries no sign field.
     */
    public static void request(Context context, String adsId, RequestCallback<FeedRequestResponse> callback) {
        FnConfig config = FnConfig.config();
        if (config == null || !config.getIsInitializeSkd()) {
            Log.e("init error", "sdk 未正常初始化");
            if (callback != null) {
                callback.onError(102, "sdk 未正常初始化");
            }
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("app_id", config.getAppId());
        params.put("ads_id", adsId);
        HttpClient.send(UrlBuilder.build("/feed"), params, callback);
    }

    /**
     * Codes other than the four constants send nothing; data must not be null, since each case
     * reads it.
     */
    public static void report(int reportType, ReportData data) {
        switch (reportType) {
            case REPORT_REQUEST:
                reportEvent("/feed/request", data.getAdInfo());
                break;
            case REPORT_ERROR:
                reportError(data.getOrderId(), data.getCode(), data.getMessage());
                break;
            case REPORT_EXPOSURE:
                reportEvent("/feed/success", data.getAdInfo());
                break;
            case REPORT_CLICK:
                reportEvent("/feed/click", data.getAdInfo());
                break;
            default:
                break;
        }
    }

    private static void reportEvent(String path, AdInfo adInfo) {
        Map<String, String> params;
        // Without an AdInfo the report carries only the sign.
        if (adInfo == null) {
            params = new HashMap<>();
        } else {
            // getParams returns a new map, so adding order_id and sign here leaves the AdInfo
            // untouched.
            params = adInfo.getParams();
            params.put("order_id", adInfo.getOrderId());
        }
        // The sign is computed last so that it covers every other parameter; a key added after
        // this line would be left out of it.
        params.put("sign", SignUtil.sign(params));
        HttpClient.send(UrlBuilder.build(path), params, null);
    }

    /**
     * FeedAd only calls this once orderId is non-empty, so the error ties to the order of its
     * strategy reply.
     */
    private static void reportError(String orderId, int errCode, String errMsg) {
        Map<String, String> params = new HashMap<>();
        params.put("code", String.valueOf(errCode));
        params.put("order_id", orderId);
        params.put("err_info", errMsg);
        params.put("sign", SignUtil.sign(params));
        HttpClient.send(UrlBuilder.build("/feed/error"), params, null);
    }
}
