/*
 * Drives the mall-order screens against the test server: the order list and its status tabs, the
 * order details with the bottom action and the popups it opens, the logistics trace, and the
 * write-off search screens for pickup codes, order numbers and coupon codes. Each test first calls
 * loggedInWithOrders, which grants the mall-order and coupon write-off permissions and keeps three
 * orders. It then builds activities, clicks views, waits for the asynchronous answers and asserts
 * on shown text, started intents or server records. A click that starts another activity is
 * followed by reading the next started intent and building that activity from it. Intents are
 * taken in the order they were started, so each one must be read before the next screen is opened.
 */
package com.lanrobex.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrobex.app.data.bean.LogistBean;
import com.lanrobex.app.data.bean.MallOrderBean;
import com.lanrobex.app.data.bean.OrderDetailsBean;
import com.selsalor.shell.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Mall orders and writing off coupons and pickup codes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MallOrderTest extends StoreJobsBase {

    /**
     * Keeps three orders with distinct setups: o1 has no items and LogisticsWay 3, o2 has pickup
     * code 556677 and two items not yet written off, and o3 has a 20 discount paid by one payment.
     * Tests rely on this order, for example the list's first row being o1 and the list holding 3
     * orders.
     */
    private void loggedInWithOrders() throws Exception {
        loggedIn("", "app.workbench.order.mall.view", "app.workbench.order.mall.detail", "app.workbench.order.mall.deliver",
                "app.workbench.order.mall.writeoff", "app.workbench.order.mall.logistics", "app.workbench.conpon.writeoff");
        keep("MallOrder", "{\"Id\":\"o1\",\"BillCode\":\"MO001\",\"Status\":1,\"LogisticsWay\":3,\"CardName\":\"张三\",\"Details\":[]}");
        keep("MallOrder", "{\"Id\":\"o2\",\"BillCode\":\"MO002\",\"Status\":8,\"PickUpCode\":\"556677\",\"CardName\":\"李四\",\"Details\":["
                + "{\"Id\":\"d1\",\"GoodsName\":\"洗车卡\",\"Number\":1,\"IsWriteOff\":0},{\"Id\":\"d2\",\"GoodsName\":\"打蜡卡\",\"Number\":1,\"IsWriteOff\":0}]}");
        keep("MallOrder", "{\"Id\":\"o3\",\"BillCode\":\"MO003\",\"Status\":7,\"CardName\":\"王五\",\"DiscountMoney\":20,\"Details\":[],"
                + "\"Payments\":[{\"PaymentName\":\"现金\",\"PayAmount\":20}]}");
    }

    /**
     * Reads the status label's current text; callers wait on it because it changes only after the
     * server answers.
     */
    private static String status(ShopOrderDetailsAc details) {
        return ((TextView) details.findViewById(R.id.tv_status)).getText().toString();
    }

    /** The popup (PopActivity) the details started, built from the intent they started it with. */
    private static PopActivity popup(ShopOrderDetailsAc details) {
        // getNextStartedActivity removes the intent it returns, so a popup can be built only once
        // for each time it was started.
        Intent open = shadowOf(details).getNextStartedActivity();
        assertEquals(PopActivity.class.getName(), open.getComponent().getClassName());
        // setup runs the full create, start and resume sequence, so the popup's views exist before
        // they are clicked.
        return Robolectric.buildActivity(PopActivity.class, open).setup().get();
    }

    /** Confirms the popup and waits for it to close on the server's answer. */
    private static void confirm(PopActivity popup) throws InterruptedException {
        click(popup.findViewById(R.id.bgf_sure));
        // The popup finishes only after the server answers, so waiting on isFinishing makes a
        // later details() reload see the change.
        waitFor(popup::isFinishing);
    }

    private static void search(EditText box, String text) {
        box.setText(text);
        // Firing the search action runs the box's editor listener as the keyboard would; idle then
        // lets the posted work run.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    private ShopOrderDetailsAc details(String id) throws Exception {
        // Built straight from an orderID extra rather than from the list's intent, so a test can
        // reopen any order to see what the server kept.
        ShopOrderDetailsAc details = Robolectric.buildActivity(ShopOrderDetailsAc.class, new Intent().putExtra("orderID", id)).setup().get();
        TextView number = details.findViewById(R.id.tv_orderNum);
        // The order-number view holds its placeholder text until the order loads, so a change in
        // that text marks the load as done.
        waitFor(() -> !"订单号".contentEquals(number.getText()));
        idle();
        return details;
    }

    private void confirmDialog() {
        // Confirms whichever dialog was shown last, so it must be called right after the click
        // that opened the dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        idle();
    }

    @Test
    public void mallOrderIsOpenedFromTheListAndDelivered() throws Exception {
        loggedInWithOrders();
        // With canViewDetails set, a row click starts the details screen; the test without this
        // extra expects that no screen is started.
        ShopOrderActivity list = Robolectric.buildActivity(ShopOrderActivity.class,
                new Intent().putExtra("canViewDetails", true)).setup().get();
        RecyclerView orders = list.findViewById(R.id.recycler_view);
        waitFor(() -> orders.findViewHolderForAdapterPosition(0) != null);
        assertEquals(3, orders.getAdapter().getItemCount());
        // Row 0 is o1, the first order kept, and the started intent carries its id.
        click(orders.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item));
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals("o1", open.getStringExtra("orderID"));

        ShopOrderDetailsAc details = details("o1");
        // For o1 (LogisticsWay 3) the delivery action asks through a plain dialog; o4
        // (LogisticsWay 0) in the next test opens a popup instead.
        assertEquals("确认发货", ((TextView) details.findViewById(R.id.tv_bottom)).getText().toString());
        click(details.findViewById(R.id.tv_bottom));
        confirmDialog();
        waitFor(() -> "已发货".equals(status(details)));
        assertEquals("已发货", status(details));
    }

    @Test
    public void anExpressDeliveryShowsItsTrace() throws Exception {
        loggedInWithOrders();
        // o4 is kept with LogisticsWay 0, so the bottom action opens the express popup with a
        // company row and a tracking-number row.
        keep("MallOrder", "{\"Id\":\"o4\",\"BillCode\":\"MO004\",\"Status\":1,\"LogisticsWay\":0,\"Details\":[]}");
        ShopOrderDetailsAc details = details("o4");
        click(details.findViewById(R.id.tv_bottom));
        PopActivity popup = popup(details);
        ViewGroup rows = popup.findViewById(R.id.ll_dtadd);
        // Clicking the first row starts a picker; receiveResult below plays its RESULT_OK answer
        // with a chosen company in the logistBean extra.
        click(rows.getChildAt(0).findViewById(R.id.ll_item));
        shadowOf(popup).receiveResult(shadowOf(popup).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putExtra("logistBean", bean("{\"ExpName\":\"顺丰速运\",\"SimpleName\":\"SF\"}", LogistBean.class)));
        ((EditText) rows.getChildAt(1).findViewById(R.id.et_content)).setText("SF1001");
        confirm(popup);

        // Reopened to read the status and bottom action as the server kept them after shipping.
        ShopOrderDetailsAc sent = details("o4");
        assertEquals("已发货", status(sent));
        click(sent.findViewById(R.id.tv_bottom));
        LogistInfoActivity trace = Robolectric.buildActivity(LogistInfoActivity.class, shadowOf(sent).getNextStartedActivity()).setup().get();
        ListView lines = trace.findViewById(R.id.lv_list);
        waitFor(() -> lines.getAdapter().getCount() == 1);
        // The single trace line joins the chosen company's ExpName with the typed number SF1001.
        assertEquals("商家已发货，顺丰速运 SF1001", ((TextView) lines.getAdapter().getView(0, null, lines).findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void theListsStatusTabsShowEveryOrderOfTheirStatuses() throws Exception {
        loggedInWithOrders();
        // o5 has Status 2, so the list starts with 4 orders, and the tab below holds both o2
        // (Status 8) and o5.
        keep("MallOrder", "{\"Id\":\"o5\",\"BillCode\":\"MO005\",\"Status\":2,\"Details\":[]}");
        ShopOrderActivity list = Robolectric.buildActivity(ShopOrderActivity.class).setup().get();
        RecyclerView orders = list.findViewById(R.id.recycler_view);
        waitFor(() -> orders.getAdapter().getItemCount() == 4);
        click(list.findViewById(R.id.tv_yi));
        // The list is read once from the adapter; the wait polls its size after the tab click.
        List<MallOrderBean> shown = ((ShopOrderActivity.ShoppingAdapter) orders.getAdapter()).getData();
        waitFor(() -> shown.size() == 2);
        assertEquals("MO002", shown.get(0).getBillCode());
        assertEquals("MO005", shown.get(1).getBillCode());
    }

    @Test
    public void mallOrderRowsOpenNothingWithoutTheDetailPermission() throws Exception {
        loggedInWithOrders();
        // Built without the canViewDetails extra, so a row click must start no activity.
        ShopOrderActivity list = Robolectric.buildActivity(ShopOrderActivity.class).setup().get();
        RecyclerView orders = list.findViewById(R.id.recycler_view);
        waitFor(() -> orders.findViewHolderForAdapterPosition(0) != null);
        click(orders.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item));
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void mallOrderIsWrittenOffWhole() throws Exception {
        loggedInWithOrders();
        ShopOrderDetailsAc details = details("o2");
        // o2 has a pickup code and its items are not written off, so its bottom action is the
        // whole-order write-off.
        assertEquals("整单核销", ((TextView) details.findViewById(R.id.tv_bottom)).getText().toString());
        click(details.findViewById(R.id.tv_bottom));
        confirmDialog();
        waitFor(() -> "已完成".equals(status(details)));
        assertEquals("已完成", status(details));
    }

    @Test
    public void oneItemOfAMallOrderIsWrittenOff() throws Exception {
        loggedInWithOrders();
        ShopOrderDetailsAc details = details("o2");
        ListView items = details.findViewById(R.id.lv_products);
        // getView builds a fresh row for position 0, so the click runs that row's write-off
        // listener without the row being laid out.
        click(items.getAdapter().getView(0, null, items).findViewById(R.id.bgf_hx));
        confirm(popup(details));

        ShopOrderDetailsAc written = details("o2");
        ListView after = written.findViewById(R.id.lv_products);
        // After writing off item 0 only, item 0 shows the written-off mark, item 1 still offers
        // its button and the order keeps its pending status.
        assertEquals(View.VISIBLE, after.getAdapter().getView(0, null, after).findViewById(R.id.tv_alreadyhx).getVisibility());
        assertEquals(View.VISIBLE, after.getAdapter().getView(1, null, after).findViewById(R.id.bgf_hx).getVisibility());
        assertEquals("待核销", status(written));
        // Writing off one item changes records in place; the server still holds the 3 orders it
        // was seeded with.
        assertEquals(3, server.records("MallOrder").size());
    }

    @Test
    public void mallOrderRefundIsAgreedOnThePopupOrRefused() throws Exception {
        loggedInWithOrders();
        // o4 is kept with Status 7 and no payments, so it is used for the refusal path.
        keep("MallOrder", "{\"Id\":\"o4\",\"BillCode\":\"MO004\",\"Status\":7,\"Details\":[],\"Payments\":[]}");
        ShopOrderDetailsAc details = details("o3");
        click(details.findViewById(R.id.tv_bottom));
        confirm(popup(details));
        ShopOrderDetailsAc refunded = details("o3");
        assertEquals("已退款", status(refunded));
        // The refund-method text comes from o3's only payment, whose PaymentName is 现金.
        assertTrue(((TextView) refunded.findViewById(R.id.tv_tkfs)).getText().toString().contains("现金"));

        ShopOrderDetailsAc refused = details("o4");
        // Refusing goes through a dialog rather than the popup; the screen then closes with result
        // code 200, and o4 reloads with the pending-shipment status.
        click(refused.findViewById(R.id.bgf_b1));
        confirmDialog();
        waitFor(refused::isFinishing);
        assertEquals(200, shadowOf(refused).getResultCode());
        assertEquals("待发货", status(details("o4")));
    }

    @Test
    public void pickupCodeOpensItsOrderAndACouponCodeOpensTheCouponList() throws Exception {
        loggedInWithOrders();
        // tagMark 1 makes the search look up orders; the second screen below is built without it
        // and searches coupons.
        CouponWriteOffActivity orders = Robolectric.buildActivity(CouponWriteOffActivity.class,
                new Intent().putExtra("tagMark", 1)).setup().get();
        // 556677 is o2's PickUpCode, so the started details intent carries o2's bean with BillCode
        // MO002.
        search(orders.findViewById(R.id.et_coupon_input), "556677");
        waitFor(() -> shadowOf(orders).peekNextStartedActivity() != null);
        Intent order = shadowOf(orders).getNextStartedActivity();
        assertEquals(ShopOrderDetailsAc.class.getName(), order.getComponent().getClassName());
        assertEquals("MO002", order.<OrderDetailsBean>getParcelableExtra("orderDetailsBean").getBillCode());

        // The coupon is kept after the order search, so only the coupon screen can see it.
        keep("Conpon", "{\"Id\":\"cp1\",\"Title\":\"满100减10\",\"ConponCode\":\"CP8899\",\"MemID\":\"m1\"}");
        CouponWriteOffActivity coupons = Robolectric.buildActivity(CouponWriteOffActivity.class).setup().get();
        search(coupons.findViewById(R.id.et_coupon_input), "CP8899");
        // The coupon search hands the typed code to the list screen as its searchInput extra.
        Intent listIntent = shadowOf(coupons).getNextStartedActivity();
        assertEquals("CP8899", listIntent.getStringExtra("searchInput"));
        CouponWriteOffListActivity list = Robolectric.buildActivity(CouponWriteOffListActivity.class, listIntent).setup().get();
        RecyclerView found = list.findViewById(R.id.recy);
        waitFor(() -> found.findViewHolderForAdapterPosition(0) != null);
        click(found.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rtv_write_off));
        confirmDialog();
        waitFor(() -> "核销成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("核销成功", ShadowToast.getTextOfLatestToast());
        // After the write-off, the coupon leaves the adapter's data.
        assertTrue(((BaseQuickAdapter<?, ?>) found.getAdapter()).getData().isEmpty());
        RecyclerView again = Robolectric.buildActivity(CouponWriteOffListActivity.class, listIntent).setup().get().findViewById(R.id.recy);
        // Each list screen asks GetWriteOffConponList once, so a count of 2 means the reopened
        // list has sent its own request; the written-off coupon is then not returned.
        waitFor(() -> java.util.Collections.frequency(server.asked, "GetWriteOffConponList") == 2);
        answered("GetWriteOffConponList");
        assertTrue(((BaseQuickAdapter<?, ?>) again.getAdapter()).getData().isEmpty());
    }

    @Test
    public void aPickupCodeOfNoOrderIsRefusedWithItsMessage() throws Exception {
        loggedInWithOrders();
        CouponWriteOffActivity orders = Robolectric.buildActivity(CouponWriteOffActivity.class,
                new Intent().putExtra("tagMark", 1)).setup().get();
        // 5566 is only part of o2's pickup code and matches no order, so the server's message is
        // shown and nothing is started.
        search(orders.findViewById(R.id.et_coupon_input), "5566");
        answered("GetPreWriteOffOrder");
        assertEquals("未找到该核销码的订单", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(orders).getNextStartedActivity());
    }

    @Test
    public void aRefundedMallOrderIsListedUnderTheRefundTab() throws Exception {
        loggedInWithOrders();
        ShopOrderDetailsAc details = details("o3");
        click(details.findViewById(R.id.tv_bottom));
        // Refunds o3 as in the refund test before the list is opened.
        confirm(popup(details));

        ShopOrderActivity list = Robolectric.buildActivity(ShopOrderActivity.class).setup().get();
        RecyclerView orders = list.findViewById(R.id.recycler_view);
        List<MallOrderBean> shown = ((ShopOrderActivity.ShoppingAdapter) orders.getAdapter()).getData();
        // All 3 kept orders are listed first; the tab click then narrows the same list to the
        // refunded one.
        waitFor(() -> shown.size() == 3);
        click(list.findViewById(R.id.tv_he));
        waitFor(() -> shown.size() == 1);
        assertEquals("MO003", shown.get(0).getBillCode());
        // o3 was kept with Status 7 and reads back as 6 after the refund.
        assertEquals(6, shown.get(0).getStatus());
    }

    @Test
    public void anOrderNumberOpensItsOrderForWriteOff() throws Exception {
        loggedInWithOrders();
        CouponWriteOffActivity orders = Robolectric.buildActivity(CouponWriteOffActivity.class,
                new Intent().putExtra("tagMark", 1)).setup().get();
        // With tagMark 1 a bill code finds its order as well: MO002 yields the bean of o2.
        search(orders.findViewById(R.id.et_coupon_input), "MO002");
        waitFor(() -> shadowOf(orders).peekNextStartedActivity() != null);
        assertEquals("o2", shadowOf(orders).getNextStartedActivity().<OrderDetailsBean>getParcelableExtra("orderDetailsBean").getId());
    }
}
