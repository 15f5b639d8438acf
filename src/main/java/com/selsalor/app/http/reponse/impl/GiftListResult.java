/*
 * Response envelope whose data Gson fills with a list of GiftMessage; it stays null if absent.
 */
package com.selsalor.app.http.reponse.impl;

import com.selsalor.app.bean.GiftMessage;
import com.selsalor.app.http.reponse.Result;

import java.util.ArrayList;

public class GiftListResult extends Result {
    private ArrayList<GiftMessage> data;

    public ArrayList<GiftMessage> getData() {
        return data;
    }
}
