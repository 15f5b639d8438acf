/*
 * Response envelope whose data Gson fills with a list of BiliDetailBean; it stays null if the JSON
 * has no data.
 */
package com.selsalor.app.http.reponse.impl;

import com.selsalor.app.bean.BiliDetailBean;
import com.selsalor.app.http.reponse.Result;

import java.util.ArrayList;

public class BiliDetailResult extends Result {
    private ArrayList<BiliDetailBean> data;

    public ArrayList<BiliDetailBean> getData() {
        return data;
    }
}
