/*
 * Plain holder of public fields with no logic; callers fill them directly.
 */
package com.selsalor.modulebase.data.bean;

/**
 * 收银请求的显示与打印配置, 随 Request 以 Json 交给支付服务
 */
public class Config {
    public String pollingType;
    public boolean processDisplay;
    public boolean resultDisplay;
    public boolean printTicket;
    public boolean voiceBroadcast;
    public String printIdType;
    public String remarks;
}
