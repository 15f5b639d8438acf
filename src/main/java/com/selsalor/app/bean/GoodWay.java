/*
 * One tracking step: a station text and its time text, both read-only.
 */
package com.selsalor.app.bean;

import java.io.Serializable;

public class GoodWay implements Serializable {
    private String AcceptStation;
    private String AcceptTime;

    public String getAcceptStation() {
        return AcceptStation;
    }

    public String getAcceptTime() {
        return AcceptTime;
    }
}
