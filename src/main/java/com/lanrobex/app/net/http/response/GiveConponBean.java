/*
 * Mutable coupon-grant entry of an id, a name and a quantity; only Qty has a getter, while Id and
 * Name are set but not read back in this class.
 */
package com.lanrobex.app.net.http.response;

import java.io.Serializable;

public class GiveConponBean implements Serializable {
    private int Qty;
    private String Id;
    private String Name;

    public int getQty() {
        return Qty;
    }

    public void setQty(int Qty) {
        this.Qty = Qty;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setName(String Name) {
        this.Name = Name;
    }
}
