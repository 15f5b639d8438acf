/*
 * Covers reading orders back. A member's history screen, opened with card 1001, lists only that
 * card's order, and its row opens the detail screen by bill code. The store-wide record screen
 * lists a sale just paid with no member beside a kept order, opens a row's detail, and narrows to
 * one order when searched by card.
 */
package com.selsalor.app.ui;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selsalor.app.bean.MemberMessage;
import com.selsalor.server.CompanyServer;
import com.selsalor.shell.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A member's consumption history (OrderHistory) lists the member's orders; one opens its detail (OrderDetail); 统计 → 消费记录 searches by card. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MemCosumeRecordActivityTest {
    private CompanyServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsTheMembersOrdersAndOpensOne() throws Exception {
        server = OldLogin.start();
        server.keep("Order", Map.of("CardID", "1001", "BillCode", "XF001", "TotalMoney", "7", "ShopName", "总店"));
        // A second card's order is kept so the history can be seen filtering by card: of the two
        // orders only XF001 is listed.
        server.keep("Order", Map.of("CardID", "1002", "BillCode", "XF002", "TotalMoney", "9"));
        server.keep("OrderDetail", Map.of("OrderCode", "XF001", "GoodsName", "可乐", "DiscountPrice", "3.5", "Number", 2));
        MemCosumeRecordActivity history = Robolectric.buildActivity(MemCosumeRecordActivity.class, new Intent().putExtra(
                "memberMessage", new Gson().fromJson("{CardID:'1001'}", MemberMessage.class))).setup().get();
        // The bill view exists only once a row has been bound, so its presence marks the list as
        // loaded.
        OldLogin.waitFor(() -> history.findViewById(R.id.tv_record_bill) != null);
        assertEquals(1, history.orderMsgeList.size());
        // row() climbs from the bill view to the RecyclerView's child, and that row's click starts
        // the detail screen with the OrderCode extra.
        OldClick.click(OldClick.row(history.findViewById(R.id.tv_record_bill)));
        Intent next = shadowOf(history).getNextStartedActivity();
        assertEquals("XF001", next.getStringExtra("OrderCode"));

        MemCosumeDetailActivity detail = Robolectric.buildActivity(MemCosumeDetailActivity.class, next).setup().get();
        OldLogin.waitFor(() -> detail.orderMsgeList.size() == 1);
        assertEquals("7.00", ((TextView) detail.findViewById(R.id.total_price)).getText().toString());
        assertEquals("总店", ((TextView) detail.findViewById(R.id.tv_shop)).getText().toString());
    }

    @Test
    public void aCardSearchListsNoWalkInSaleAndASaleShowsItsOperator() throws Exception {
        server = OldLogin.start();
        // Type 5 with no member is the walk-in sale in the test's name. Paying its 10 in full adds
        // an order beside XF001, so the record screen lists 2.
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, new Intent().putExtra("type", 5)
                .putExtra("totalPrice", "10").putExtra("DiscountPrice", "10")).setup().get();
        ((EditText) pay.findViewById(R.id.now_pay)).setText("10");
        OldClick.click(pay.findViewById(R.id.do_pay));
        OldLogin.waitFor(pay::isFinishing);
        server.keep("Order", Map.of("CardID", "1001", "BillCode", "XF001", "TotalMoney", "7"));
        ConsumeRecordActivity records = Robolectric.buildActivity(ConsumeRecordActivity.class).setup().get();
        OldLogin.waitFor(() -> records.orderMsgeList.size() == 2);
        OldClick.click(OldClick.row(records.findViewById(R.id.ultimate_recycler_view), 0));
        MemCosumeDetailActivity detail = Robolectric.buildActivity(MemCosumeDetailActivity.class,
                shadowOf(records).getNextStartedActivity()).setup().get();
        // admin is the MasterAccount OldLogin logs in with, shown here as the operator of the
        // sale.
        assertEquals("admin", ((TextView) detail.findViewById(R.id.tv_operator)).getText().toString());

        ((EditText) records.findViewById(R.id.et_input_goods_info)).setText("1001");
        OldClick.click(records.findViewById(R.id.iv_search_goods));
        // Searching card 1001 leaves only XF001, so the walk-in sale is not listed under that
        // card.
        OldLogin.waitFor(() -> records.orderMsgeList.size() == 1);
        assertEquals("XF001", records.orderMsgeList.get(0).getBillCode());
    }
}
