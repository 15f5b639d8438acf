/*
 * Typed response for a page of OrderMessage entries: data holds the entries and total holds a
 * separate int count, which stays 0 if never set.
 */
package com.selsalor.app.http.reponse.impl;

import com.selsalor.app.bean.OrderMessage;
import com.selsalor.app.http.reponse.Result;

import java.util.ArrayList;

public class OrderMessageResult extends Result {
    private ArrayList<OrderMessage> data;
    private int total;

    public ArrayList<OrderMessage> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }
}
