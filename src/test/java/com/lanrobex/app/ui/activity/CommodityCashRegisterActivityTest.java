package com.lanrobex.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CommodityCashRegisterActivityTest {

    private LanrobexServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The register opened as the workbench's 商品收银 opens it (or a member's 商品收银, with the member), with one goods of
     * stock 1 on the server; waits for the goods list and adds the goods to the cart.
     */
    static CommodityCashRegisterActivity openWithGoods(LanrobexServer server, MemCardBean member) throws InterruptedException {
        JsonObject goods = new JsonObject();
        goods.addProperty("Id", "G1");
        goods.addProperty("GoodsName", "洗车");
        goods.addProperty("GoodsCode", "XC01");
        goods.addProperty("Price", 30);
        goods.addProperty("GoodsType", 1);
        goods.addProperty("StockNum", 1);
        if (server.records("Goods").isEmpty()) {
            server.records("Goods").add(goods);
        }
        CommodityCashRegisterActivity register = Robolectric.buildActivity(CommodityCashRegisterActivity.class,
                new Intent().putExtra("data", member)).setup().get();
        RecyclerView list = register.findViewById(R.id.shop_recy);
        ShopSession.waitFor(() -> list.getAdapter() != null && !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        // the goods list sits below the register's header: give it room on the small test screen
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 400);
        list.getChildAt(0).findViewById(R.id.shop_add).performClick();
        ShopSession.idle();
        return register;
    }

    @Test
    public void goodsFromTheServerAreSoldTheSaleKeptAndTheStockLowered() throws Exception {
        server = ShopSession.login("app.workbench.goodsconsume", 0);
        CommodityCashRegisterActivity register = openWithGoods(server, null);

        register.findViewById(R.id.billplease_btn).performClick();
        ShopSession.idle();
        Intent pay = ShopSession.waitForScreen(register, PaymentActivity.class);
        assertEquals(1, pay.getIntExtra("ConsumeType", -1));
        assertEquals(30.0, pay.getDoubleExtra("TotalMoney", 0), 0.001);

        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, pay).setup().get();
        payment.findViewById(R.id.rtv_settlement).performClick();
        assertNotNull(ShopSession.waitForScreen(payment, SuccessfulRegisterActivity.class));

        JsonObject sale = server.records("ConsumeOrder").get(0);
        assertEquals(30.0, sale.get("TotalMoney").getAsDouble(), 0.001);
        assertEquals("G1", sale.getAsJsonArray("Details").get(0).getAsJsonObject().get("GoodsID").getAsString());
        NewNakeApplication.getSelectshoplist().clear();
        openWithGoods(server, null);
        assertEquals("库存数量不足", ShadowToast.getTextOfLatestToast());
    }
}
