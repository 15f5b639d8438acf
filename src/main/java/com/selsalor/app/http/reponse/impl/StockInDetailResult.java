/*
 * Typed response for a page of StockInDetail entries: data holds the entries and total holds a
 * separate int count, which stays 0 if never set.
 */
package com.selsalor.app.http.reponse.impl;

import com.selsalor.app.bean.StockInDetail;
import com.selsalor.app.http.reponse.Result;

import java.util.ArrayList;

public class StockInDetailResult extends Result {
    private ArrayList<StockInDetail> data;
    private int total;

    public ArrayList<StockInDetail> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }
}
