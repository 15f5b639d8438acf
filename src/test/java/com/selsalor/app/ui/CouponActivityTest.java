/*
 * Checks CouponActivity, which is opened with a card and a consume amount and loads that member's
 * coupons from the server. The operator must choose one before do_pay is accepted. The choice goes
 * back to the caller as a VolumeBean under "vol" with RESULT_OK.
 */
package com.selsalor.app.ui;

import android.app.Activity;
import android.content.Intent;

import com.selsalor.app.bean.VolumeBean;
import com.selsalor.modulebase.utils.UIUtils;
import com.selsalor.server.CompanyServer;
import com.selsalor.shell.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The member's coupons (GetMemConsumeVolume) in date are listed, one is chosen (ChanceVolume) and handed back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CouponActivityTest {
    private CompanyServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void choosesACouponInDate() throws Exception {
        server = OldLogin.start();
        // The global context is set before the activity is built.
        UIUtils.setGlobalContent(RuntimeEnvironment.getApplication());
        server.keep("MemConsumeVolume", Map.of("CardID", "1001", "Title", "满10减2", "TimeType", 1));
        // This coupon has a StartTime to EndTime window that has already ended, so only the first
        // coupon is expected in the list.
        server.keep("MemConsumeVolume", Map.of("CardID", "1001", "Title", "过期", "TimeType", 2,
                "StartTime", "20200101", "EndTime", "20200131"));
        CouponActivity activity = Robolectric.buildActivity(CouponActivity.class,
                new Intent().putExtra("card", "1001").putExtra("consumeAmount", 10d)).setup().get();
        // A row's title view exists only once the loaded list has been drawn.
        OldLogin.waitFor(() -> activity.findViewById(R.id.tv_coupon_title) != null);
        assertEquals(1, activity.data.size());
        OldClick.click(activity.findViewById(R.id.do_pay));
        assertEquals("请选择优惠劵", ShadowToast.getTextOfLatestToast());
        // With nothing chosen, do_pay only shows the toast and the screen stays open.
        assertFalse(activity.isFinishing());

        // Clicks the row that holds the title view, which chooses that coupon.
        OldClick.click(OldClick.row(activity.findViewById(R.id.tv_coupon_title)));
        OldClick.click(activity.findViewById(R.id.do_pay));
        OldLogin.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        VolumeBean chosen = (VolumeBean) shadowOf(activity).getResultIntent().getSerializableExtra("vol");
        // The chosen coupon's ID matches the ID the server gave the first kept coupon.
        assertEquals(server.kept("MemConsumeVolume").get(0).get("ID"), chosen.getID());
    }
}
