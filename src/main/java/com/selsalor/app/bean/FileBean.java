/*
 * Describes one field through a name, a value and an id as text, plus a numeric type code and a
 * textual IsNull value, all read-only.
 */
package com.selsalor.app.bean;

import java.io.Serializable;

public class FileBean implements Serializable {
    private String FieldName;
    /**
     * FieldType is an int while IsNull is a String, so callers test them differently; IsNull is
     * not a boolean.
     */
    private int FieldType;
    private String FieldValue;
    private String Id;
    private String IsNull;

    public String getFieldName() {
        return FieldName;
    }

    public int getFieldType() {
        return FieldType;
    }

    public String getFieldValue() {
        return FieldValue;
    }

    public String getId() {
        return Id;
    }

    public String getIsNull() {
        return IsNull;
    }
}
