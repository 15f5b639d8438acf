/*
 * Sends the banner fetch for an app id and position id, and posts banner lifecycle reports to
 * matching paths built by UrlBuilder. request() first checks FnConfig for a built and started SDK,
 * and otherwise fails the callback with 102. report() dispatches on a type code to one of four
 * senders. Three of them take the AdInfo's parameter map plus its order id, the error sender
 * builds a fresh map, and every report adds a sign entry and is sent with no callback.
 */
package com.fn.sdk.httpapi.ad.banner;

import android.content.Context;
import android.util.Log;

import com.fn.sdk.config.FnConfig;
import com.fn.sdk.httpapi.ad.banner.BannerRequestResponse.BannerRequestResponse;
import com.fn.sdk.library.AdInfo;
import com.fn.sdk.library.HttpClient;
import com.fn.sdk.library.ReportData;
import com.fn.sdk.library.RequestCallback;
import com.fn.sdk.library.SignUtil;
import com.fn.sdk.library.UrlBuilder;

import java.util.HashMap;
import java.util.Map;

public class Banner {

    /**
     * Report type codes accepted by report(), and any other value sends nothing.
     */
    public static final int REPORT_EXPOSURE = 1;
    public static final int REPORT_ERROR = 2;
    public static final int REPORT_CLICK = 3;
    public static final int REPORT_REQUEST = 4;

    private static final String TAG = Banner.class.getCanonicalName();

    public static void request(Context context, String adsId, RequestCallback<BannerRequestResponse> callback) {
        FnConfig config = FnConfig.config();
        // A missing config and an unset init flag both produce the same 102 error, and the
        // callback may be null.
        if (config == null || !config.getIsInitializeSkd()) {
            Log.e("init error", "sdk 未正常初始化");
            if (callback != null) {
                callback.onError(102, "sdk 未正常初始化");
            }
            return;
        }
        String appId = config.getAppId();
        String url = UrlBuilder.build("/banner");
        Map<String, String> params = new HashMap<>();
        params.put("app_id", appId);
        params.put("ads_id", adsId);
        // The fetch carries only app_id and ads_id, with no sign entry, unlike the reports.
        HttpClient.send(url, params, callback);
    }

    /**
     * Every handled case reads data, so data must be non-null for codes 1 to 4. For example,
     * reportType 2 sends code, order_id and err_info taken from data to /banner/error.
     */
    public static void report(int reportType, ReportData data) {
        switch (reportType) {
            case REPORT_REQUEST:
                reportRequest(data.getAdInfo());
                break;
            case REPORT_ERROR:
                reportError(data.getOrderId(), data.getCode(), data.getMessage());
                break;
            case REPORT_EXPOSURE:
                reportExposure(data.getAdInfo());
                break;
            case REPORT_CLICK:
                reportClick(data.getAdInfo());

            default:
                break;
        }
    }

    private static void reportRequest(AdInfo adInfo) {
        String url = UrlBuilder.build("/banner/request");
        Map<String, String> params;
        // With no AdInfo, the request report is sent with only a sign entry.
        if (adInfo == null) {
            params = new HashMap<>();
        } else {
            params = adInfo.getParams();
            params.put("order_id", adInfo.getOrderId());
        }
        // The sign is computed after every other entry is in the map, so it is taken over the full
        // parameter set. The same order holds in each report method.
        params.put("sign", SignUtil.sign(params));
        HttpClient.send(url, params, null);
    }

    private static void reportClick(AdInfo adInfo) {
        String url = UrlBuilder.build("/banner/click");
        Map<String, String> params;
        if (adInfo == null) {
            params = new HashMap<>();
        } else {
            params = adInfo.getParams();
            params.put("order_id", adInfo.getOrderId());
        }
        params.put("sign", SignUtil.sign(params));
        HttpClient.send(url, params, null);
    }

    private static void reportExposure(AdInfo adInfo) {
        String url = UrlBuilder.build("/banner/success");
        Map<String, String> params;
        if (adInfo == null) {
            params = new HashMap<>();
        } else {
            params = adInfo.getParams();
            params.put("order_id", adInfo.getOrderId());
        }
        params.put("sign", SignUtil.sign(params));
        HttpClient.send(url, params, null);
    }

    private static void reportError(String orderId, int errCode, String errMsg) {
        String url = UrlBuilder.build("/banner/error");
        Map<String, String> params = new HashMap<>();
        params.put("code", String.valueOf(errCode));
        params.put("order_id", orderId);
        params.put("err_info", errMsg);
        params.put("sign", SignUtil.sign(params));
        HttpClient.send(url, params, null);
    }

}
