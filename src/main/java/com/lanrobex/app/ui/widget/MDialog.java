package com.lanrobex.app.ui.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog of the new app's screens in their dialog style (R.style.MyDialog); callers set the
 * content on its window after show().
 */
public class MDialog extends Dialog {

    public MDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
