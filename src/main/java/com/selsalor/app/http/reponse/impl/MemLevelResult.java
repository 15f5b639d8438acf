/*
 * Response envelope whose data Gson fills with a list of MemLevelInfo; it stays null if absent.
 */
package com.selsalor.app.http.reponse.impl;

import com.selsalor.app.bean.MemLevelInfo;
import com.selsalor.app.http.reponse.Result;

import java.util.ArrayList;

public class MemLevelResult extends Result {
    private ArrayList<MemLevelInfo> data;

    public ArrayList<MemLevelInfo> getData() {
        return data;
    }
}
