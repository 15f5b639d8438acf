/*
 * Response envelope whose data Gson fills with a list of CouponTemplateBean; it stays null if
 * absent.
 */
package com.selsalor.app.http.reponse.impl;

import com.selsalor.app.bean.CouponTemplateBean;
import com.selsalor.app.http.reponse.Result;

import java.util.ArrayList;

public class CouponTemplateResult extends Result {
    private ArrayList<CouponTemplateBean> data;

    public ArrayList<CouponTemplateBean> getData() {
        return data;
    }
}
