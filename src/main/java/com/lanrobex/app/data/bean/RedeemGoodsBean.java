/*
 * Serializable bean carrying a single Name string with a getter and a setter.
 */
package com.lanrobex.app.data.bean;

import java.io.Serializable;

public class RedeemGoodsBean implements Serializable {
    private String Name;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }
}
