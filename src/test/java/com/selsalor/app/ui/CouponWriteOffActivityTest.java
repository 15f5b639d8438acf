/*
 * Covers coupon write-off. CouponWriteOffActivity takes a card or phone number, refuses an empty
 * one, and starts HeXiaoCouPonActivity with the raw text under "parameter". That screen lists the
 * member's coupons. A confirmation AlertDialog writes one off, and the list is then reloaded. When
 * a member has no coupons, the screen shows the 暂无优惠劵 toast and an empty list.
 */
package com.selsalor.app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;

import com.selsalor.server.CompanyServer;
import com.selsalor.shell.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Coupon write-off — look a member up by card or phone, list the member's coupons, write one off (ChanceVolume). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CouponWriteOffActivityTest {
    private CompanyServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void writesOffAMembersCoupon() throws Exception {
        server = OldLogin.start("Member.Coupon.WriteOff");
        server.keep("MemConsumeVolume", Map.of("CardID", "1001", "Title", "满100减10"));
        server.keep("MemConsumeVolume", Map.of("CardID", "1002", "Title", "别人的券"));
        server.keep("Member", Map.of("CardID", "1001", "Mobile", "13800000001"));
        CouponWriteOffActivity search = Robolectric.buildActivity(CouponWriteOffActivity.class).setup().get();
        // The search box is still empty, so the search is refused.
        OldLogin.click(search.findViewById(R.id.sousou_lay));
        assertEquals("请输入内容", OldLogin.toast());
        // Nothing was started by the refused search.
        assertNull(shadowOf(search).getNextStartedActivity());
        ((EditText) search.findViewById(R.id.edit)).setText("13800000001");
        OldLogin.click(search.findViewById(R.id.sousou_lay));
        Intent open = shadowOf(search).getNextStartedActivity();
        // The phone number is passed on as typed, not as the card number.
        assertEquals("13800000001", open.getStringExtra("parameter"));

        HeXiaoCouPonActivity coupons = Robolectric.buildActivity(HeXiaoCouPonActivity.class, open).setup().get();
        ListView list = coupons.findViewById(R.id.lv_coupon);
        // Two coupons are kept, but only member 1001's one is listed for this phone.
        OldLogin.waitFor(() -> list.getAdapter().getCount() == 1);
        list.performItemClick(null, 0, 0);
        // Clicking a coupon asks for confirmation first, and the positive button does the
        // write-off.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        OldLogin.click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        // After the write-off the list reloads empty.
        OldLogin.waitFor(() -> list.getAdapter().getCount() == 0);
        assertEquals("核销成功", OldLogin.toast());
    }

    @Test
    public void aWrittenOffCouponIsNotListedAgain() throws Exception {
        server = OldLogin.start("Member.Coupon.WriteOff");
        server.keep("MemConsumeVolume", Map.of("CardID", "1001", "Title", "满100减10"));
        // The same Intent is used for both opens, so the second screen asks for the same member.
        Intent member = new Intent().putExtra("parameter", "1001");
        HeXiaoCouPonActivity coupons = Robolectric.buildActivity(HeXiaoCouPonActivity.class, member).setup().get();
        ListView list = coupons.findViewById(R.id.lv_coupon);
        OldLogin.waitFor(() -> list.getAdapter().getCount() == 1);
        list.performItemClick(null, 0, 0);
        OldLogin.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        OldLogin.waitFor(() -> "核销成功".equals(OldLogin.toast()));

        HeXiaoCouPonActivity again = Robolectric.buildActivity(HeXiaoCouPonActivity.class, member).setup().get();
        // The coupon written off above is not offered again.
        OldLogin.waitFor(() -> "暂无优惠劵".equals(OldLogin.toast()));
        assertEquals("暂无优惠劵", OldLogin.toast());
        assertEquals(0, ((ListView) again.findViewById(R.id.lv_coupon)).getAdapter().getCount());
    }

    @Test
    public void aMemberWithoutCouponsIsTold() throws Exception {
        server = OldLogin.start("Member.Coupon.WriteOff");
        HeXiaoCouPonActivity coupons = Robolectric.buildActivity(HeXiaoCouPonActivity.class,
                new Intent().putExtra("parameter", "1001 ")).setup().get();
        OldLogin.waitFor(() -> "暂无优惠劵".equals(OldLogin.toast()));
        assertEquals("暂无优惠劵", OldLogin.toast());
        assertEquals(0, ((ListView) coupons.findViewById(R.id.lv_coupon)).getAdapter().getCount());
    }
}
