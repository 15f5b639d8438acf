/*
 * Serializable holder of an activity's time rule as four strings (start, end, a type and a value),
 * with getters only, so values arrive only through reflection or deserialization.
 */
package com.selsalor.app.bean;

import java.io.Serializable;

public class ActTime implements Serializable {
    private String End;
    private String Start;
    private String TimeType;
    private String Value;

    public String getEnd() {
        return End;
    }

    public String getStart() {
        return Start;
    }

    public String getTimeType() {
        return TimeType;
    }

    public String getValue() {
        return Value;
    }
}
