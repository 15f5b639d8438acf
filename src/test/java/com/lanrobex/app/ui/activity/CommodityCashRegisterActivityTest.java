/*
 * Robolectric tests of the goods register against a LanrobexServer obtained from ShopSession.login
 * and stopped after each test. openWithGoods seeds one goods, G1, priced 30 with stock 1, whenever
 * the server has no goods yet. It then opens the register with an optional member, lays out the
 * goods list and adds the first row to the cart. sell() continues from there, checking out and
 * settling as a walk-in. The tests follow the sale to the server's ConsumeOrder and Goods records,
 * to the offer at checkout, to the class filter, and to the sale's details and revoke in 单据管理.
 */
package com.lanrobex.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.net.http.response.MemCardBean;
import com.lanrobex.app.net.http.response.ShowGoodsBean;
import com.lanrobex.server.LanrobexServer;
import com.selsalor.shell.R;
import com.suke.widget.SwitchButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CommodityCashRegisterActivityTest {

    /**
     * Each test assigns this at its start, and tearDown stops it after the test.
     */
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
        // Seeded only when the server has no goods, so a second call reuses the G1 record whose
        // stock an earlier sale lowered.
        if (server.records("Goods").isEmpty()) {
            server.records("Goods").add(goods);
        }
        // With a null member the register gets a null data extra, which is the walk-in case.
        CommodityCashRegisterActivity register = Robolectric.buildActivity(CommodityCashRegisterActivity.class,
                new Intent().putExtra("data", member)).setup().get();
        RecyclerView list = register.findViewById(R.id.shop_recy);
        // The adapter may be unset at first and its list fills from the server, so both are
        // checked.
        ShopSession.waitFor(() -> list.getAdapter() != null && !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        // the goods list sits below the register's header: give it room on the small test screen
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 400);
        // A RecyclerView has children only after layout, so getChildAt(0) finds G1's row only
        // because of the measure and layout above.
        list.getChildAt(0).findViewById(R.id.shop_add).performClick();
        ShopSession.idle();
        return register;
    }

    /** The register's goods sold to a walk-in: checked out and settled at the payment screen. */
    private void sell() throws InterruptedException {
        CommodityCashRegisterActivity register = openWithGoods(server, null);
        register.findViewById(R.id.billplease_btn).performClick();
        ShopSession.idle();
        // The payment screen is built from the intent the register started, which ShopSession
        // waits for.
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, ShopSession.waitForScreen(register, PaymentActivity.class)).setup().get();
        payment.findViewById(R.id.rtv_settlement).performClick();
        // Reaching the success screen marks the sale as settled.
        assertNotNull(ShopSession.waitForScreen(payment, SuccessfulRegisterActivity.class));
    }

    @Test
    public void goodsFromTheServerAreSoldTheSaleKeptAndTheStockLowered() throws Exception {
        server = ShopSession.login("app.workbench.goodsconsume", 0);
        CommodityCashRegisterActivity register = openWithGoods(server, null);

        register.findViewById(R.id.billplease_btn).performClick();
        ShopSession.idle();
        Intent pay = ShopSession.waitForScreen(register, PaymentActivity.class);
        // ConsumeType 1 marks a goods sale, and the total is one G1 at 30.
        assertEquals(1, pay.getIntExtra("ConsumeType", -1));
        assertEquals(30.0, pay.getDoubleExtra("TotalMoney", 0), 0.001);

        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, pay).setup().get();
        payment.findViewById(R.id.rtv_settlement).performClick();
        assertNotNull(ShopSession.waitForScreen(payment, SuccessfulRegisterActivity.class));

        JsonObject sale = server.records("ConsumeOrder").get(0);
        // The server keeps the sale with its total of 30 and G1 as the first detail line.
        assertEquals(30.0, sale.get("TotalMoney").getAsDouble(), 0.001);
        assertEquals("G1", sale.getAsJsonArray("Details").get(0).getAsJsonObject().get("GoodsID").getAsString());
        // The application-wide selection is emptied so the next openWithGoods starts with nothing
        // picked. Its add then meets the stock of 0 left by the sale and is refused.
        NewNakeApplication.getSelectshoplist().clear();
        openWithGoods(server, null);
        assertEquals("库存数量不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMembersOfferIsTakenOffOnADeviceThatWritesDecimalCommas() throws Exception {
        Locale locale = Locale.getDefault();
        // German formats decimals with a comma, which the offer amount must survive. The old
        // default is restored in finally so that other tests are unaffected.
        Locale.setDefault(Locale.GERMANY);
        try {
            server = ShopSession.login("app.workbench.goodsconsume", 0);
            // An offer taking 5 off at 30 or more; one G1 at 30 just reaches the limit.
            server.records("Activity").add(BackOffice.json("{\"Id\":\"a1\",\"ActName\":\"满30减5\",\"ActType\":1,"
                    + "\"LimitUsedAmount\":30,\"IsReduceAmount\":1,\"ReduceAmount\":5}"));
            CommodityCashRegisterActivity register = openWithGoods(server,
                    ShopSession.member("{\"Id\":\"M1\",\"CardID\":\"88001\",\"CardName\":\"张三\",\"PassDate\":\"0\"}"));
            TextView offer = register.findViewById(R.id.activity_name);
            // The offer name appears once the member's offer has been worked out.
            ShopSession.waitFor(() -> "满30减5".equals(offer.getText().toString()));
            register.findViewById(R.id.billplease_btn).performClick();
            ShopSession.idle();
            // The offer is still shown after checkout, and the payment screen receives the 5 taken
            // off as ActivityAmount.
            assertEquals("满30减5", offer.getText().toString());
            assertEquals(5.0, ShopSession.waitForScreen(register, PaymentActivity.class).getDoubleExtra("ActivityAmount", 0), 0.001);
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void aClassTappedAtTheRegisterListsItsGoods() throws Exception {
        server = ShopSession.login("app.workbench.goodsconsume", 0);
        server.records("GoodsClass").add(BackOffice.json("{\"Id\":\"c1\",\"ParentID\":\"0\",\"ClassName\":\"饮料\"}"));
        CommodityCashRegisterActivity register = openWithGoods(server, null);
        // G2 is added after the register has loaded, so it can appear only if tapping the class
        // fetches goods again.
        server.records("Goods").add(BackOffice.json("{\"Id\":\"G2\",\"GoodsName\":\"可乐\",\"Price\":3,\"GoodsType\":1,\"GoodsClass\":\"c1\"}"));
        // Row 1 of the class list; the expected result, only G2, ties it to class c1.
        BackOffice.click(BackOffice.row(register.findViewById(R.id.type_recy), 1));
        BaseQuickAdapter<?, ?> goods = (BaseQuickAdapter<?, ?>) ((RecyclerView) register.findViewById(R.id.shop_recy)).getAdapter();
        ShopSession.waitFor(() -> goods.getData().size() == 1 && "G2".equals(((ShowGoodsBean) goods.getData().get(0)).getId()));
        assertEquals("G2", ((ShowGoodsBean) goods.getData().get(0)).getId());
    }

    @Test
    public void aGoodsSalesDetailsShowItsTypeAndWhatWasPayable() throws Exception {
        // The permissions form one comma-separated string: selling, viewing bills and viewing
        // their details.
        server = ShopSession.login("app.workbench.goodsconsume,app.workbench.order.cunsume.view,app.workbench.order.cunsume.detail", 0);
        sell();

        // 单据管理: the sale's row opens its details
        BillManageActivity bills = Robolectric.buildActivity(BillManageActivity.class).setup().get();
        RecyclerView list = bills.findViewById(R.id.recycler_view);
        ShopSession.waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        // Tapping the row's ll_item starts the details, whose intent is read from the bill
        // screen's shadow.
        BackOffice.click(BackOffice.row(list, 0).findViewById(R.id.ll_item));
        ConsumptionDetailsActivity details = Robolectric.buildActivity(ConsumptionDetailsActivity.class, shadowOf(bills).getNextStartedActivity()).setup().get();
        TextView number = details.findViewById(R.id.tv_order_number);
        // Waits for the bill to load before reading its type and pay money.
        ShopSession.waitFor(() -> number.getText().length() > 0);
        assertEquals("商品消费", ((TextView) details.findViewById(R.id.tv_consume_type)).getText().toString());
        // 商品消费 names a goods sale, and the payable is shown as ¥ 30.
        assertEquals("¥ 30", ((TextView) details.findViewById(R.id.tv_pay_money)).getText().toString());
    }

    @Test
    public void aGoodsSaleIsNotUnderRevokedAndItsRevokeGivesTheStockBack() throws Exception {
        server = ShopSession.login("app.workbench.goodsconsume,app.workbench.order.cunsume.view,app.workbench.order.cunsume.detail,"
                + "app.workbench.order.cunsume.revokeorder", 0);
        sell();
        // Selling the single unit took the stock from 1 to 0.
        assertEquals(0, server.records("Goods").get(0).get("StockNum").getAsDouble(), 0.001);

        // 单据管理: the sale's row opens its details; filtered to 已撤销, the list is empty
        BillManageActivity bills = Robolectric.buildActivity(BillManageActivity.class).setup().get();
        RecyclerView list = bills.findViewById(R.id.recycler_view);
        List<?> shown = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        ShopSession.waitFor(() -> shown.size() == 1);
        BackOffice.click(BackOffice.row(list, 0).findViewById(R.id.ll_item));
        // getNextStartedActivity removes the intent it returns. The details intent is therefore
        // kept before the filter is opened, and the next call yields the filter's intent.
        Intent open = shadowOf(bills).getNextStartedActivity();
        BackOffice.click(bills.findViewById(R.id.ll_right_lay));
        Intent filtering = shadowOf(bills).getNextStartedActivity();
        RecordFilterActivity filter = Robolectric.buildActivity(RecordFilterActivity.class, filtering).setup().get();
        ((SwitchButton) filter.findViewById(R.id.sb_revoke_state)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the switch's slide
        BackOffice.click(filter.findViewById(R.id.rtv_confirm));
        // The filter's result is handed back to the bill list as the answer to its own filter
        // request.
        shadowOf(bills).receiveResult(filtering, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        // With 已撤销 switched on, the unrevoked sale must drop out of the list.
        ShopSession.waitFor(() -> shown.isEmpty());
        assertTrue(shown.isEmpty());

        // The details are opened from the intent kept earlier.
        ConsumptionDetailsActivity details = Robolectric.buildActivity(ConsumptionDetailsActivity.class, open).setup().get();
        View revoke = details.findViewById(R.id.bgf_revokeorder);
        ShopSession.waitFor(() -> revoke.getVisibility() == View.VISIBLE);
        ListView goods = details.findViewById(R.id.rv_goods);
        // The first goods row is built from the adapter, and the label beside its quantity is the
        // first child of the quantity's parent.
        View quantity = goods.getAdapter().getView(0, null, goods).findViewById(R.id.tv_good_stock_num);
        assertEquals("数量", ((TextView) ((ViewGroup) quantity.getParent()).getChildAt(0)).getText().toString());
        BackOffice.click(revoke);
        BackOffice.click(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        ShopSession.waitFor(details::isFinishing);
        assertEquals("撤单成功", ShadowToast.getTextOfLatestToast());
        // The revoke gives the sold unit back, so the stock is 1 again.
        assertEquals(1, server.records("Goods").get(0).get("StockNum").getAsDouble(), 0.001);
    }
}
