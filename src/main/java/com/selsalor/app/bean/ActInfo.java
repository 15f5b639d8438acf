/*
 * Serializable holder of an activity setting: an int flag and two double values, each with a
 * getter only, so with no setters or constructor the values can arrive only through reflection or
 * deserialization.
 */
package com.selsalor.app.bean;

import java.io.Serializable;

public class ActInfo implements Serializable {
    private int IsDouble;
    private double Value1e;
    private double Value2e;

    public int getIsDouble() {
        return IsDouble;
    }

    public double getValue1e() {
        return Value1e;
    }

    public double getValue2e() {
        return Value2e;
    }
}
