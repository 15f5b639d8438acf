/*
 * Reports the outcome of a runtime permission check to a callback. checkPermission answers at once
 * when every permission is held; otherwise it stores the activity, context and callback under the
 * request code and asks the system. The matching onRequestPermissionsResult later takes that entry
 * out and reports whether every permission was granted.
 */
package com.selsalor.app.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

/**
 * 运行时权限：都已授权时直接回调；否则申请，结果由页面的 onRequestPermissionsResult 交给 onRequestPermissionsResult
 */
public class PermissionChecker {

    public interface PermissionCheckerCallback {
        void setPermission(Activity activity, Context context, boolean hasPermission);
    }

    /**
     * Keyed by request code. A second checkPermission with the same code before the result arrives
     * replaces the first, whose callback is then never called.
     */
    private static final SparseArray<Object[]> pending = new SparseArray<>();

    public static void checkPermission(int requestCode, Activity activity, Context context,
                                       PermissionCheckerCallback callback, String... permissions) {
        boolean granted = true;
        // With no permissions passed, granted stays true and the callback runs at once.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            callback.setPermission(activity, context, true);
        } else {
            pending.put(requestCode, new Object[]{activity, context, callback});
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }

    public static void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        Object[] request = pending.get(requestCode);
        // Codes that were never stored here are ignored.
        if (request == null) return;
        // Removed before the callback so the callback may start a new check with the same code.
        pending.remove(requestCode);
        // An empty result array counts as denied, and a single denial among several makes the
        // whole result false.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) granted = false;
        }
        ((PermissionCheckerCallback) request[2]).setPermission((Activity) request[0], (Context) request[1], granted);
    }
}
