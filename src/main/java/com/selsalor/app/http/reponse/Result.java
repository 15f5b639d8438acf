/*
 * Common envelope that the response types here extend. When success is false, SmartClient passes
 * code and msg to onFailure. Gson fills the fields; there are no setters.
 */
package com.selsalor.app.http.reponse;

import java.io.Serializable;

/**
 * 接口返回的公共部分：success 为 false 时 msg 是错误信息
 */
public class Result implements Serializable {
    private boolean success;
    private int code;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
