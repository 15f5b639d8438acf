/*
 * Checks how MyJPushMessageReceiver.onAliasOperatorResult updates shared state. A failed result
 * stores JPushState false and counts retries in Constant.ALIAS_RESET_TIMES up to three. A
 * successful result stores true and resets the count. The alias is put in the cache under
 * "jpushAlias" and the static counter zeroed first, because both outlive a single test.
 */
package com.selsalor.shell.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.selsalor.modulebase.common.Constant;
import com.selsalor.shell.db.CacheManager;
import com.selsalor.shell.push.bean.TagAliasBean;

import cn.jpush.android.api.JPushMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TagAliasOperatorHelperTest {

    /** LoginActivity sets the alias again on the next login while JPushState says it failed. */
    @Test
    public void aliasResultIsRecordedAndAFailureRetriesAtMostThreeTimes() {
        Application app = RuntimeEnvironment.getApplication();
        CacheManager cache = CacheManager.getInstance();
        cache.init(app);
        TagAliasBean alias = new TagAliasBean();
        alias.action = 1;
        alias.alias = "12_34";
        cache.put("jpushAlias", alias);
        Constant.ALIAS_RESET_TIMES = 0;

        JPushMessage failed = new JPushMessage();
        failed.setErrorCode(6002);
        // Five failures are sent, yet the count stops at 3, so the last two failures add no
        // further retry.
        for (int i = 0; i < 5; i++) {
            new MyJPushMessageReceiver().onAliasOperatorResult(app, failed);
        }
        // The default passed here is true, so reading false proves the failure wrote the flag.
        assertFalse(cache.getBoolean("JPushState", true));
        assertEquals(3, Constant.ALIAS_RESET_TIMES);

        // A new JPushMessage has error code 0, the int default, and this result counts as a
        // success.
        new MyJPushMessageReceiver().onAliasOperatorResult(app, new JPushMessage());
        // The default is now false, so reading true proves the success wrote the flag.
        assertTrue(cache.getBoolean("JPushState", false));
        assertEquals(0, Constant.ALIAS_RESET_TIMES);
    }
}
