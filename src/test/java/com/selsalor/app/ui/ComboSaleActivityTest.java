/*
 * Checks combos end to end. AddNewPackageActivity, opened from its 新增套餐 tile, builds combo T1
 * around the goods picked in PackageListActivity. That result is handed back with receiveResult,
 * as the framework would. ComboSaleActivity then sells T1 to member 1001, and PayActivity pays it
 * from the balance. The kept Member, OrderDetail and Goods rows hold the effects of the sale.
 */
package com.selsalor.app.ui;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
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

/** A combo made on 新增套餐 (折扣 and 积分 on) is sold on 套餐消费 at the member's discount, not below its 最低折扣, paid from the member's balance with the member's points a yuan. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ComboSaleActivityTest {
    private CompanyServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aComboMadeOnItsTileIsSoldFromTheBalance() throws Exception {
        server = OldLogin.start("Goods.GoodsList.AddGoods", "Consume.ComboConsume.Index");
        // Balance 100, member discount 0.8, PointPercent 1: the numbers the sale is traced with.
        server.keep("Member", Map.of("CardID", "1001", "CardName", "王五", "Money", "100", "Point", "0", "DiscountPercent", "0.8", "PointPercent", "1"));
        server.keep("Goods", Map.of("GoodsID", "x1", "GoodsName", "洗车", "Price", "20", "GoodsType", "1", "StockNum", "10"));
        AddNewPackageActivity add = Robolectric.buildActivity(AddNewPackageActivity.class, RechargeTimesActivityTest.tile("新增套餐")).setup().get();
        ((EditText) add.findViewById(R.id.et_code)).setText("T1");
        ((EditText) add.findViewById(R.id.et_name)).setText("洗车套餐");
        ((EditText) add.findViewById(R.id.et_price)).setText("30");
        ((Switch) add.findViewById(R.id.sw_zhe)).setChecked(true);
        ((EditText) add.findViewById(R.id.et_min_discount)).setText("0.9");
        ((Switch) add.findViewById(R.id.sw_point)).setChecked(true);
        OldClick.click(add.findViewById(R.id.pack_change));
        Intent pick = shadowOf(add).getNextStartedActivity();
        PackageListActivity goods = Robolectric.buildActivity(PackageListActivity.class, pick).setup().get();
        ListView list = goods.findViewById(R.id.lv_goods);
        // Waits until the one kept goods row is listed before picking it.
        OldLogin.waitFor(() -> list.getCount() == 1);
        list.performItemClick(null, 0, 0);
        OldClick.click(goods.findViewById(R.id.btn_sure));
        // Passes the picker's result code and Intent back, so the combo holds 洗车.
        shadowOf(add).receiveResult(pick, shadowOf(goods).getResultCode(), shadowOf(goods).getResultIntent());
        OldClick.click(add.findViewById(R.id.btn_add_package));
        OldLogin.waitFor(add::isFinishing);

        ComboSaleActivity sale = Robolectric.buildActivity(ComboSaleActivity.class, RechargeTimesActivityTest.tile("套餐消费")).setup().get();
        OldLogin.pickMember(sale, "1001");
        UltimateRecyclerView combos = sale.findViewById(R.id.add_list);
        // The newly saved combo must be the only one listed.
        OldLogin.waitFor(() -> combos.mRecyclerView.getAdapter().getItemCount() == 1);
        OldClick.click(OldClick.row(combos, 0));
        OldClick.click(sale.findViewById(R.id.bt_bottom));
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, shadowOf(sale).getNextStartedActivity()).setup().get();
        ((Switch) pay.findViewById(R.id.sw_yue)).setChecked(true);
        ((EditText) pay.findViewById(R.id.password_et)).setText("1");
        OldClick.click(pay.findViewById(R.id.do_pay));
        OldLogin.waitFor(pay::isFinishing);
        assertEquals("结算成功", OldLogin.toast());
        // A price of 30 at the member's 0.8 would be 24, but the 0.9 floor gives 27, and 100 - 27
        // = 73.00.
        assertEquals("73.00", server.kept("Member").get(0).get("Money"));
        // With PointPercent 1, the 27 paid earns 27.00 points.
        assertEquals("27.00", server.kept("Member").get(0).get("Point"));
        assertEquals("洗车套餐", server.kept("OrderDetail").get(0).get("GoodsName"));
        // Selling the combo takes one 洗车 from stock: 10 to 9.
        assertEquals("9", server.kept("Goods").get(0).get("StockNum"));
    }
}
