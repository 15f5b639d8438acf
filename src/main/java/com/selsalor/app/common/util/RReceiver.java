/*
 * Passes each received broadcast intent to a callback that the page sets; until a callback is set,
 * broadcasts are ignored.
 */
package com.selsalor.app.common.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 把收到的广播交给页面处理
 */
public class RReceiver extends BroadcastReceiver {

    public interface RReceiverCallBack {
        void receiverDone(Intent intent);
    }

    /**
     * Each call to setCallBack replaces this; setting null turns forwarding off again.
     */
    private RReceiverCallBack callBack;

    public void setCallBack(RReceiverCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (callBack != null) callBack.receiverDone(intent);
    }
}
