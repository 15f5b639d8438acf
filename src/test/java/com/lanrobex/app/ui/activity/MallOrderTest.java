package com.lanrobex.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selsalor.shell.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Mall orders (N22) and writing off coupons and pickup codes (N21). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MallOrderTest extends StoreJobsBase {

    private void loggedInWithOrders() throws Exception {
        loggedIn("", "app.workbench.order.mall.view", "app.workbench.order.mall.detail", "app.workbench.order.mall.deliver",
                "app.workbench.order.mall.writeoff", "app.workbench.conpon.writeoff");
        keep("MallOrder", "{\"Id\":\"o1\",\"BillCode\":\"MO001\",\"Status\":1,\"LogisticsWay\":3,\"CardName\":\"张三\",\"Details\":[]}");
        keep("MallOrder", "{\"Id\":\"o2\",\"BillCode\":\"MO002\",\"Status\":8,\"PickUpCode\":\"556677\",\"CardName\":\"李四\",\"Details\":[]}");
        keep("MallOrder", "{\"Id\":\"o3\",\"BillCode\":\"MO003\",\"Status\":7,\"CardName\":\"王五\",\"Details\":[]}");
    }

    private static void search(EditText box, String text) {
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    private ShopOrderDetailsAc details(String id) throws Exception {
        ShopOrderDetailsAc details = Robolectric.buildActivity(ShopOrderDetailsAc.class, new Intent().putExtra("orderID", id)).setup().get();
        TextView bottom = details.findViewById(R.id.tv_bottom);
        waitFor(() -> bottom.getText().length() > 0);
        return details;
    }

    private void confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        idle();
    }

    @Test
    public void mallOrderIsOpenedFromTheListAndDelivered() throws Exception {
        loggedInWithOrders();
        ShopOrderActivity list = Robolectric.buildActivity(ShopOrderActivity.class,
                new Intent().putExtra("canViewDetails", true)).setup().get();
        RecyclerView orders = list.findViewById(R.id.recycler_view);
        waitFor(() -> orders.findViewHolderForAdapterPosition(0) != null);
        assertEquals(3, orders.getAdapter().getItemCount());
        click(orders.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item));
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals("o1", open.getStringExtra("orderID"));

        ShopOrderDetailsAc details = details("o1");
        assertEquals("确认发货", ((TextView) details.findViewById(R.id.tv_bottom)).getText().toString());
        click(details.findViewById(R.id.tv_bottom));
        confirmDialog();
        waitFor(() -> server.records("MallOrder").get(0).has("OrderID"));
        assertEquals("o1", server.records("MallOrder").get(0).get("OrderID").getAsString());
    }

    @Test
    public void mallOrderRowsOpenNothingWithoutTheDetailPermission() throws Exception {
        loggedInWithOrders();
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
        assertEquals("整单核销", ((TextView) details.findViewById(R.id.tv_bottom)).getText().toString());
        click(details.findViewById(R.id.tv_bottom));
        confirmDialog();
        waitFor(() -> server.records("MallOrder").get(1).has("WriteOffType"));
        assertEquals("0", server.records("MallOrder").get(1).get("WriteOffType").getAsString());
    }

    @Test
    public void mallOrderRefundIsAgreedOnThePopupOrRefused() throws Exception {
        loggedInWithOrders();
        ShopOrderDetailsAc details = details("o3");
        click(details.findViewById(R.id.tv_bottom));
        Intent agree = shadowOf(details).getNextStartedActivity();
        assertEquals(PopActivity.class.getName(), agree.getComponent().getClassName());

        click(details.findViewById(R.id.bgf_b1));
        confirmDialog();
        waitFor(details::isFinishing);
        assertEquals(200, shadowOf(details).getResultCode());
    }

    @Test
    public void pickupCodeOpensItsOrderAndACouponCodeOpensTheCouponList() throws Exception {
        loggedInWithOrders();
        keep("PreWriteOffOrder", "{\"Id\":\"o2\",\"BillCode\":\"MO002\",\"PickUpCode\":\"556677\",\"Status\":8,\"Details\":[]}");
        CouponWriteOffActivity orders = Robolectric.buildActivity(CouponWriteOffActivity.class,
                new Intent().putExtra("tagMark", 1)).setup().get();
        search(orders.findViewById(R.id.et_coupon_input), "556677");
        waitFor(() -> shadowOf(orders).peekNextStartedActivity() != null);
        Intent order = shadowOf(orders).getNextStartedActivity();
        assertEquals(ShopOrderDetailsAc.class.getName(), order.getComponent().getClassName());
        assertTrue(order.hasExtra("orderDetailsBean"));

        keep("Conpon", "{\"Id\":\"cp1\",\"Title\":\"满100减10\",\"ConponCode\":\"CP8899\"}");
        CouponWriteOffActivity coupons = Robolectric.buildActivity(CouponWriteOffActivity.class).setup().get();
        search(coupons.findViewById(R.id.et_coupon_input), "CP8899");
        Intent listIntent = shadowOf(coupons).getNextStartedActivity();
        assertEquals("CP8899", listIntent.getStringExtra("searchInput"));
        CouponWriteOffListActivity list = Robolectric.buildActivity(CouponWriteOffListActivity.class, listIntent).setup().get();
        RecyclerView found = list.findViewById(R.id.recy);
        waitFor(() -> found.findViewHolderForAdapterPosition(0) != null);
        click(found.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rtv_write_off));
        confirmDialog();
        waitFor(() -> "核销成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("核销成功", ShadowToast.getTextOfLatestToast());
        assertTrue(((BaseQuickAdapter<?, ?>) found.getAdapter()).getData().isEmpty());
    }
}
