/*
 * Receives the push SDK's results for tag, tag-check, alias and mobile-number operations. Each
 * callback logs the event, passes the result to the shared TagAliasOperatorHelper instance and
 * then runs the SDK's default handling, always in that order, helper before super.
 */
package com.selsalor.shell.receiver;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.selsalor.modulebase.utils.LogUtils;

public class MyJPushMessageReceiver extends JPushMessageReceiver {
    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        LogUtils.i("RYAN","onTagOperatorResult");
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context,jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        LogUtils.i("RYAN","onCheckTagOperatorResult");
        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context,jPushMessage);

        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        LogUtils.i("RYAN","现在走这个 receiver  onAliasOperatorResult");
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context,jPushMessage);

        LogUtils.v("=====================================> Trace " );
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        LogUtils.i("RYAN","onMobileNumberOperatorResult");
        TagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(context, jPushMessage);

        super.onMobileNumberOperatorResult(context, jPushMessage);
    }
}
