/*
 * Sends rewarded ad traffic to the SDK's HTTP API in the same shape as the interstitial client,
 * but under "/reward" paths. request fetches a load strategy for one ad position, and report posts
 * one of five event kinds, including a reward event sent to "/reward/send". report dispatches an
 * int code to one private method per event. Each of those methods builds its URL with UrlBuilder,
 * fills a parameter map, signs it with SignUtil, adds the result as "sign" and posts with no
 * callback. request depends on FnConfig having been initialized first.
 */
package com.fn.sdk.httpapi.ad.reward;

import android.content.Context;
import android.util.Log;

import com.fn.sdk.config.FnConfig;
import com.fn.sdk.httpapi.ad.reward.RewardRequestResponse.RewardRequestResponse;
import com.fn.sdk.library.AdInfo;
import com.fn.sdk.library.HttpClient;
import com.fn.sdk.library.HttpRequester;
import com.fn.sdk.library.ReportData;
import com.fn.sdk.library.RequestCallback;
import com.fn.sdk.library.SignUtil;
import com.fn.sdk.library.UrlBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * These codes are numbered independently of Interstitial: here 3 means reward and 4 means click,
 * while in Interstitial 3 means click. Callers must therefore use this class's own constants.
 */
public class Reward {
    public static final int REPORT_EXPOSURE = 1;
    public static final int REPORT_ERROR = 2;
    public static final int REPORT_REWARD = 3;
    public static final int REPORT_CLICK = 4;
    public static final int REPORT_REQUEST = 5;

    /**
     * 上报数据
     *
     * @param type       1：曝光，2：错误，3：奖励，4：点击，5：请求
     * @param reportData 需要上报的数据，参考 {@link ReportData}
     */
    public static void report(int type, ReportData reportData) {
        // Each listed code reads reportData, which must therefore be non-null; unknown codes such
        // as 0 or 6 are ignored. For example, report(REPORT_REWARD, data) reaches reportReward and
        // posts to "/reward/send".
        switch (type) {
            case REPORT_EXPOSURE:
                reportExposure(reportData.getAdInfo());
                break;
            case REPORT_ERROR:
                reportError(reportData.getOrderId(), reportData.getCode(), reportData.getErrInfo());
                break;
            case REPORT_REWARD:
                reportReward(reportData.getAdInfo());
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
        // Logs adInfo's string form, "null" when it is absent, under the tag "reportReward".
        // Click, request and reward log this way before posting; exposure and error do not log.
        HttpRequester.logInfo("reportReward", String.valueOf(adInfo));
        String url = UrlBuilder.build("/reward/click");
        Map<String, String> reqParams;
        // A null adInfo still produces a request, signed over an empty map so that it holds only
        // "sign".
        if (adInfo == null) {
            reqParams = new HashMap<String, String>();
        } else {
            // order_id goes into the map from getParams before signing, so the signature covers it
            // and any existing order_id is replaced.
            reqParams = adInfo.getParams();
            reqParams.put("order_id", adInfo.getOrderId());
        }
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
        String url = UrlBuilder.build("/reward/error");
        Map<String, String> reqParams = new HashMap<>();
        // The code is sent as its decimal string, so 102 becomes "102". A null orderId or errInfo
        // becomes a null value in the map before signing.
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
        String url = UrlBuilder.build("/reward/success");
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
     * 上报请求
     *
     * @param adInfo 广告信息
     */
    private static void reportRequest(AdInfo adInfo) {
        HttpRequester.logInfo("reportReward", String.valueOf(adInfo));
        String url = UrlBuilder.build("/reward/request");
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
     * 上报服务端发送奖励
     *
     * @param adInfo 广告信息
     */
    private static void reportReward(AdInfo adInfo) {
        HttpRequester.logInfo("reportReward", String.valueOf(adInfo));
        String url = UrlBuilder.build("/reward/send");
        Map<String, String> reqParams;
        if (adInfo == null) {
            reqParams = new HashMap<String, String>();
        } else {
            // Same map handling as the other AdInfo-based reports; only the "/reward/send" path
            // sets this event apart on the server side of the call.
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
    public static void request(Context context, String posCode, final RequestCallback<RewardRequestResponse> iCallback) {
        // Stops before any network call if the config is missing or not marked initialized. It
        // logs and reports error 102 to iCallback when iCallback is non-null.
        if (FnConfig.config() == null || !FnConfig.config().getIsInitializeSkd()) {
            Log.e("init error", "sdk 未正常初始化");
            if (iCallback != null) {
                iCallback.onError(102, "sdk 未正常初始化");
            }
            return;
        }

        String appId = FnConfig.config().getAppId();
        String url = UrlBuilder.build("/reward");
        // No sign is added here, unlike the report paths. The map holds the configured app id and
        // the caller's position code, and iCallback is passed to HttpClient.post typed to
        // RewardRequestResponse.
        Map<String, String> reqParams = new HashMap<>();
        reqParams.put("app_id", appId);
        reqParams.put("ads_id", posCode);
        HttpClient.post(url, reqParams, iCallback);
    }
}
