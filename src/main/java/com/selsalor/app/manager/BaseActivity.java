/*
 * Provides shared screen behaviour for subclasses: one progress dialog that is built lazily and
 * cannot be cancelled, short toasts, navigation by class, hiding the keyboard, and closing every
 * tracked screen through NaKeApplication. Permission results are forwarded to PermissionChecker,
 * so a subclass that overrides onRequestPermissionsResult must call super or pending checks never
 * get their callback.
 */
package com.selsalor.app.manager;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.selsalor.app.permission.PermissionChecker;

/**
 * 老版本页面的基类：加载框、提示、收起键盘，并把权限申请的结果交给 PermissionChecker
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Created by the first showProgress and reused after that; it is null until then, which
     * dismissProgress checks for.
     */
    private ProgressDialog progressDialog;

    public void showProgress() {
        // Skipped once the screen is finishing, so no dialog is raised on a window that is going
        // away.
        if (isFinishing()) return;
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
            progressDialog.setCancelable(false);
        }
        // This guard keeps repeated calls from showing the same dialog twice.
        if (!progressDialog.isShowing()) progressDialog.show();
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

    /**
     * Alias of showProgress, and hideLoading is an alias of dismissProgress; both pairs drive the
     * same dialog.
     */
    public void showLoading() {
        showProgress();
    }

    public void hideLoading() {
        dismissProgress();
    }

    public void showMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * 退出：关闭所有打开的页面
     */
    public void exitApp() {
        NaKeApplication.finishAll();
    }

    public void hideKeyboard() {
        View view = getCurrentFocus();
        // With no focused view there is no window token to close the keyboard against, so nothing
        // is done.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request code and the results are passed on; PermissionChecker looks up the
        // callback it stored under that code.
        PermissionChecker.onRequestPermissionsResult(requestCode, grantResults);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so a dialog that is still showing does not outlive the
        // screen's window.
        dismissProgress();
        super.onDestroy();
    }
}
