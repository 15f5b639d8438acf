/*
 * Response envelope carrying one OperatorMessage object in data, filled by Gson.
 */
package com.selsalor.app.http.reponse.impl;

import com.selsalor.app.bean.OperatorMessage;
import com.selsalor.app.http.reponse.Result;

/**
 * 登录：操作员信息
 */
public class LoginResult extends Result {
    private OperatorMessage data;

    public OperatorMessage getData() {
        return data;
    }
}
