/*
 * Response envelope with a MemberMessage list in data and an integer total, both read by Gson.
 */
package com.selsalor.app.http.reponse.impl;

import com.selsalor.app.bean.MemberMessage;
import com.selsalor.app.http.reponse.Result;

import java.util.ArrayList;

public class MemListResult extends Result {
    private ArrayList<MemberMessage> data;
    private int total;

    public ArrayList<MemberMessage> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }
}
