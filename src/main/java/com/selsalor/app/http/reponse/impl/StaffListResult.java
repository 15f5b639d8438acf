/*
 * Typed response for a page of staff entries that uses rows instead of data for the list, plus a
 * separate int total.
 */
package com.selsalor.app.http.reponse.impl;

import com.selsalor.app.bean.StaffListBean;
import com.selsalor.app.http.reponse.Result;

import java.util.ArrayList;

public class StaffListResult extends Result {
    private ArrayList<StaffListBean> rows;
    private int total;

    public ArrayList<StaffListBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }
}
