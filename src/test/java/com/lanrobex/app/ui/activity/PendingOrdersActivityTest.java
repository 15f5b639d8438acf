package com.lanrobex.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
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

    private LanrobexServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aHungOrderIsListedAndCancelled() throws Exception {
        server = ShopSession.login("app.workbench.goodsconsume,app.workbench.restinglist.deleteresting", 0);
        CommodityCashRegisterActivity register = CommodityCashRegisterActivityTest.openWithGoods(server);
        register.findViewById(R.id.pending_order).performClick();
        ShopSession.idle();
        Dialog hang = ShadowDialog.getLatestDialog();
        ((EditText) hang.findViewById(R.id.et_handcode)).setText("A8");
        hang.findViewById(R.id.ok).performClick();
        ShopSession.waitFor(() -> "挂单成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject hung = server.records("RestingOrder").get(0);
        assertEquals("A8", hung.get("HandCode").getAsString());

        PendingOrdersActivity pending = Robolectric.buildActivity(PendingOrdersActivity.class).setup().get();
        RecyclerView list = pending.findViewById(R.id.left_recy);
        ShopSession.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        ShopSession.waitFor(() -> server.asked.contains("BindActivityListSelect"));
        for (int i = 0; i < 10; i++) { // the answer reaches the screen before the order is cancelled
            Thread.sleep(20);
            ShopSession.idle();
        }

        pending.findViewById(R.id.rtv_continue_shopping).performClick();
        ShopSession.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        ShopSession.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && list.getAdapter().getItemCount() == 0);
        assertTrue(server.records("RestingOrder").isEmpty());
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
