/*
 * Typed response whose data is a list of ShopListBean entries, with no count field beside it.
 */
package com.selsalor.app.http.reponse.impl;

import com.selsalor.app.bean.ShopListBean;
import com.selsalor.app.http.reponse.Result;

import java.util.ArrayList;

public class ShopListResult extends Result {
    private ArrayList<ShopListBean> data;

    public ArrayList<ShopListBean> getData() {
        return data;
    }
}
