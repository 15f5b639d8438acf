/*
 * Typed response whose data is a list of ShopBean entries, with no count field beside it.
 */
package com.selsalor.app.http.reponse.impl;

import com.selsalor.app.bean.ShopBean;
import com.selsalor.app.http.reponse.Result;

import java.util.ArrayList;

public class ShopResult extends Result {
    private ArrayList<ShopBean> data;

    public ArrayList<ShopBean> getData() {
        return data;
    }
}
