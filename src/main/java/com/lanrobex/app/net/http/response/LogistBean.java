/*
 * Serializable pair of a Context text and a Time string, readable only through getters.
 */
package com.lanrobex.app.net.http.response;

import java.io.Serializable;

public class LogistBean implements Serializable {
    private String Context;
    private String Time;

    public String getContext() {
        return Context;
    }

    public String getTime() {
        return Time;
    }
}
