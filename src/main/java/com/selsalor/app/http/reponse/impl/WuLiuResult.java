/*
 * Typed response for a page of WuLiuBean entries: data holds the entries and total holds a
 * separate int count.
 */
package com.selsalor.app.http.reponse.impl;

import com.selsalor.app.bean.WuLiuBean;
import com.selsalor.app.http.reponse.Result;

import java.util.ArrayList;

public class WuLiuResult extends Result {
    private ArrayList<WuLiuBean> data;
    private int total;

    public ArrayList<WuLiuBean> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }
}
