/*
 * Response envelope whose data Gson fills with a list of CustomizeTemplateBean; it stays null if
 * absent.
 */
package com.selsalor.app.http.reponse.impl;

import com.selsalor.app.bean.CustomizeTemplateBean;
import com.selsalor.app.http.reponse.Result;

import java.util.ArrayList;

public class CustomizeTemplateResult extends Result {
    private ArrayList<CustomizeTemplateBean> data;

    public ArrayList<CustomizeTemplateBean> getData() {
        return data;
    }
}
