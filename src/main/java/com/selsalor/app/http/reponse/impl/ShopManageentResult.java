/*
 * Typed response wrapper whose data stays a plain String, so callers parse it themselves.
 */
package com.selsalor.app.http.reponse.impl;

import com.selsalor.app.http.reponse.Result;

/**
 * 礼品列表：data 是 JSON 字符串
 */
public class ShopManageentResult extends Result {
    private String data;

    public String getData() {
        return data;
    }
}
