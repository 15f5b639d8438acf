/*
 * Drives the member top-up flow end to end under Robolectric. Each test logs in with the top-up
 * permission and seeds Member and Activity records into the returned LanrobexServer. topUp100 then
 * opens the recharge screen, pays 100 in cash through PaymentActivity and waits for the success
 * screen. The assertions read back what the server stored: the TopUpOrder, the member found by
 * card 88001, or the coupons the member now holds. tearDown stops the server each test started.
 */
package com.lanrobex.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lanrobex.app.data.bean.ChooseCouponBean;
import com.lanrobex.app.net.http.response.MemCardBean;
import com.lanrobex.server.LanrobexServer;
import com.selsalor.shell.R;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MemberRechargeActivityTest {

    private LanrobexServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aTopUpIsPaidAndAddsItsMoneyAndItsActivitysPointsToTheMember() throws Exception {
        // The member starts with Money 10, and the activity has LimitUsedAmount 100 and GivePoint
        // 10, so a 100 top-up should leave a balance of 10 + 100 = 110 and Point 10.
        server = ShopSession.login("app.workbench.topup", 0);
        Gson gson = new Gson();
        server.records("Member").add(gson.fromJson(
                "{\"Id\":\"M1\",\"CardID\":\"88001\",\"CardName\":\"张三\",\"PassDate\":\"0\",\"Money\":10}", JsonObject.class));
        server.records("Activity").add(gson.fromJson(
                "{\"Id\":\"a1\",\"ActName\":\"充100送10积分\",\"LimitUsedAmount\":100,\"IsGivePoint\":1,\"GivePoint\":10}", JsonObject.class));
        topUp100();

        JsonObject topUp = server.records("TopUpOrder").get(0);
        assertEquals("M1", topUp.get("MemID").getAsString());
        assertEquals(100.0, topUp.get("TotalMoney").getAsDouble(), 0.001);
        // The cash settlement in topUp100 must record its first payment with code 001.
        assertEquals("001", topUp.getAsJsonArray("Payments").get(0).getAsJsonObject().get("PaymentCode").getAsString());
        // Reads the member back through a search, so the balance and points checked are the ones
        // the server holds after the top-up, not the ones in the intent.
        MemCardBean member = ShopSession.searched("88001");
        assertEquals(110, member.getMoney(), 0.001);
        assertEquals(10, member.getPoint(), 0.001);
    }

    @Test
    public void aTopUpsActivityGivesTheMemberItsCoupon() throws Exception {
        server = ShopSession.login("app.workbench.topup", 0);
        Gson gson = new Gson();
        server.records("Member").add(gson.fromJson("{\"Id\":\"M1\",\"CardID\":\"88001\",\"CardName\":\"张三\",\"PassDate\":\"0\"}", JsonObject.class));
        // The coupon template c1 is kept under "Conpon", and the activity gives one of it through
        // GiveConpon with Qty 1.
        server.records("Conpon").add(gson.fromJson("{\"Id\":\"c1\",\"Title\":\"满10减2\",\"Category\":1,\"Quota\":2,\"WithUseAmount\":10}", JsonObject.class));
        server.records("Activity").add(gson.fromJson("{\"Id\":\"a1\",\"ActName\":\"充百送券\",\"LimitUsedAmount\":100,\"IsGiveConpon\":1,"
                + "\"GiveConpon\":[{\"Id\":\"c1\",\"Name\":\"满10减2\",\"Qty\":1}]}", JsonObject.class));
        topUp100();

        // the checkout's 优惠券 picker, as PaymentActivity opens it for the member
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), ChooseCouponActivity.class).putExtra("MemID", "M1").putExtra("ConsumeType", 1);
        ChooseCouponActivity chooser = Robolectric.buildActivity(ChooseCouponActivity.class, pick).setup().get();
        RecyclerView coupons = chooser.findViewById(R.id.recy);
        List<?> shown = ((BaseQuickAdapter<?, ?>) coupons.getAdapter()).getData();
        // Polls until the coupon list loaded for M1 has entries; exactly one must show, and it
        // must carry ConponID c1.
        ShopSession.waitFor(() -> !shown.isEmpty());
        assertEquals(1, shown.size()); // the member's own, not the template
        assertEquals("满10减2", ((ChooseCouponBean) shown.get(0)).getTitle());
        assertEquals("c1", ((ChooseCouponBean) shown.get(0)).getConponID());
    }

    /** A top-up of 100 for member M1 (with the activities kept), paid in cash. */
    private void topUp100() throws Exception {
        // as MemberDetailsActivity's 会员充值 opens it, with the member
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MemberRechargeActivity.class)
                .putExtra("data", ShopSession.member("{\"Id\":\"M1\",\"CardID\":\"88001\",\"CardName\":\"张三\",\"Money\":10}"));
        // The member JSON passed as "data" has Money 10, matching the seeded record, so the screen
        // starts from the same balance the server holds.
        MemberRechargeActivity recharge = Robolectric.buildActivity(MemberRechargeActivity.class, open).setup().get();
        ((EditText) recharge.findViewById(R.id.et_input_money)).setText("100");
        // Waits until typing 100 has made the screen request BindActivityListSelect; the answer
        // still has to be bound before confirming.
        ShopSession.waitFor(() -> server.asked.contains("BindActivityListSelect"));
        for (int i = 0; i < 10; i++) { // the activities reach the screen
            Thread.sleep(20);
            ShopSession.idle();
        }
        // Confirming must start PaymentActivity with ConsumeType 2; that intent is then built into
        // a real PaymentActivity so the cash settlement actually runs.
        recharge.findViewById(R.id.confirm_recharge_btn).performClick();
        Intent pay = shadowOf(recharge).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(2, pay.getIntExtra("ConsumeType", -1));

        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, pay).setup().get();
        payment.findViewById(R.id.rtv_settlement).performClick();
        // waitForScreen must return non-null, meaning the payment screen went on to start
        // SuccessfulRegisterActivity.
        assertNotNull(ShopSession.waitForScreen(payment, SuccessfulRegisterActivity.class));
    }
}
