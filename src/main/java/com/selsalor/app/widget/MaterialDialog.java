/*
 * Builds a two-button alert whose content view is inflated once in the constructor and filled by
 * chained setters; the AlertDialog wrapping it is created on the first show and reused afterwards.
 * Button listeners come from the caller and do not close the dialog, so the caller calls dismiss.
 * The outside-touch flag is kept in a field so a value set before the first show still takes
 * effect.
 */
package com.selsalor.app.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selsalor.shell.R;

/**
 * 提示对话框：消息或自定义内容，加确定、取消两个按钮；按钮的监听由调用方给，需要关闭时调用 dismiss
 */
public class MaterialDialog {

    private final Context mContext;
    private AlertDialog mAlertDialog;
    private final View mView;
    private final TextView mMessage;
    private final FrameLayout mContent;
    private final TextView mPositive;
    private final TextView mNegative;
    private boolean mCanceledOnTouchOutside;

    public MaterialDialog(Context context) {
        this.mContext = context;
        // Inflated without a parent because the AlertDialog becomes its parent once shown.
        mView = LayoutInflater.from(context).inflate(R.layout.widget_material_dialog, null);
        mMessage = (TextView) mView.findViewById(R.id.material_message);
        mContent = (FrameLayout) mView.findViewById(R.id.material_content);
        mPositive = (TextView) mView.findViewById(R.id.material_positive);
        mNegative = (TextView) mView.findViewById(R.id.material_negative);
    }

    public MaterialDialog setMessage(CharSequence message) {
        mMessage.setText(message);
        // Made visible here, so a message or button left unset keeps whatever visibility the
        // layout gives it.
        mMessage.setVisibility(View.VISIBLE);
        return this;
    }

    public MaterialDialog setContentView(View view) {
        // Replaces any earlier custom content instead of stacking it.
        mContent.removeAllViews();
        mContent.addView(view);
        return this;
    }

    public MaterialDialog setPositiveButton(String text, View.OnClickListener listener) {
        mPositive.setText(text);
        mPositive.setVisibility(View.VISIBLE);
        mPositive.setOnClickListener(listener);
        return this;
    }

    public MaterialDialog setNegativeButton(String text, View.OnClickListener listener) {
        mNegative.setText(text);
        mNegative.setVisibility(View.VISIBLE);
        mNegative.setOnClickListener(listener);
        return this;
    }

    public MaterialDialog setCanceledOnTouchOutside(boolean cancel) {
        mCanceledOnTouchOutside = cancel;
        if (mAlertDialog != null) mAlertDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void show() {
        if (mAlertDialog == null) {
            // Reusing one AlertDialog keeps the single inflated view in a single window.
            mAlertDialog = new AlertDialog.Builder(mContext).setView(mView).create();
        }
        mAlertDialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        mAlertDialog.show();
    }

    public void dismiss() {
        // Before the first show there is nothing to dismiss, so this does nothing.
        if (mAlertDialog != null) mAlertDialog.dismiss();
    }
}
