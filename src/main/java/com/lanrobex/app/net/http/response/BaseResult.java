/*
 * Generic envelope for a server reply. The caller chooses the types of Data, Msg and Extend, while
 * Code is always kept as text.
 */
package com.lanrobex.app.net.http.response;

import java.io.Serializable;

public class BaseResult<T, M, E> implements Serializable {
    private T Data;
    private M Msg;
    private E Extend;
    private String Code;

    public T getData() {
        return Data;
    }

    public M getMsg() {
        return Msg;
    }

    public E getExtend() {
        return Extend;
    }

    public String getCode() {
        return Code;
    }
}
