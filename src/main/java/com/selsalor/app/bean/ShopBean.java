/*
 * Read-only shop entry holding an id and a name as text.
 */
package com.selsalor.app.bean;

import java.io.Serializable;

public class ShopBean implements Serializable {
    private String ID;
    private String Name;

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }
}
