/*
 * Response envelope whose data Gson fills with a list of GoodAndGiftClass; it stays null if
 * absent.
 */
package com.selsalor.app.http.reponse.impl;

import com.selsalor.app.bean.GoodAndGiftClass;
import com.selsalor.app.http.reponse.Result;

import java.util.ArrayList;

public class GoodClassResult extends Result {
    private ArrayList<GoodAndGiftClass> data;

    public ArrayList<GoodAndGiftClass> getData() {
        return data;
    }
}
