/*
 * Read-only description of one custom field: its id, name, value and type, plus flags for custom,
 * used and required.
 */
package com.lanrobex.app.net.http.response;

import java.io.Serializable;

public class CustomFieldBean implements Serializable {
    private String FieldValue;
    private String FieldName;
    private int IsCustom;
    /**
     * IsUsed is a String while IsCustom and IsRequired are ints, so tests on IsUsed must compare
     * text, not numbers.
     */
    private String IsUsed;
    private String Id;
    private int FieldType;
    private int IsRequired;

    public String getFieldValue() {
        return FieldValue;
    }

    public String getFieldName() {
        return FieldName;
    }

    public int getIsCustom() {
        return IsCustom;
    }

    public String getIsUsed() {
        return IsUsed;
    }

    public String getId() {
        return Id;
    }

    public int getFieldType() {
        return FieldType;
    }

    public int getIsRequired() {
        return IsRequired;
    }
}
