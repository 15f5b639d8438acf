/*
 * Reports whether the device has an active network that is currently connected. It returns false
 * when the context is null, when the connectivity service is missing or when there is no active
 * network.
 */
package com.lanrobex.app.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络是否连接
 */
public class isNetworkConnected {

    public static boolean isNetworkConnectted(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, so both nulls lead
        // to false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
