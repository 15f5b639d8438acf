// Small replacement for XUpdate's ToastUtils (not on Maven Central): a short toast on the main
// thread, with the context given to XUtil.init / XUpdate.init.
package com.xuexiang.xupdate.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {

    private ToastUtils() {
    }

    public static void toast(final String message) {
        if (XUtil.getContext() == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(XUtil.getContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
