/*
 * Inflates the confirm layout in the MyDialog style, fills in the message and keeps the OK text
 * view for setListener and subclasses; the cancel button only dismisses.
 */
package com.lanrobex.app.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.selsalor.shell.R;

/**
 * Asks to confirm an action: the message, "取消" closes, "确定" runs the listener (which closes
 * the dialog itself).
 */
public class CommonDialog extends MDialog {

    private final TextView tvOk;

    public CommonDialog(Context context, String message) {
        super(context, R.style.MyDialog);
        setContentView(R.layout.dialog_common);
        ((TextView) findViewById(R.id.tv_dialog_message)).setText(message);
        tvOk = findViewById(R.id.tv_dialog_ok);
        findViewById(R.id.tv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Replaces any earlier OK listener; with none set, OK does nothing and the dialog stays open.
     */
    public void setListener(View.OnClickListener listener) {
        tvOk.setOnClickListener(listener);
    }

    /**
     * Lets subclasses relabel the OK button, as AddCarmemberDialog does.
     */
    protected TextView getOkView() {
        return tvOk;
    }
}
