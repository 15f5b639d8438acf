/*
 * Response envelope with a CouponBean list in data and an integer total, both read by Gson.
 */
package com.selsalor.app.http.reponse.impl;

import com.selsalor.app.bean.CouponBean;
import com.selsalor.app.http.reponse.Result;

import java.util.ArrayList;

public class CouponListResult extends Result {
    private ArrayList<CouponBean> data;
    private int total;

    public ArrayList<CouponBean> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }
}
