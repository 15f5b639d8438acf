package com.lanrobex.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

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

    private LanrobexServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aQuickSaleIsPaidInCashAndKeptByTheServer() throws Exception {
        server = ShopSession.login("app.workbench.quickconsume", 0);
        FastCashActivity cash = Robolectric.buildActivity(FastCashActivity.class).setup().get();
        cash.findViewById(R.id.wu_text).performClick();
        ShopSession.idle();
        cash.findViewById(R.id.ling_text).performClick();
        ShopSession.idle();
        assertEquals("50.00", ((TextView) cash.findViewById(R.id.tv_should_pay)).getText().toString());

        cash.findViewById(R.id.rtv_settle_accounts).performClick();
        Intent pay = shadowOf(cash).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(0, pay.getIntExtra("ConsumeType", -1));

        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, pay).setup().get();
        payment.findViewById(R.id.rtv_settlement).performClick();
        assertNotNull(ShopSession.waitForScreen(payment, SuccessfulRegisterActivity.class));

        JsonObject order = server.records("ConsumeOrder").get(0);
        assertEquals(50.0, order.get("TotalMoney").getAsDouble(), 0.001);
    }
}
