/*
 * Wraps a list of ListMemLeveBean level records in a single field named List.
 */
package com.lanrobex.app.net.http.response;

import java.io.Serializable;
import java.util.List;

public class MemLevelManageBean implements Serializable {
    private List<ListMemLeveBean> List;

    public List<ListMemLeveBean> getList() {
        return List;
    }
}
