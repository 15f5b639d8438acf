/*
 * Routes system broadcasts by their action. Connectivity changes are only logged. Payment results
 * go to the single registered ResultCallback: the plain result arrives as the "response" string
 * extra, and either of the two L3 result actions arrives as the whole Intent. A broadcast that
 * arrives while no callback is set is dropped.
 */
package com.lanrobex.app.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Log;

/**
 * 网络状态和支付结果的广播接收者（NewNakeApplication 注册）。
 * 连接变化只记日志；收银支付结果（sunmi.payment.action.result 的 response）交给 callback，
 * L3 支付结果（sunmi / 联迪）交给 sunmil3back。
 */
public class NetStateReceiver extends BroadcastReceiver {

    /**
     * This action shares its branch with the other L3 result action, so both reach sunmil3back
     * unchanged.
     */
    public static final String LANDIL3_ACTION = "landi.payment.L3.RESULT";
    /** 支付发起后，多久检查一次订单状态（毫秒） */
    public static final long DIFF_TIME = 60 * 1000L;

    private static NetStateReceiver instance;
    private ResultCallback callback;

    /**
     * callback receives the "response" extra, which is null if the sender put no such extra.
     * sunmil3back receives the raw intent, so the implementer reads whatever extras it needs.
     */
    public interface ResultCallback {
        void callback(String result);

        void sunmil3back(Intent intent);
    }

    public static synchronized NetStateReceiver getInstance() {
        if (instance == null) {
            instance = new NetStateReceiver();
        }
        return instance;
    }

    /**
     * Replaces any earlier callback, so only the latest caller hears results; passing null stops
     * delivery.
     */
    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Each branch compares a constant against the action, so a null action matches none of
        // them and the intent is ignored.
        String action = intent.getAction();
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            Log.i("NetStateReceiver", "network connected: " + isNetworkConnected.isNetworkConnectted(context));
        } else if ("sunmi.payment.action.result".equals(action)) {
            if (callback != null) {
                callback.callback(intent.getStringExtra("response"));
            }
        } else if ("sunmi.payment.L3.RESULT".equals(action) || LANDIL3_ACTION.equals(action)) {
            if (callback != null) {
                callback.sunmil3back(intent);
            }
        }
    }
}
