/*
 * Response envelope whose data is a single string, filled by Gson.
 */
package com.selsalor.app.http.reponse.impl;

import com.selsalor.app.http.reponse.Result;

/**
 * 找回密码的验证码
 */
public class CodeResult extends Result {
    private String data;

    public String getData() {
        return data;
    }
}
