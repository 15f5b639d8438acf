/*
 * Checks AdvancedParametersActivity opened from tile 0 of a hosted HomeFragment. It saves a points
 * field, a decimal field and one SwitchButton, then reopens the screen on the same host to see the
 * server's copy read back. It then logs in again and checks that the switch changes the cashier's
 * goods line. The open helper waits for the loading dialog and the switch animation, so values are
 * only read or set once the screen has settled.
 */
package com.selsalor.app.ui;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;

import com.selsalor.app.fragment.HomeFragment;
import com.selsalor.app.fragment.HomeFragmentTest;
import com.selsalor.server.CompanyServer;
import com.selsalor.shell.R;
import com.suke.widget.SwitchButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 高级参数 from its home tile: what is saved is read back on reopening and reaches the operator at the next login. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdvancedParametersActivityTest {
    private CompanyServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Clicks tile 0, builds the activity from the Intent the host started, and waits until the
     * latest dialog is no longer showing, which marks the parameters as loaded from the server.
     */
    private static AdvancedParametersActivity open(FragmentActivity host, HomeFragment home) throws Exception {
        ((GridView) home.getView().findViewById(R.id.gv_home_menu)).performItemClick(null, 0, 0);
        Intent intent = shadowOf(host).getNextStartedActivity();
        AdvancedParametersActivity activity = Robolectric.buildActivity(AdvancedParametersActivity.class, intent).setup().get();
        OldLogin.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the switches' animation
        return activity;
    }

    @Test
    public void savedParametersAreReadBackOnReopening() throws Exception {
        server = OldLogin.start("Setup.SysArgument.Index");
        HomeFragment home = new HomeFragment();
        FragmentActivity host = HomeFragmentTest.host(home);
        AdvancedParametersActivity first = open(host, home);
        ((EditText) first.findViewById(R.id.jfzs_edit)).setText("10");
        ((EditText) first.findViewById(R.id.tj_edit)).setText("0.5");
        ((SwitchButton) first.findViewById(R.id.swbtn_yi)).setChecked(true);
        // The switch was changed by code, so its animation is run out before the save reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        OldClick.click(first.findViewById(R.id.bc_btn));
        OldLogin.waitFor(first::isFinishing);
        assertEquals("保存成功", OldLogin.toast());

        // Reopens through the same tile on the same host; the values shown now come from the
        // server, not from the first activity.
        AdvancedParametersActivity again = open(host, home);
        assertEquals("10", ((EditText) again.findViewById(R.id.jfzs_edit)).getText().toString());
        assertEquals("0.5", ((EditText) again.findViewById(R.id.tj_edit)).getText().toString());
        // 10, 0.5 and the checked switch all come back exactly as they were saved.
        assertTrue(((SwitchButton) again.findViewById(R.id.swbtn_yi)).isChecked());

        // logged in again, the cashier's goods line takes a new price (允许修改商品价格)
        OldLogin.login();
        // One goods row with stock, so the cashier has a line to add.
        server.keep("Goods", Map.of("GoodsID", "g1", "GoodsName", "可乐", "Price", "3.5", "StockNum", "10", "GoodsType", "1"));
        XiaoFieShouYinActivity cashier = XiaoFieShouYinActivityTest.openCashier();
        OldClick.click(cashier.findViewById(R.id.iv_good_plus));
        OldClick.click(cashier.findViewById(R.id.bt_bottom));
        RecyclerView lines = cashier.findViewById(R.id.selectRecyclerView);
        // Opening the selected line starts GoodSelActivity, where its price can be edited.
        OldClick.click(RechargeTimesActivityTest.row(lines, 0));
        GoodSelActivity line = Robolectric.buildActivity(GoodSelActivity.class, shadowOf(cashier).getNextStartedActivity()).setup().get();
        // An enabled tv_goods_price shows that swbtn_yi, saved above, was read by the new
        // OldLogin.login().
        assertTrue(line.findViewById(R.id.tv_goods_price).isEnabled());
    }
}
