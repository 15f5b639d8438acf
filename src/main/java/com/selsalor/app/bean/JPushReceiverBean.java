/*
 * Holds a single order id that can be read but not set here.
 */
package com.selsalor.app.bean;

/**
 * 通知的 extra: 点击通知打开的订单
 */
public class JPushReceiverBean {

    private String orderID;

    public String getOrderID() {
        return orderID;
    }
}
