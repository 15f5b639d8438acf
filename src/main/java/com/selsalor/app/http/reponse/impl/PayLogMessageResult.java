/*
 * Typed response for a page of PayLogMessage entries: data holds the entries and total holds a
 * separate int count, which stays 0 if never set.
 */
package com.selsalor.app.http.reponse.impl;

import com.selsalor.app.bean.PayLogMessage;
import com.selsalor.app.http.reponse.Result;

import java.util.ArrayList;

public class PayLogMessageResult extends Result {
    private ArrayList<PayLogMessage> data;
    private int total;

    public ArrayList<PayLogMessage> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }
}
