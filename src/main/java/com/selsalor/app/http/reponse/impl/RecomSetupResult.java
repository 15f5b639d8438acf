/*
 * Typed response that adds a single RecomSetupBean payload, read through getData, to the fields
 * Result carries.
 */
package com.selsalor.app.http.reponse.impl;

import com.selsalor.app.bean.RecomSetupBean;
import com.selsalor.app.http.reponse.Result;

public class RecomSetupResult extends Result {
    private RecomSetupBean data;

    public RecomSetupBean getData() {
        return data;
    }
}
