/*
 * Serializable Id and UserName pair. Both fields have setters, so unlike most beans here it can be
 * built field by field.
 */
package com.lanrobex.app.net.http.response;

import java.io.Serializable;

public class MasterBean implements Serializable {
    private String Id;
    private String UserName;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }
}
