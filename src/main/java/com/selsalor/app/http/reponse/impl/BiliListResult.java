/*
 * Response envelope with a BiliBean list in data and an integer total, both read by Gson.
 */
package com.selsalor.app.http.reponse.impl;

import com.selsalor.app.bean.BiliBean;
import com.selsalor.app.http.reponse.Result;

import java.util.ArrayList;

public class BiliListResult extends Result {
    private ArrayList<BiliBean> data;
    private int total;

    public ArrayList<BiliBean> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }
}
