/*
 * Sends splash-ad traffic to the backend. request asks for a splash configuration for one ad slot.
 * report turns an event type into a signed call to one of four endpoints. Each report builds a
 * string map, adds a sign entry computed from the map as filled so far, and posts it through
 * HttpClient with a null callback, so report outcomes never come back to the caller. Only request
 * checks that FnConfig is present and initialized.
 */
package com.fn.sdk.httpapi.ad.splash;

import android.content.Context;
import android.util.Log;

import com.fn.sdk.config.FnConfig;
import com.fn.sdk.httpapi.ad.splash.SplashRequestResponse.SplashRequestResponse;
import com.fn.sdk.library.AdInfo;
import com.fn.sdk.library.HttpClient;
import com.fn.sdk.library.ReportData;
import com.fn.sdk.library.RequestCallback;
import com.fn.sdk.library.SignUtil;
import com.fn.sdk.library.UrlBuilder;

import java.util.HashMap;
import java.util.Map;

public class Splash {
    /**
     * 请求
     */
    public static final int REPORT_REQUEST = 4;
    /**
     * 曝光
     */
    public static final int REPORT_EXPOSURE = 1;
    /**
     * 点击
     */
    public static final int REPORT_CLICK = 3;
    /**
     * 错误
     */
    public static final int REPORT_ERROR = 2;

    /**
     * Request, exposure and click send fields taken from the AdInfo, while error sends orderId,
     * code and errInfo instead. Any other type falls through the empty default and sends nothing.
     * For example, type 1 ends at /splash/success and type 2 at /splash/error. reportData must not
     * be null, since every handled case calls it.
     */
    public static void report(int type, ReportData reportData) {
        switch (type) {
            case REPORT_REQUEST:
                reportRequest(reportData.getAdInfo());
                break;
            case REPORT_EXPOSURE:
                reportExposure(reportData.getAdInfo());
                break;
            case REPORT_ERROR:
                reportError(reportData.getOrderId(), reportData.getCode(), reportData.getErrInfo());
                break;
            case REPORT_CLICK:
                reportClick(reportData.getAdInfo());
                break;
            default:
        }
    }

    private static void reportClick(AdInfo adInfo) {
        String url = UrlBuilder.build("/splash/click");
        // With a null AdInfo the map starts empty and order_id is skipped, so only the sign is
        // posted.
        Map<String, String> map = adInfo == null ? new HashMap<>() : adInfo.toParamMap();
        if (adInfo != null) {
            map.put("order_id", adInfo.getOrderId());
        }
        map.put("sign", SignUtil.sign(map));
        HttpClient.request(url, map, null);
    }

    private static void reportError(String orderId, int code, String errInfo) {
        String url = UrlBuilder.build("/splash/error");
        Map<String, String> map = new HashMap<>();
        map.put("code", String.valueOf(code));
        map.put("order_id", orderId);
        map.put("err_info", errInfo);
        // The sign is put last so that it is computed from every other field; anything put after
        // it would not be in the map it was computed from.
        map.put("sign", SignUtil.sign(map));
        HttpClient.request(url, map, null);
    }

    private static void reportExposure(AdInfo adInfo) {
        String url = UrlBuilder.build("/splash/success");
        Map<String, String> map = adInfo == null ? new HashMap<>() : adInfo.toParamMap();
        if (adInfo != null) {
            map.put("order_id", adInfo.getOrderId());
        }
        map.put("sign", SignUtil.sign(map));
        HttpClient.request(url, map, null);
    }

    private static void reportRequest(AdInfo adInfo) {
        String url = UrlBuilder.build("/splash/request");
        Map<String, String> map = adInfo == null ? new HashMap<>() : adInfo.toParamMap();
        if (adInfo != null) {
            map.put("order_id", adInfo.getOrderId());
        }
        map.put("sign", SignUtil.sign(map));
        HttpClient.request(url, map, null);
    }

    public static void request(Context context, String adsId, RequestCallback<SplashRequestResponse> callback) {
        // Without a config, or before initialization has finished, the callback gets code 102 and
        // no network call is made; with a null callback only the log line remains.
        if (FnConfig.config() == null || !FnConfig.config().getIsInitializeSkd()) {
            Log.e("init error", "sdk 未正常初始化");
            if (callback != null) {
                callback.onError(102, "sdk 未正常初始化");
            }
            return;
        }
        String appId = FnConfig.config().getAppId();
        String url = UrlBuilder.build("/splash");
        // These two parameters go out without a sign entry, unlike the reports above.
        Map<String, String> params = new HashMap<>();
        params.put("app_id", appId);
        params.put("ads_id", adsId);
        HttpClient.request(url, params, callback);
    }
}
