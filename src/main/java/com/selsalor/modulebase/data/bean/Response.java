/*
 * Exposes the reply fields through getters only; nothing in this class sets them.
 */
package com.selsalor.modulebase.data.bean;

/**
 * 支付服务返回的结果 (Json)
 */
public class Response {
    private String resultCode;
    private String resultMsg;
    private String orderId;
    private String platform;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPlatform() {
        return platform;
    }
}
