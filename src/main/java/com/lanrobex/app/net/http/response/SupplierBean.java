/*
 * Holds an id and name pair, read-only through getters and serializable.
 */
package com.lanrobex.app.net.http.response;

import java.io.Serializable;

public class SupplierBean implements Serializable {
    private String Id;
    private String Name;

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }
}
