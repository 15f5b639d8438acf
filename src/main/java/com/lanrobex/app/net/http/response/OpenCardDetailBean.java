/*
 * Read-only Serializable pair of a Name string and an int Num count.
 */
package com.lanrobex.app.net.http.response;

import java.io.Serializable;

public class OpenCardDetailBean implements Serializable {
    private int Num;
    private String Name;

    public int getNum() {
        return Num;
    }

    public String getName() {
        return Name;
    }
}
