/*
 * Read-only stock-in record with quantity, time and remark, all as text, so the quantity must be
 * parsed before any arithmetic.
 */
package com.selsalor.app.bean;

import java.io.Serializable;

public class StockInDetail implements Serializable {
    private String Number;
    private String CreateTime;
    private String Remark;

    public String getNumber() {
        return Number;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getRemark() {
        return Remark;
    }
}
