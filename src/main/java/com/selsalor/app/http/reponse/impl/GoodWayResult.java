/*
 * rows arrives as a raw string that callers must parse themselves.
 */
package com.selsalor.app.http.reponse.impl;

import com.selsalor.app.http.reponse.Result;

/**
 * 物流记录：rows 是 JSON 数组字符串（GoodWay）
 */
public class GoodWayResult extends Result {
    private String rows;

    public String getRows() {
        return rows;
    }
}
