/*
 * Serializable shop name and Id pair with setters for both, so an entry can be built or renamed in
 * place.
 */
package com.lanrobex.app.net.http.response;

import java.io.Serializable;

public class ShopBean implements Serializable {
    private String ShopName;
    private String Id;

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String ShopName) {
        this.ShopName = ShopName;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }
}
