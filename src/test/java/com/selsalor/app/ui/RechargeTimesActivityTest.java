/*
 * Two taps on a service goods row put two counts on a member, which are paid in full on
 * PayActivity; that must write an order and credit points. Two cashier screens are then opened on
 * the same member, and both list those counts. The first uses both counts, and the second, still
 * showing its stale list, is refused when it tries one more. A fresh cashier shows none left, and
 * the shift hand-over counts the two used. The helpers open a screen from its home tile, open a
 * cashier with the member's counts loaded, and lay out a RecyclerView so that its rows exist.
 */
package com.selsalor.app.ui;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.selsalor.app.fragment.HomeFragment;
import com.selsalor.app.fragment.HomeFragmentTest;
import com.selsalor.server.CompanyServer;
import com.selsalor.shell.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 会员充次 gives a member counts of a service goods (and the points a count it gives), paid on PayActivity; the cashier's 计次 tab takes them off, not past what is left, and the hand-over counts them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RechargeTimesActivityTest {
    private CompanyServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void countsGivenOnRechargeAreTakenOffAtTheCashier() throws Exception {
        server = OldLogin.start("Member.RechargeCount.Index", "Consume.CountConsume.Index");
        server.keep("Member", Map.of("CardID", "1001", "CardName", "王五", "Money", "0", "Point", "0"));
        // At a price of 20, two counts cost 40, the amount entered on the pay screen below.
        server.keep("Goods", Map.of("GoodsID", "x1", "GoodsName", "洗车", "Price", "20", "GoodsType", "2", "IsPoint", "1", "PointType", "3"));
        RechargeTimesActivity recharge = Robolectric.buildActivity(RechargeTimesActivity.class, tile("会员充次")).setup().get();
        OldLogin.pickMember(recharge, "1001");
        RecyclerView goods = recharge.findViewById(R.id.ci_list);
        // Each tap on the first row adds one count of the goods; two taps give the two counts that
        // the cashiers later use.
        OldClick.click(row(goods, 0));
        OldClick.click(row(goods, 0));
        OldClick.click(recharge.findViewById(R.id.bt_bottom));
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, shadowOf(recharge).getNextStartedActivity()).setup().get();
        ((EditText) pay.findViewById(R.id.now_pay)).setText("40");
        // Paying the full 40 finishes the pay screen, which is what the wait below watches for.
        OldClick.click(pay.findViewById(R.id.do_pay));
        OldLogin.waitFor(pay::isFinishing);
        assertEquals("王五", server.kept("Order").get(0).get("CardName"));
        // After paying for the two counts, the member's stored Point has gone from 0 to 6.0.
        assertEquals("6.0", server.kept("Member").get(0).get("Point"));

        // two tills list the member's 2 counts; one takes both, so the other's one more is refused
        XiaoFieShouYinActivity first = cashier(), second = cashier();
        // Both cashiers were opened before either commits, so the second's list still offers a
        // count after the first has taken both; the refusal that follows is the check.
        OldClick.click(row(first.findViewById(R.id.jici_list), 0));
        OldClick.click(row(first.findViewById(R.id.jici_list), 0));
        OldClick.click(first.findViewById(R.id.btn_jici_commit));
        OldLogin.waitFor(() -> "消费成功".equals(OldLogin.toast()));
        assertEquals("消费成功", OldLogin.toast());
        OldClick.click(row(second.findViewById(R.id.jici_list), 0));
        OldClick.click(second.findViewById(R.id.btn_jici_commit));
        OldLogin.waitFor(() -> "剩余次数不足".equals(OldLogin.toast()));
        assertEquals("剩余次数不足", OldLogin.toast());
        XiaoFieShouYinActivity third = cashier();
        // A cashier opened after the two uses shows the row with 0 left and 0 chosen for this
        // visit.
        assertEquals("洗车  剩余0次  本次：0", ((TextView) row(third.findViewById(R.id.jici_list), 0)).getText().toString());
        // the hand-over counts the two used
        ExWorkActivity work = Robolectric.buildActivity(ExWorkActivity.class).setup().get();
        TextView used = work.findViewById(R.id.ci_num);
        // The hand-over screen fills ci_num after it loads, so the test waits for it to read 2
        // before asserting.
        OldLogin.waitFor(() -> "2".equals(used.getText().toString()));
        assertEquals("2", used.getText().toString());
    }

    /** The screen the home's tile of this label opens. */
    static Intent tile(String label) {
        // Hosts a fresh HomeFragment, clicks each grid item whose adapter item equals the label,
        // and returns the intent the host started; if no tile matches, getNextStartedActivity
        // gives null.
        HomeFragment home = new HomeFragment();
        FragmentActivity host = HomeFragmentTest.host(home);
        GridView grid = home.getView().findViewById(R.id.gv_home_menu);
        for (int i = 0; i < grid.getCount(); i++) {
            if (label.equals(grid.getItemAtPosition(i))) grid.performItemClick(null, i, i);
        }
        return shadowOf(host).getNextStartedActivity();
    }

    /** The cashier from its tile, with member 1001 picked and its counts listed. */
    private static XiaoFieShouYinActivity cashier() throws Exception {
        // The permission is granted on the application before setup, so the cashier finds CAMERA
        // already granted when it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        XiaoFieShouYinActivity cashier = Robolectric.buildActivity(XiaoFieShouYinActivity.class, tile("消费收银")).setup().get();
        OldLogin.pickMember(cashier, "1001");
        RecyclerView counts = cashier.findViewById(R.id.jici_list);
        // Waits for exactly one counts row, the goods given counts, so the caller's row(list, 0)
        // finds a bound holder.
        OldLogin.waitFor(() -> counts.getAdapter().getItemCount() == 1);
        return cashier;
    }

    /** The row at position of a list, laid out as on a 1080x1920 screen. */
    static View row(RecyclerView list, int position) {
        // Measuring and laying out the list by hand makes it bind its visible rows;
        // findViewHolderForAdapterPosition returns null for a position with no bound holder, so a
        // row below the 1920-pixel height would fail here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
