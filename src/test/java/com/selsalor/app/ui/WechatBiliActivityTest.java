/*
 * Robolectric tests for the mall order screens, run against a local CompanyServer that
 * OldLogin.start opens with the key "Mall.Order.Index". Each test seeds WeChatOrder and
 * WeChatOrderDetail records with keep, drives WechatBiliActivity and the screens it starts, then
 * reads back the same maps keep returned, so the server's changes are expected to show in them.
 * The flows covered are the list and its status filter, write-off by bill code through
 * HeBiliActivity, delivery through BiliActivity with a carrier picked in WuLiuActivity, and
 * BiliActivity opened with no extras.
 */
package com.selsalor.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.selsalor.app.adapter.BaseUltimateAdapter;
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
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The mall orders list (GetWeChatOrderList), all and by status; delivery (DeliverGoods); the write-off by code (GoodHeFragment). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WechatBiliActivityTest {
    /**
     * Assigned by the first line of every test, so tearDown has a server to stop.
     */
    private CompanyServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private static int orders(UltimateRecyclerView list) {
        return ((BaseUltimateAdapter<?, ?>) list.getAdapter()).getAdapterItemCount();
    }

    @Test
    public void listsOrdersAndFiltersByStatus() throws Exception {
        server = OldLogin.start("Mall.Order.Index");
        server.keep("WeChatOrder", Map.of("BillCode", "B1", "Status", 1));
        server.keep("WeChatOrder", Map.of("BillCode", "B2", "Status", 2));
        WechatBiliActivity activity = Robolectric.buildActivity(WechatBiliActivity.class).setup().get();
        UltimateRecyclerView list = activity.findViewById(R.id.bili_list);
        // Orders load asynchronously, so the test waits for the adapter before asserting.
        OldLogin.waitFor(() -> list.getAdapter().getItemCount() >= 2);
        assertEquals(2, orders(list));
        // The tab filters the loaded list: 2 seeded orders drop to 1 shown.
        activity.findViewById(R.id.tv_send).performClick();
        OldLogin.waitFor(() -> orders(list) == 1);
        assertEquals(1, orders(list));
    }

    @Test
    public void writesOffAnOrderFoundByItsCode() throws Exception {
        server = OldLogin.start("Mall.Order.Index");
        // Status is seeded as the number 8 and later read back as the string "4", so the server is
        // expected to write the new status as text.
        Map<String, Object> order = server.keep("WeChatOrder", Map.of("BillCode", "B1", "Status", 8));
        Map<String, Object> detail = server.keep("WeChatOrderDetail", Map.of("BillCode", "B1", "GoodsName", "茶杯", "Number", "2", "IsVerification", 0));
        WechatBiliActivity activity = Robolectric.buildActivity(WechatBiliActivity.class).setup().get();
        OldLogin.click(activity.findViewById(R.id.rel_good_he));
        EditText code = activity.findViewById(R.id.et_bill);
        // An unknown code is tried first. It should only raise the toast and start no screen.
        code.setText("B9");
        OldLogin.click(activity.findViewById(R.id.tv_search));
        OldLogin.waitFor(() -> "订单不存在".equals(OldLogin.toast()));
        assertEquals("订单不存在", OldLogin.toast());

        code.setText("B1");
        OldLogin.click(activity.findViewById(R.id.tv_search));
        // Robolectric records started activities without launching them, so the intent is taken
        // here and HeBiliActivity is built from it by hand.
        OldLogin.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent open = shadowOf(activity).getNextStartedActivity();
        HeBiliActivity he = Robolectric.buildActivity(HeBiliActivity.class, open).setup().get();
        ListView details = he.findViewById(R.id.lv_details);
        // Row text is the goods name, "×" and Number, then four spaces and the label for
        // IsVerification 0.
        assertEquals("茶杯 ×2    未核销", ((TextView) details.getAdapter().getView(0, null, details)).getText().toString());
        OldLogin.click(he.findViewById(R.id.btn_order_he));
        OldLogin.waitFor(he::isFinishing);
        assertEquals("4", order.get("Status"));
        assertEquals(1, detail.get("IsVerification"));
        // Handing RESULT_OK back to WechatBiliActivity should empty the code field for the next
        // search.
        shadowOf(activity).receiveResult(open, Activity.RESULT_OK, null);
        assertEquals("", code.getText().toString());
    }

    @Test
    public void aPendingOrdersButtonReadsDeliverAndDeliversIt() throws Exception {
        server = OldLogin.start("Mall.Order.Index");
        Map<String, Object> order = server.keep("WeChatOrder", Map.of("BillCode", "B1", "Status", 1, "CreateTime", "20240101120000"));
        WechatBiliActivity activity = Robolectric.buildActivity(WechatBiliActivity.class).setup().get();
        UltimateRecyclerView list = activity.findViewById(R.id.bili_list);
        OldLogin.waitFor(() -> orders(list) == 1);
        // Tapping the first row starts BiliActivity for that order.
        OldLogin.click(OldClick.row(list, 0));
        BiliActivity bili = Robolectric.buildActivity(BiliActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        TextView send = bili.findViewById(R.id.btn_send);
        // A pending order, Status 1, labels its action button "发货".
        assertEquals("发货", send.getText().toString());
        OldLogin.click(bili.findViewById(R.id.rel_kuai));
        Intent pick = shadowOf(bili).getNextStartedActivity();
        WuLiuActivity carriers = Robolectric.buildActivity(WuLiuActivity.class, pick).setup().get();
        // Carriers load asynchronously into the picker's data list. The first one is returned
        // under the extra "wuliu", as the picker would return it.
        OldLogin.waitFor(() -> !carriers.data.isEmpty());
        shadowOf(bili).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("wuliu", carriers.data.get(0)));
        ((TextView) bili.findViewById(R.id.tv_kuai)).setText("SF123");
        OldLogin.click(send);
        OldLogin.waitFor(bili::isFinishing);
        // Delivery moves Status from 1 to "2" and stores the tracking number typed into tv_kuai as
        // ExpressID.
        assertEquals("2", order.get("Status"));
        assertEquals("SF123", order.get("ExpressID"));
    }

    @Test
    public void anOrderScreenOpenedWithoutAnOrderStillOpens() throws Exception {
        server = OldLogin.start("Mall.Order.Index");
        // BiliActivity is built with no intent extras, and the test only checks that it does not
        // finish itself.
        BiliActivity bili = Robolectric.buildActivity(BiliActivity.class).setup().get();
        assertFalse(bili.isFinishing());
    }
}
