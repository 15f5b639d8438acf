package com.fn.sdk.library;

/**
 * Fields every ad strategy response carries: the order id that the reports send back.
 */
public class BaseResponse {
    protected String orderId;

    public String getOrderId() {
        return orderId;
    }
}
