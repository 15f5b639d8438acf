/*
 * Keeps one static progress dialog: showing a dialog replaces the current one, and dismissing by
 * context closes the dialog only when that context opened it.
 */
package com.selsalor.app.common.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * 全局一个加载框，属于打开它的页面
 */
public class ProgressDialogUtil {
    private static ProgressDialog dialog;

    public static void showLoading(Context context) {
        showLoading(context, true);
    }

    public static void showLoading(Context context, boolean cancelable) {
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) return;
        // Passing null closes whatever dialog is open, whichever page owns it, so only one dialog
        // exists at a time.
        dismiss(null);
        dialog = new ProgressDialog(context);
        dialog.setMessage("加载中...");
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    /**
     * @param context 打开加载框的页面；为 null 时关闭任何页面的加载框
     */
    public static void dismiss(Context context) {
        // Matches either the dialog's context or its owner activity. The reference is cleared even
        // if the dialog was already hidden, so the next show starts fresh.
        if (dialog != null && (context == null || dialog.getContext() == context
                || dialog.getOwnerActivity() == context)) {
            if (dialog.isShowing()) dialog.dismiss();
            dialog = null;
        }
    }
}
