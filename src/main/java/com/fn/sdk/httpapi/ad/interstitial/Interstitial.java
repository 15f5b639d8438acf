/*
 * Sends interstitial ad traffic to the SDK's HTTP API. request asks the server for a load strategy
 * for one ad position, and report posts one of four event kinds. report dispatches on an int code
 * to one private method per event. Each of those methods builds a URL from a fixed path with
 * UrlBuilder, fills a parameter map, adds a "sign" value that SignUtil computes over the other
 * parameters, and posts the map with no callback. request first checks the shared FnConfig state,
 * so the SDK must be initialized before it is called.
 */
package com.fn.sdk.httpapi.ad.interstitial;

import android.content.Context;
import android.util.Log;

import com.fn.sdk.config.FnConfig;
import com.fn.sdk.httpapi.ad.interstitial.InterstitialRequestResponse.InterstitialRequestResponse;
import com.fn.sdk.library.AdInfo;
import com.fn.sdk.library.HttpClient;
import com.fn.sdk.library.ReportData;
import com.fn.sdk.library.RequestCallback;
import com.fn.sdk.library.SignUtil;
import com.fn.sdk.library.UrlBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * The REPORT_* codes below are the only values report acts on. They are numbered separately from
 * Reward's codes for the same events: 3 means click here but reward there.
 */
public class Interstitial {
    public static final int REPORT_EXPOSURE = 1;
    public static final int REPORT_ERROR = 2;
    public static final int REPORT_CLICK = 3;
    public static final int REPORT_REQUEST = 4;

    /**
     * 上报数据
     *
     * @param type       1：曝光，2：错误，3：点击，4：请求
     * @param reportData 需要上报的数据
     */
    public static void report(int type, ReportData reportData) {
        // reportData is dereferenced for every listed code, so it must be non-null for codes 1 to
        // 4. Any other code falls to default, and nothing is read or sent.
        switch (type) {
            case REPORT_EXPOSURE:
                reportExposure(reportData.getAdInfo());
                break;
            case REPORT_ERROR:
                // Error is the only event built from plain fields rather than from AdInfo, so an
                // error can be reported with just an order id, a code and a message.
                reportError(reportData.getOrderId(), reportData.getCode(), reportData.getErrInfo());
                break;
            case REPORT_CLICK:
                reportClick(reportData.getAdInfo());
                break;
            case REPORT_REQUEST:
                reportRequest(reportData.getAdInfo());
                break;
            default:
                break;
        }
    }

    /**
     * 上报点击
     *
     * @param adInfo 广告信息
     */
    private static void reportClick(AdInfo adInfo) {
        String url = UrlBuilder.build("/interstitial/click");
        Map<String, String> reqParams;
        // With a null adInfo the request is still posted; it is signed over an empty map and
        // carries only the sign parameter.
        if (adInfo == null) {
            reqParams = new HashMap<>();
        } else {
            // order_id is written into the map that getParams returns, replacing any order_id
            // already there, before signing so that the signature covers it.
            reqParams = adInfo.getParams();
            reqParams.put("order_id", adInfo.getOrderId());
        }
        // The sign is computed before it is added, so the "sign" key never feeds into its own
        // value.
        String reqSign = SignUtil.sign(reqParams);
        reqParams.put("sign", reqSign);
        HttpClient.post(url, reqParams, null);
    }

    /**
     * 上报错误
     *
     * @param orderId 广告单号
     * @param code    错误码
     * @param errInfo 错误信息
     */
    private static void reportError(String orderId, int code, String errInfo) {
        String url = UrlBuilder.build("/interstitial/error");
        Map<String, String> reqParams = new HashMap<>();
        // The code is sent as its decimal string, so 102 becomes "102". A null orderId or errInfo
        // is stored as a null value in the HashMap before signing.
        reqParams.put("code", String.valueOf(code));
        reqParams.put("order_id", orderId);
        reqParams.put("err_info", errInfo);
        String reqSign = SignUtil.sign(reqParams);
        reqParams.put("sign", reqSign);
        HttpClient.post(url, reqParams, null);
    }

    /**
     * 上报曝光
     *
     * @param adInfo 广告信息
     */
    private static void reportExposure(AdInfo adInfo) {
        String url = UrlBuilder.build("/interstitial/success");
        Map<String, String> reqParams;
        if (adInfo == null) {
            reqParams = new HashMap<>();
        } else {
            reqParams = adInfo.getParams();
            reqParams.put("order_id", adInfo.getOrderId());
        }
        String reqSign = SignUtil.sign(reqParams);
        reqParams.put("sign", reqSign);
        HttpClient.post(url, reqParams, null);
    }

    private static void reportRequest(AdInfo adInfo) {
        String url = UrlBuilder.build("/interstitial/request");
        Map<String, String> reqParams;
        if (adInfo == null) {
            reqParams = new HashMap<String, String>();
        } else {
            reqParams = adInfo.getParams();
            reqParams.put("order_id", adInfo.getOrderId());
        }
        String reqSign = SignUtil.sign(reqParams);
        reqParams.put("sign", reqSign);
        HttpClient.post(url, reqParams, null);
    }

    /**
     * 请求广告加载策略
     *
     * @param posCode   广告位代码
     * @param iCallback 请求回调
     */
    public static void request(Context context, String posCode, final RequestCallback<InterstitialRequestResponse> iCallback) {
        // Fails fast when the config is absent or not marked initialized. It logs, passes error
        // 102 to iCallback if one was given, and sends nothing.
        if (FnConfig.config() == null || !FnConfig.config().getIsInitializeSkd()) {
            Log.e("init error", "sdk 未正常初始化");
            if (iCallback != null) {
                iCallback.onError(102, "sdk 未正常初始化");
            }
            return;
        }

        String appId = FnConfig.config().getAppId();
        String url = UrlBuilder.build("/interstitial");
        // Unlike the report paths, this map gets no sign. It carries only the app id from FnConfig
        // and the caller's position code, and iCallback is handed to HttpClient.post typed to
        // InterstitialRequestResponse.
        Map<String, String> reqParams = new HashMap<>();
        reqParams.put("app_id", appId);
        reqParams.put("ads_id", posCode);
        HttpClient.post(url, reqParams, iCallback);
    }
}
