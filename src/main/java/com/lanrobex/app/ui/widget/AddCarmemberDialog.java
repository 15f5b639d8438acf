package com.lanrobex.app.ui.widget;

import android.content.Context;

/**
 * Offers to register a member for a plate that belongs to no member; the listener opens the
 * registration.
 */
public class AddCarmemberDialog extends CommonDialog {

    public AddCarmemberDialog(Context context, String message) {
        super(context, message);
        getOkView().setText("注册会员");
    }
}
