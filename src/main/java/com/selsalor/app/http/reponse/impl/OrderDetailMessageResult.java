/*
 * Typed response whose data is a list of OrderDetailMessage entries, with no count field beside
 * it.
 */
package com.selsalor.app.http.reponse.impl;

import com.selsalor.app.bean.OrderDetailMessage;
import com.selsalor.app.http.reponse.Result;

import java.util.ArrayList;

public class OrderDetailMessageResult extends Result {
    private ArrayList<OrderDetailMessage> data;

    public ArrayList<OrderDetailMessage> getData() {
        return data;
    }
}
