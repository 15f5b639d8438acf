/*
 * Receives JPush tag, tag-check, alias and mobile-number operation results through one lazily
 * created shared instance; only alias results do more than log. Each alias result stores whether
 * the error code was 0. On failure it resends the cached alias with its cached sequence, so each
 * failed result can trigger the next retry until the shared counter reaches the cap. A success
 * resets the counter.
 */
package com.selsalor.shell.receiver;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

import com.selsalor.modulebase.common.Constant;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.shell.db.CacheManager;
import com.selsalor.shell.push.bean.TagAliasBean;

/**
 * 极光 tag/alias 操作结果. 别名设置结果记在 Constant.PushStatus (登录时据此决定是否重设);
 * 失败时用缓存的 "jpushAlias" 重设, 最多 MAX_RESET_TIMES 次.
 */
public class TagAliasOperatorHelper {

    private static final String TAG = "JIGUANG-TagAliasHelper";
    /**
     * With 3 there is one first failure plus up to three resends: the counter goes 1, 2, 3, and
     * the next failure sends nothing.
     */
    private static final int MAX_RESET_TIMES = 3;

    private static TagAliasOperatorHelper instance;

    public static synchronized TagAliasOperatorHelper getInstance() {
        if (instance == null) {
            instance = new TagAliasOperatorHelper();
        }
        return instance;
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        LogUtils.i(TAG, "tag result seq: " + jPushMessage.getSequence() + " code: " + jPushMessage.getErrorCode());
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        LogUtils.i(TAG, "check tag " + jPushMessage.getCheckTag() + ": " + jPushMessage.getTagCheckStateResult()
                + " code: " + jPushMessage.getErrorCode());
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        boolean success = jPushMessage.getErrorCode() == 0;
        LogUtils.f(" 别名设置结果: " + jPushMessage.getAlias() + " code: " + jPushMessage.getErrorCode());
        // Stored before the retry decision, so a failure is recorded even when a resend follows.
        CacheManager.getInstance().putBoolean(Constant.PushStatus, success);
        if (success) {
            // Reset so a later failure gets the full number of retries again.
            Constant.ALIAS_RESET_TIMES = 0;
            return;
        }
        TagAliasBean bean = CacheManager.getInstance().getObject("jpushAlias", TagAliasBean.class);
        // Without a cached alias there is nothing to resend. The counter is not reset when retries
        // stop, so later failures send nothing until a success.
        if (bean != null && Constant.ALIAS_RESET_TIMES < MAX_RESET_TIMES) {
            Constant.ALIAS_RESET_TIMES++;
            LogUtils.e(TAG, " 别名设置失败, 重设第 " + Constant.ALIAS_RESET_TIMES + " 次: " + bean.alias);
            JPushInterface.setAlias(context, bean.action, bean.alias);
        }
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        LogUtils.i(TAG, "mobile number result code: " + jPushMessage.getErrorCode());
    }
}
