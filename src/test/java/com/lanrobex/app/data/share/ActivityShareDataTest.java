package com.lanrobex.app.data.share;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ActivityShareDataTest {

    /** HomeActivity fills the map from the login's comma list; screens check keys in it. */
    @Test
    public void permissionsComeFromTheLoginListAndAreClearedOnTheNextLogin() {
        ActivityShareData data = ActivityShareData.getmInstance();
        data.clearPermission();
        for (String key : "app.workbench.goods.list.add, app.workbench.memregister".split("\\,")) {
            data.putInMap(key);
        }
        assertTrue(data.getMapPermission().containsKey("app.workbench.memregister"));
        assertFalse(data.getMapPermission().containsKey("app.workbench.sms.send"));
        data.clearPermission();
        assertFalse(data.getMapPermission().containsKey("app.workbench.goods.list.add"));
    }

    /** Without a template title the receipt is titled by its kind; a reprint says so. */
    @Test
    public void receiptTitleFollowsTheOrderKind() {
        String text = ActivityShareData.getmInstance().receiptText(true, null, null, null, null, 5);
        assertTrue(text.contains("积分兑换小票"));
        assertTrue(text.contains("(重打)"));
    }
}
