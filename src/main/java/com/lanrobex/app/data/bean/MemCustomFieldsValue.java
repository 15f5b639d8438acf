/*
 * Serializable pair linking a CustomID to a ModelValue; CustomID can be set but has no getter,
 * while ModelValue has both.
 */
package com.lanrobex.app.data.bean;

import java.io.Serializable;

public class MemCustomFieldsValue implements Serializable {
    private String CustomID;
    private String ModelValue;

    public void setCustomID(String CustomID) {
        this.CustomID = CustomID;
    }

    public String getModelValue() {
        return ModelValue;
    }

    public void setModelValue(String ModelValue) {
        this.ModelValue = ModelValue;
    }
}
