/*
 * Generic wrapper holding one list of T; getList returns that list itself, or null if it was never
 * filled.
 */
package com.lanrobex.app.net.http.response;

import java.io.Serializable;
import java.util.List;

public class CommResponse<T> implements Serializable {
    private List<T> List;

    public List<T> getList() {
        return List;
    }
}
