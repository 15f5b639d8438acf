/*
 * Drives the points-exchange screen as a member would reach it, from the first home tile: a member
 * is picked, a gift row is clicked twice and the exchange is confirmed. Then a second exchange
 * that the remaining points cannot cover is refused.
 */
package com.selsalor.app.ui;

import android.support.v4.app.FragmentActivity;
import android.widget.GridView;
import android.widget.TextView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.selsalor.app.fragment.HomeFragment;
import com.selsalor.app.fragment.HomeFragmentTest;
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

/** 积分兑换 from its home tile: an exchange takes the points off the member and the gifts off their stock; refused with too few points. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JiFenExchangeActivityTest {
    private CompanyServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void anExchangeTakesThePointsAndTheStock() throws Exception {
        // The server grants the login the Member.PointExchange.Index permission, so the home menu
        // offers the tile clicked below.
        server = OldLogin.start("Member.PointExchange.Index");
        server.keep("Member", Map.of("CardID", "1001", "CardName", "张三", "Point", "100"));
        server.keep("Gift", Map.of("GiftName", "保温杯", "ExchangeNum", "30", "Number", "5"));
        HomeFragment home = new HomeFragment();
        FragmentActivity host = HomeFragmentTest.host(home);
        ((GridView) home.getView().findViewById(R.id.gv_home_menu)).performItemClick(null, 0, 0);
        // In Robolectric the tile click only records the started intent, so the activity is built
        // from that intent to receive the same extras.
        JiFenExchangeActivity activity = Robolectric.buildActivity(JiFenExchangeActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        UltimateRecyclerView gifts = activity.findViewById(R.id.lv_goods);
        // Gifts load from the server after setup, so the test polls until the one kept gift is in
        // the adapter before clicking its row.
        OldLogin.waitFor(() -> gifts.mRecyclerView.getAdapter().getItemCount() == 1);

        OldLogin.pickMember(activity, "1001");
        // Two clicks on the same row take two cups: 2 × 30 = 60 points, so 100 − 60 leaves 40, and
        // stock 5 − 2 leaves 3; the exchange is also kept as a point record of −60.
        OldClick.click(OldClick.row(gifts, 0));
        OldClick.click(OldClick.row(gifts, 0));
        OldClick.click(activity.findViewById(R.id.btn_exchange));
        OldLogin.waitFor(() -> "兑换成功".equals(OldLogin.toast()));
        assertEquals("40", server.kept("Member").get(0).get("Point"));
        assertEquals("-60", server.kept("Point").get(0).get("Point"));
        // The row's text changes only after the answer is handled, so the test waits for 库存3
        // before comparing the whole text.
        OldLogin.waitFor(() -> ((TextView) OldClick.row(gifts, 0)).getText().toString().contains("库存3"));
        assertEquals("保温杯  30积分  库存3", ((TextView) OldClick.row(gifts, 0)).getText().toString());

        // 40 points left: two more cups (60) are refused
        OldLogin.pickMember(activity, "1001");
        OldClick.click(OldClick.row(gifts, 0));
        OldClick.click(OldClick.row(gifts, 0));
        OldClick.click(activity.findViewById(R.id.btn_exchange));
        // The refusal toast is read straight after the click with no wait, and the kept balance
        // must still be 40.
        assertEquals("会员积分不足", OldLogin.toast());
        assertEquals("40", server.kept("Member").get(0).get("Point"));
    }
}
