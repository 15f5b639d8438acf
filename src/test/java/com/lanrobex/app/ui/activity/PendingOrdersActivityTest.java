/*
 * Tests hanging the register's cart as a resting order under a hand code and taking it up again
 * from PendingOrdersActivity, against a LanrobexServer started per test. hang fills a register
 * with one goods through CommodityCashRegisterActivityTest.openWithGoods, taps the pending-order
 * button, enters A8 in the dialog and waits for the success toast. pending opens the hung-orders
 * screen and returns once both lists are filled and the server has answered
 * BindActivityListSelect. The tests then cancel the order, resume and pay it, or open a register
 * for a member, and check the RestingOrder and ConsumeOrder records and the cart list shared
 * through NewNakeApplication.
 */
package com.lanrobex.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.net.http.response.MemCardBean;
import com.lanrobex.server.LanrobexServer;
import com.selsalor.shell.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PendingOrdersActivityTest {

    /**
     * Used twice per member test: once as the server's stored Member record and once as the bean
     * handed to the screens.
     */
    private static final String MEMBER = "{\"Id\":\"M1\",\"CardID\":\"88001\",\"CardName\":\"张三\",\"PassDate\":\"0\",\"Money\":100}";

    /**
     * Assigned at the start of every test and stopped after each one.
     */
    private LanrobexServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    /** The register's cart (one goods of 30, for the member or a walk-in) hung under hand code A8. */
    private void hang(MemCardBean member) throws Exception {
        CommodityCashRegisterActivity register = CommodityCashRegisterActivityTest.openWithGoods(server, member);
        register.findViewById(R.id.pending_order).performClick();
        // Lets the tap's queued work run so that the hand-code dialog exists before it is read.
        ShopSession.idle();
        Dialog hang = ShadowDialog.getLatestDialog();
        ((EditText) hang.findViewById(R.id.et_handcode)).setText("A8");
        hang.findViewById(R.id.ok).performClick();
        ShopSession.waitFor(() -> "挂单成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The hung orders' screen, once the first order's goods are shown. */
    private PendingOrdersActivity pending() throws InterruptedException {
        PendingOrdersActivity pending = Robolectric.buildActivity(PendingOrdersActivity.class).setup().get();
        RecyclerView list = pending.findViewById(R.id.left_recy);
        RecyclerView goods = pending.findViewById(R.id.right_recy);
        // One hung order in the left list and its single goods line in the right list.
        ShopSession.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1 && goods.getAdapter().getItemCount() == 1);
        // BindActivityListSelect is the request the tests wait on before they use the order.
        ShopSession.waitFor(() -> server.asked.contains("BindActivityListSelect"));
        for (int i = 0; i < 10; i++) { // the answer reaches the screen before the order is used
            // Ten rounds of a 20 ms sleep followed by an idle main looper give about 200 ms for
            // the answer to be applied.
            Thread.sleep(20);
            ShopSession.idle();
        }
        return pending;
    }

    @Test
    public void aHungOrderIsListedAndCancelled() throws Exception {
        // Only this test cancels an order, and it logs in with the delete-resting permission as
        // well as goods consume.
        server = ShopSession.login("app.workbench.goodsconsume,app.workbench.restinglist.deleteresting", 0);
        hang(null);
        JsonObject hung = server.records("RestingOrder").get(0);
        assertEquals("A8", hung.get("HandCode").getAsString());

        PendingOrdersActivity pending = pending();
        RecyclerView list = pending.findViewById(R.id.left_recy);
        // This button starts the cancel, whose confirmation dialog is answered next.
        pending.findViewById(R.id.rtv_continue_shopping).performClick();
        ShopSession.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        // Both the toast and an emptied list are needed, since the list refreshes after the delete
        // is answered.
        ShopSession.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && list.getAdapter().getItemCount() == 0);
        assertTrue(server.records("RestingOrder").isEmpty());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void aResumedOrderComesBackAtItsPricesAndMemberAndItsCheckoutClosesIt() throws Exception {
        server = ShopSession.login("app.workbench.goodsconsume", 0);
        server.records("Member").add(new com.google.gson.Gson().fromJson(MEMBER, JsonObject.class));
        hang(ShopSession.member(MEMBER));
        // Kept so the later sale can be matched to this hung order.
        String billCode = server.records("RestingOrder").get(0).get("BillCode").getAsString();

        PendingOrdersActivity pending = pending();
        View line = StoreJobsBase.row(pending.findViewById(R.id.right_recy), 0);
        // The resumed line shows the hung price of 30.
        assertEquals("30", ((TextView) line.findViewById(R.id.money)).getText().toString());
        pending.findViewById(R.id.rtv_settle_accounts).performClick();
        ShopSession.idle();
        CommodityCashRegisterActivity register = Robolectric.buildActivity(CommodityCashRegisterActivity.class,
                ShopSession.waitForScreen(pending, CommodityCashRegisterActivity.class)).setup().get();
        assertEquals("张三", ((TextView) register.findViewById(R.id.tv_mem_name)).getText().toString());
        register.findViewById(R.id.billplease_btn).performClick();
        ShopSession.idle();
        Intent pay = ShopSession.waitForScreen(register, PaymentActivity.class);
        // The payment screen is handed the hung order's BillCode, which makes the sale settle that
        // order.
        assertEquals(billCode, pay.getStringExtra("BillCode"));
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, pay).setup().get();
        payment.findViewById(R.id.rtv_settlement).performClick();
        assertNotNull(ShopSession.waitForScreen(payment, SuccessfulRegisterActivity.class));

        assertEquals(billCode, server.records("ConsumeOrder").get(0).get("BillCode").getAsString());
        // Paying the resumed order both keeps it as a ConsumeOrder under the same BillCode and
        // removes it from the resting orders.
        assertTrue(server.records("RestingOrder").isEmpty());
    }

    @Test
    public void theCheckoutAfterAResumedOrderWasPaidStartsANewOrder() throws Exception {
        server = ShopSession.login("app.workbench.goodsconsume", 0);
        hang(null);
        // Stock of 2 leaves enough for a second sale after the resumed one is paid.
        server.records("Goods").get(0).addProperty("StockNum", 2);
        PendingOrdersActivity pending = pending();
        pending.findViewById(R.id.rtv_settle_accounts).performClick();
        ShopSession.idle();
        CommodityCashRegisterActivity register = Robolectric.buildActivity(CommodityCashRegisterActivity.class,
                ShopSession.waitForScreen(pending, CommodityCashRegisterActivity.class)).setup().get();
        register.findViewById(R.id.billplease_btn).performClick();
        ShopSession.idle();
        Intent pay = ShopSession.waitForScreen(register, PaymentActivity.class);
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, pay).setup().get();
        payment.findViewById(R.id.rtv_settlement).performClick();
        assertNotNull(ShopSession.waitForScreen(payment, SuccessfulRegisterActivity.class));
        // The payment's RESULT_OK is delivered to the register as if the payment screen had
        // returned.
        shadowOf(register).receiveResult(pay, Activity.RESULT_OK, null);

        // the next walk-in buys the goods again
        RecyclerView goods = register.findViewById(R.id.shop_recy);
        ShopSession.waitFor(() -> goods.getAdapter().getItemCount() > 0);
        goods.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        // Measure and layout give the list child views, so that the first goods row can be tapped.
        goods.layout(0, 0, 320, 400);
        goods.getChildAt(0).findViewById(R.id.shop_add).performClick();
        ShopSession.idle();
        register.findViewById(R.id.billplease_btn).performClick();
        ShopSession.idle();
        // The second checkout's intent has no BillCode, so it is a new order rather than the
        // resumed one again.
        assertNull(ShopSession.waitForScreen(register, PaymentActivity.class).getStringExtra("BillCode"));
    }

    @Test
    public void aMembersHungOrderFillsTheRegisterOpenedForThem() throws Exception {
        server = ShopSession.login("app.workbench.goodsconsume", 0);
        server.records("Member").add(new com.google.gson.Gson().fromJson(MEMBER, JsonObject.class));
        hang(ShopSession.member(MEMBER));
        // Hanging the order empties the shared cart list.
        assertTrue(NewNakeApplication.getSelectshoplist().isEmpty());

        Robolectric.buildActivity(CommodityCashRegisterActivity.class, new Intent().putExtra("data", ShopSession.member(MEMBER))).setup();
        // Opening a register for the member brings back the member's hung order, so the cart fills
        // with its single line of G1 at quantity 1.
        ShopSession.waitFor(() -> NewNakeApplication.getSelectshoplist().size() == 1);
        assertEquals("G1", NewNakeApplication.getSelectshoplist().get(0).getId());
        assertEquals(1, NewNakeApplication.getSelectshoplist().get(0).getCurrentQuantity(), 0.001);
    }

    @Test
    public void aWalkInsHungOrderStaysOutOfAMembersCart() throws Exception {
        server = ShopSession.login("app.workbench.goodsconsume", 0);
        server.records("Member").add(new com.google.gson.Gson().fromJson(MEMBER, JsonObject.class));
        hang(null);
        // Cleared so that the wait below sees only requests made by the register opened next.
        server.asked.clear();

        Robolectric.buildActivity(CommodityCashRegisterActivity.class, new Intent().putExtra("data", ShopSession.member(MEMBER))).setup();
        // The walk-in's hung order is not put into this member's cart, so the shared list stays
        // empty.
        ShopSession.waitFor(() -> server.asked.contains("BindActivityListSelect")); // asked once the member's hung order is answered
        assertTrue(NewNakeApplication.getSelectshoplist().isEmpty());
    }
}
