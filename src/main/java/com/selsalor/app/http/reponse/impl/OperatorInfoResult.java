/*
 * Typed response that adds a single OperatorBean, read through getData, to the fields Result
 * carries.
 */
package com.selsalor.app.http.reponse.impl;

import com.selsalor.app.bean.OperatorBean;
import com.selsalor.app.http.reponse.Result;

public class OperatorInfoResult extends Result {
    private OperatorBean data;

    public OperatorBean getData() {
        return data;
    }
}
