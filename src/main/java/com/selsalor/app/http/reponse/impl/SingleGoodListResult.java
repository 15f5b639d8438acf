/*
 * Typed response whose data is a list of SingleGood entries, with no count field beside it.
 */
package com.selsalor.app.http.reponse.impl;

import com.selsalor.app.bean.SingleGood;
import com.selsalor.app.http.reponse.Result;

import java.util.ArrayList;

public class SingleGoodListResult extends Result {
    private ArrayList<SingleGood> data;

    public ArrayList<SingleGood> getData() {
        return data;
    }
}
