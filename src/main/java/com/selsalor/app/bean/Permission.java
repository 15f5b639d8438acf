/*
 * Pairs a name with a list of operation strings. getOperation returns the stored list itself, or
 * null if none was set.
 */
package com.selsalor.app.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class Permission implements Serializable {
    private String ConName;
    private ArrayList<String> Operation;

    public String getConName() {
        return ConName;
    }

    public ArrayList<String> getOperation() {
        return Operation;
    }
}
