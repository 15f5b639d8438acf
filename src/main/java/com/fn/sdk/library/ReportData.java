package com.fn.sdk.library;

/**
 * What one report sends: the AdInfo of an event, or the order id, code and message of an error.
 */
public class ReportData {
    private AdInfo adInfo;
    private String orderId;
    private int code;
    private String errInfo;

    public ReportData(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public ReportData(String orderId, int code, String errInfo) {
        this.orderId = orderId;
        this.code = code;
        this.errInfo = errInfo;
    }

    public AdInfo getAdInfo() {
        return adInfo;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getCode() {
        return code;
    }

    public String getErrInfo() {
        return errInfo;
    }

    public String getMessage() {
        return errInfo;
    }
}
