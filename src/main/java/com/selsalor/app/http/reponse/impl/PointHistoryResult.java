/*
 * Typed response for a page of PointBean history entries: data holds the entries and total holds a
 * separate int count.
 */
package com.selsalor.app.http.reponse.impl;

import com.selsalor.app.bean.PointBean;
import com.selsalor.app.http.reponse.Result;

import java.util.ArrayList;

public class PointHistoryResult extends Result {
    private ArrayList<PointBean> data;
    private int total;

    public ArrayList<PointBean> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }
}
