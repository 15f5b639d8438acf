/*
 * Typed response that adds one WorkBean payload, read through getData, to what Result carries.
 */
package com.selsalor.app.http.reponse.impl;

import com.selsalor.app.bean.WorkBean;
import com.selsalor.app.http.reponse.Result;

public class WorkResult extends Result {
    private WorkBean data;

    public WorkBean getData() {
        return data;
    }
}
