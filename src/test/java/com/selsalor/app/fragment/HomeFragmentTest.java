/*
 * Hosts HomeFragment and TongJiFragment in a plain FragmentActivity after OldLogin.start has
 * started a CompanyServer with a chosen list of permission names. The tests then compare the
 * fragment's menus list and the activity each grid position starts. host is public and static so
 * MyFragmentTest can reuse it.
 */
package com.selsalor.app.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.GridView;

import com.selsalor.app.ui.AddNewLevelActivity;
import com.selsalor.app.ui.AddNewMemberActivity;
import com.selsalor.app.ui.GoodsManagerActivity;
import com.selsalor.app.ui.OldLogin;
import com.selsalor.app.ui.RechargeRecordActivity;
import com.selsalor.app.ui.SmsSendActivity;
import com.selsalor.app.ui.XiaoFieShouYinActivity;
import com.selsalor.server.CompanyServer;
import com.selsalor.shell.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The old app's home tabs: a tile shows only with its permission and opens its screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HomeFragmentTest {
    /**
     * Each test must assign this, because tearDown stops it without a check.
     */
    private CompanyServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    public static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its view exists as soon as host
        // returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    /**
     * Clicks the grid item at the given position, using the same value as its id, and returns the
     * next started intent, which is null when the tile started nothing.
     */
    private static Intent tap(FragmentActivity activity, Fragment fragment, int position) {
        GridView grid = fragment.getView().findViewById(R.id.gv_home_menu);
        grid.performItemClick(null, position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void tilesFollowThePermissionsAndOpenTheirScreens() throws Exception {
        // Four permission names are granted, and the tiles that need other permissions are left
        // out of menus.
        server = OldLogin.start("Member.Member.MemList", "Member.Level.Index", "Goods.GoodsList.Index", "Consume.CountConsume.Index");
        HomeFragment home = new HomeFragment();
        FragmentActivity activity = host(home);
        // 优惠活动, 会员充值 … are refused: their permissions are missing, so their tiles are not there;
        // 客户关怀 needs none
        assertEquals(List.of("消费收银", "会员登记", "新增等级", "商品管理", "客户关怀"), home.menus);
        // Each tap takes its intent off the queue, so each assertion sees only the intent its own
        // tap started.
        assertEquals(SmsSendActivity.class.getName(), tap(activity, home, 4).getComponent().getClassName());
        assertEquals(GoodsManagerActivity.class.getName(), tap(activity, home, 3).getComponent().getClassName());
        assertEquals(AddNewLevelActivity.class.getName(), tap(activity, home, 2).getComponent().getClassName());
        assertEquals(AddNewMemberActivity.class.getName(), tap(activity, home, 1).getComponent().getClassName());
        Intent cashier = tap(activity, home, 0);
        assertEquals(XiaoFieShouYinActivity.class.getName(), cashier.getComponent().getClassName());
        // The cashier screen must receive permit1 as 0 and permit2 as 1; a default of -1 tells an
        // absent extra apart from these.
        assertEquals(0, cashier.getIntExtra("permit1", -1));
        assertEquals(1, cashier.getIntExtra("permit2", -1));
    }

    @Test
    public void statisticsTilesFollowTheReportPermissions() throws Exception {
        server = OldLogin.start("Report.Member.Index");
        TongJiFragment tongJi = new TongJiFragment();
        FragmentActivity activity = host(tongJi);
        // fetchData is called directly before menus is read.
        tongJi.fetchData();
        // With only Report.Member.Index granted, two statistics tiles remain.
        assertEquals(List.of("充值记录", "积分记录"), tongJi.menus);
        assertEquals(RechargeRecordActivity.class.getName(), tap(activity, tongJi, 0).getComponent().getClassName());
    }
}
