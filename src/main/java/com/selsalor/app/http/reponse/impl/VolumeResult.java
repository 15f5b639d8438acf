/*
 * Typed response that holds its VolumeBean list in rows rather than data, with no total field.
 */
package com.selsalor.app.http.reponse.impl;

import com.selsalor.app.bean.VolumeBean;
import com.selsalor.app.http.reponse.Result;

import java.util.ArrayList;

public class VolumeResult extends Result {
    private ArrayList<VolumeBean> rows;

    public ArrayList<VolumeBean> getRows() {
        return rows;
    }
}
