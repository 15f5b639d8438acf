package com.lanrobex.app.ui.activity;

import com.lanrobex.app.data.bean.MemDetailsBean;
import com.lanrobex.app.net.http.response.MemCardBean;

/**
 * Result of BaseActivity.searchMember: the member found (null when none, with the server's
 * message), and its details when they were asked for.
 */
public interface SearchMemberCallBack {
    void setSearchMember(MemCardBean memCardBean, MemDetailsBean memDetailsBean, String message);
}
