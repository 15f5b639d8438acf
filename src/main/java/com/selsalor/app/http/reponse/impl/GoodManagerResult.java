/*
 * data arrives as a string holding more JSON; callers such as ScanCosumeFragment parse it again
 * into DataBean.
 */
package com.selsalor.app.http.reponse.impl;

import com.selsalor.app.http.reponse.Result;

/**
 * 商品列表：data 是 JSON 字符串（DataBean）
 */
public class GoodManagerResult extends Result {
    private String data;
    private int total;

    public String getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }
}
