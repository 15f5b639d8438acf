package com.selsalor.modulebase.data.bean;

/**
 * 收银请求, 以 Json 交给支付服务. amount 单位为分; 未设置的字段不写入 Json.
 */
public class Request {
    public String appType;
    public String transType;
    public Long amount;
    public String appId;
    public String orderId;
    public String businessId;
    public String orderInfo;
    public String payCode;
    public Config config;
}
