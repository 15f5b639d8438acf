package com.fn.sdk.library;

import com.google.gson.JsonElement;

/**
 * Body of every ad server answer: {"code":0,"msg":"...","data":{...}}; code 0 is success.
 */
public class ApiResponse {
    public static final int SUCCESS = 0;

    private int code;
    private String msg;
    private JsonElement data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public JsonElement getData() {
        return data;
    }
}
