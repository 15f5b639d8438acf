/*
 * Drives the quick cash screen end to end against a test server that ShopSession.login returns.
 * The first test enters an amount with two taps and settles it. It then follows the started
 * PaymentActivity intent into a real PaymentActivity and checks the order the server stored. The
 * second test seeds offers and opens ChooseOfferActivity from the cash screen. It switches the
 * ticked offer and feeds the chooser's result back by hand. Each screen is built from the intent
 * the previous one started, with ShopSession.idle called between taps.
 */
package com.lanrobex.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.google.gson.JsonObject;
import com.lanrobex.server.LanrobexServer;
import com.selsalor.shell.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FastCashActivityTest {

    /**
     * Set by each test through ShopSession.login; tearDown stops it with no null check, so each
     * test must assign it before anything can fail.
     */
    private LanrobexServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aQuickSaleIsPaidInCashAndKeptByTheServer() throws Exception {
        server = ShopSession.login("app.workbench.quickconsume", 0);
        FastCashActivity cash = Robolectric.buildActivity(FastCashActivity.class).setup().get();
        // After wu_text then ling_text the should-pay box must read 50.00; the same amount later
        // has to come back as the stored order's TotalMoney of 50.0.
        cash.findViewById(R.id.wu_text).performClick();
        ShopSession.idle();
        cash.findViewById(R.id.ling_text).performClick();
        ShopSession.idle();
        assertEquals("50.00", ((TextView) cash.findViewById(R.id.tv_should_pay)).getText().toString());

        cash.findViewById(R.id.rtv_settle_accounts).performClick();
        // Robolectric does not launch the next activity, so the started intent is read from the
        // shadow and checked for its target and a ConsumeType extra of 0.
        Intent pay = shadowOf(cash).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(0, pay.getIntExtra("ConsumeType", -1));

        // The payment screen is built from that exact intent, so it sees the extras the cash
        // screen sent.
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, pay).setup().get();
        payment.findViewById(R.id.rtv_settlement).performClick();
        // Settling must lead on to SuccessfulRegisterActivity before the server's first
        // ConsumeOrder record is read.
        assertNotNull(ShopSession.waitForScreen(payment, SuccessfulRegisterActivity.class));

        JsonObject order = server.records("ConsumeOrder").get(0);
        assertEquals(50.0, order.get("TotalMoney").getAsDouble(), 0.001);
    }

    /**
     * Builds an Activity record of ActType 1 with the given LimitUsedAmount and ReduceAmount; no
     * IsEnable property is set here, so a test that needs a disabled offer adds it afterwards.
     */
    private static JsonObject offer(String id, String name, int limit, int reduce) {
        JsonObject offer = new JsonObject();
        offer.addProperty("Id", id);
        offer.addProperty("ActName", name);
        offer.addProperty("ActType", 1);
        offer.addProperty("LimitUsedAmount", limit);
        offer.addProperty("ReduceAmount", reduce);
        return offer;
    }

    @Test
    public void anotherOfferIsPickedForTheSale() throws Exception {
        server = ShopSession.login("app.workbench.quickconsume", 0);
        server.records("Activity").add(offer("a1", "满30减5", 30, 5));
        server.records("Activity").add(offer("a2", "满20减2", 20, 2));
        server.records("Activity").add(offer("a3", "满10减1", 10, 1));
        server.records("Activity").get(2).addProperty("IsEnable", 0); // saved 未开启: not offered
        FastCashActivity cash = Robolectric.buildActivity(FastCashActivity.class).setup().get();
        cash.findViewById(R.id.wu_text).performClick();
        ShopSession.idle();
        cash.findViewById(R.id.ling_text).performClick();
        ShopSession.idle();

        cash.findViewById(R.id.hd_ray).performClick();
        Intent choose = shadowOf(cash).getNextStartedActivity();
        ChooseOfferActivity offers = Robolectric.buildActivity(ChooseOfferActivity.class, choose).setup().get();
        RecyclerView list = offers.findViewById(R.id.recy);
        // The list loads asynchronously, so the test polls until the adapter holds three entries
        // before touching any row.
        ShopSession.waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 3);
        assertEquals(3, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        // the sale's own match is ticked; a tap on the other offer's row picks that one instead
        int other = ((Checkable) row(list, 1).findViewById(R.id.box_view)).isChecked() ? 2 : 1;
        String name = ((TextView) row(list, other).findViewById(R.id.name_text)).getText().toString();
        row(list, other).performClick();
        ShopSession.idle();
        assertTrue(((Checkable) row(list, other).findViewById(R.id.box_view)).isChecked());
        assertFalse(((Checkable) row(list, 3 - other).findViewById(R.id.box_view)).isChecked());

        offers.findViewById(R.id.rtv_confirm).performClick();
        // Results are not delivered between separately built activities, so the chooser's result
        // code and intent are handed to the cash screen by hand, together with the original
        // request intent.
        shadowOf(cash).receiveResult(choose, shadowOf(offers).getResultCode(), shadowOf(offers).getResultIntent());
        ShopSession.idle();
        // The cash screen's activity_name must now show the name read from the row that was
        // tapped.
        assertEquals(name, ((TextView) cash.findViewById(R.id.activity_name)).getText().toString());
    }

    /** A list's row as laid out again after the list changed. */
    private static View row(RecyclerView list, int position) {
        // A measure and layout pass at a fixed 720 by 1280 makes the RecyclerView bind holders for
        // its current data; without it, findViewHolderForAdapterPosition can return null or a
        // holder from before the change.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
