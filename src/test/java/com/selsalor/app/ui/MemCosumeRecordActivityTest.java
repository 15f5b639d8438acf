package com.selsalor.app.ui;

import android.content.Intent;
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

/** O7: a member's consumption history (OrderHistory) lists the member's orders; one opens its detail (OrderDetail). */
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
        server.keep("Order", Map.of("CardID", "1002", "BillCode", "XF002", "TotalMoney", "9"));
        server.keep("OrderDetail", Map.of("OrderCode", "XF001", "GoodsName", "可乐", "DiscountPrice", "3.5", "Number", 2));
        MemCosumeRecordActivity history = Robolectric.buildActivity(MemCosumeRecordActivity.class, new Intent().putExtra(
                "memberMessage", new Gson().fromJson("{CardID:'1001'}", MemberMessage.class))).setup().get();
        OldLogin.waitFor(() -> history.findViewById(R.id.tv_record_bill) != null);
        assertEquals(1, history.orderMsgeList.size());
        OldClick.click(OldClick.row(history.findViewById(R.id.tv_record_bill)));
        Intent next = shadowOf(history).getNextStartedActivity();
        assertEquals("XF001", next.getStringExtra("OrderCode"));

        MemCosumeDetailActivity detail = Robolectric.buildActivity(MemCosumeDetailActivity.class, next).setup().get();
        OldLogin.waitFor(() -> detail.orderMsgeList.size() == 1);
        assertEquals("7.00", ((TextView) detail.findViewById(R.id.total_price)).getText().toString());
        assertEquals("总店", ((TextView) detail.findViewById(R.id.tv_shop)).getText().toString());
    }
}
