/*
 * Exercises the back-office goods screens against a test server seeded through its records. The
 * screens covered are the goods list with edit and delete, adding goods, the class tree, spec
 * keys, stock-in and stocktaking on MerchandisePurchaseActivity, and package goods sold at the
 * cashier. Most tests log in through BackOffice.login and seed records with the goods and
 * goodsClass helpers before building the first screen, since the screens fetch on creation. Later
 * screens come from the intents the earlier ones started, through BackOffice.next, and results
 * between screens are fed back by hand with receiveResult. stockListed opens a fresh goods list to
 * read the stock back after each change.
 */
package com.lanrobex.app.ui.activity;

import static com.lanrobex.app.ui.activity.BackOffice.click;
import static com.lanrobex.app.ui.activity.BackOffice.json;
import static com.lanrobex.app.ui.activity.BackOffice.next;
import static com.lanrobex.app.ui.activity.BackOffice.row;
import static com.lanrobex.app.ui.activity.BackOffice.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.data.bean.SelectedSpecificationBean;
import com.lanrobex.app.data.share.ActivityShareData;
import com.lanrobex.app.net.http.response.GoodsClassBean;
import com.lanrobex.app.net.http.response.ShowGoodsBean;
import com.lanrobex.app.net.http.response.SpecsBean;
import com.lanrobex.app.net.http.response.SpecsGoodsBean;
import com.lanrobex.app.ui.adapter.SelectSpecsAdapter;
import com.lanrobex.server.LanrobexServer;
import com.selsalor.shell.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/** Goods, categories, specs, stock-in and stocktaking, package goods. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GoodsManageTest {
    /**
     * Assigned by each test; stop checks for null because a test may fail before assigning it.
     */
    private LanrobexServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Builds one Goods record by string concatenation with a StockNum of 6, Price 3 and class c1.
     * GoodsCode is 100 followed by the id, so goods 1 has code 1001, the code scan types. Values
     * are pasted in unescaped, so a name holding a quote must arrive already escaped, as in the
     * German-locale stocktake.
     */
    private void goods(String id, String name, String shop) {
        server.records("Goods").add(json("{\"Id\":\"" + id + "\",\"GoodsName\":\"" + name + "\",\"GoodsCode\":\"100" + id
                + "\",\"NameCode\":\"KL\",\"MeasureUnit\":\"瓶\",\"Sort\":\"1\",\"GoodsType\":1,\"SpecsType\":0,\"IsWeighable\":0,"
                + "\"Price\":\"3\",\"Qty\":0,\"StockNum\":6,\"ShopID\":\"" + shop + "\",\"GoodsID\":\"" + id + "\",\"GoodsClass\":\"c1\","
                + "\"IsPoint\":0,\"IsDiscount\":0}"));
    }

    /**
     * Adds a GoodsClass record; in these tests a ParentID of 0 marks a top-level class, and any
     * other value names its parent's Id.
     */
    private void goodsClass(String id, String parent, String name) {
        server.records("GoodsClass").add(json("{\"Id\":\"" + id + "\",\"ParentID\":\"" + parent + "\",\"ClassName\":\"" + name + "\"}"));
    }

    @Test
    public void editingGoodsFromTheListSavesThemAndAnotherShopsGoodsStayUntouched() throws Exception {
        // The two goods belong to shops 2 and 1; row 1's delete is the one refused as another
        // shop's goods, while row 0 is edited.
        server = BackOffice.login("admin", "2", "app.workbench.goods.list.edit,app.workbench.goods.list.delete");
        goodsClass("c1", "0", "饮料");
        goods("1", "可乐", "2");
        goods("2", "雪碧", "1");
        CommodityManageActivity list = Robolectric.buildActivity(CommodityManageActivity.class).setup().get();
        RecyclerView recy = list.findViewById(R.id.recy);
        // Waits until both rows are loaded and row 0 is bound with its modify view, since a click
        // any earlier would find no holder.
        waitFor(() -> recy.getAdapter().getItemCount() == 2 && row(recy, 0).findViewById(R.id.modify) != null);

        click(row(recy, 1).findViewById(R.id.del));
        assertEquals("不是本店商品，无法删除", ShadowToast.getTextOfLatestToast());
        click(row(recy, 0).findViewById(R.id.modify));
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        AddcommodityActivity edit = next(list, AddcommodityActivity.class);
        TextView category = edit.findViewById(R.id.tv_good_class_show);
        // Waiting for the class name 饮料 makes sure the edit screen has loaded the goods before its
        // name is changed and saved.
        waitFor(() -> "饮料".contentEquals(category.getText()));
        ((EditText) edit.findViewById(R.id.et_good_name_input)).setText("可口可乐");
        click(edit.findViewById(R.id.rtv_save));
        waitFor(edit::isFinishing);

        assertEquals("修改商品成功", ShadowToast.getTextOfLatestToast());
        assertEquals("可口可乐", server.records("Goods").get(0).get("GoodsName").getAsString());
        // The edit must rename the first record in place: there are still two records, and the
        // other shop's goods are left as they were.
        assertEquals(2, server.records("Goods").size());
    }

    /** Fills 新增商品's required boxes: the first class and unit, the code, name and short code, sort 1, points and discount 1. */
    private static void fill(AddcommodityActivity add, String code, String name, String nameCode) {
        // Each picker opens a list and BackOffice.choose(0) takes its first entry; the class and
        // unit lists must already be fetched, which is why callers wait for GetGoodsClassList and
        // GetGoodsUnitList first.
        click(add.findViewById(R.id.ll_categories));
        BackOffice.choose(0);
        click(add.findViewById(R.id.ll_good_units));
        BackOffice.choose(0);
        ((EditText) add.findViewById(R.id.et_good_code_input)).setText(code);
        ((EditText) add.findViewById(R.id.et_good_name_input)).setText(name);
        ((EditText) add.findViewById(R.id.et_good_short_code)).setText(nameCode);
        ((EditText) add.findViewById(R.id.et_sort)).setText("1");
        ((EditText) add.findViewById(R.id.et_good_point_model_input)).setText("1");
        ((EditText) add.findViewById(R.id.et_good_min_discount_input)).setText("1");
    }

    @Test
    public void aNewGoodsTakesAUnitAndItsOpeningStockASupplierOfTheNewCompany() throws Exception {
        server = BackOffice.login("app.workbench.goods.list.add");
        goodsClass("c1", "0", "饮料");
        AddcommodityActivity add = Robolectric.buildActivity(AddcommodityActivity.class).setup().get();
        // Filling the form before both lists have arrived would give the pickers nothing to
        // choose.
        waitFor(() -> server.asked.contains("GetGoodsUnitList") && server.asked.contains("GetGoodsClassList"));
        BackOffice.idle();
        fill(add, "6901", "矿泉水", "KQS");
        ((EditText) add.findViewById(R.id.et_good_retail_price_input)).setText("2");
        ((EditText) add.findViewById(R.id.et_good_stock_input)).setText("10");
        click(add.findViewById(R.id.ll_good_supplier));
        BackOffice.choose(0);
        click(add.findViewById(R.id.rtv_save));
        waitFor(add::isFinishing);
        JsonObject goods = server.records("Goods").get(0);
        // The first unit and supplier offered must be 个 and s0, and both must reach the saved
        // record.
        assertEquals("个", goods.get("MeasureUnit").getAsString());
        assertEquals("s0", goods.get("SupplierId").getAsString());
    }

    @Test
    public void theSignedInShopEditsAndDeletesItsGoods() throws Exception {
        // Built directly rather than through BackOffice.login, then signed in by starting
        // HomeActivity with the intent from LoginActivityTest.signIn.
        server = new LanrobexServer(0, "app.workbench.goods.list.edit", "app.workbench.goods.list.delete").start();
        goods("1", "可乐", "1");
        goods("2", "雪碧", "1");
        Robolectric.buildActivity(HomeActivity.class, LoginActivityTest.signIn(server)).setup();
        CommodityManageActivity list = Robolectric.buildActivity(CommodityManageActivity.class).setup().get();
        RecyclerView recy = list.findViewById(R.id.recy);
        waitFor(() -> recy.getAdapter().getItemCount() == 2 && row(recy, 0).findViewById(R.id.modify) != null);

        click(row(recy, 0).findViewById(R.id.modify));
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent edit = shadowOf(list).getNextStartedActivity();
        // The last toast is given as the failure message, so a refused edit shows why no screen
        // started.
        assertNotNull(ShadowToast.getTextOfLatestToast(), edit);
        assertEquals(AddcommodityActivity.class.getName(), edit.getComponent().getClassName());
        click(row(recy, 1).findViewById(R.id.del));
        // Delete asks for confirmation; BackOffice.confirm answers it before the list shrinks to
        // one row.
        BackOffice.confirm();
        waitFor(() -> recy.getAdapter().getItemCount() == 1);

        assertEquals(1, server.records("Goods").size());
        assertEquals("可乐", server.records("Goods").get(0).get("GoodsName").getAsString());
        // Worked number: with 雪碧 deleted, only 可乐's StockNum of 6 remains, so the total inventory
        // reads 6.
        assertEquals("6", ((TextView) list.findViewById(R.id.tv_total_inventory)).getText().toString());
    }

    @Test
    public void openingAClassBelowAnOpenOneExpandsTheTappedClass() throws Exception {
        server = BackOffice.login("");
        goodsClass("1", "0", "饮料");
        goodsClass("2", "1", "果汁");
        goodsClass("3", "1", "汽水");
        goodsClass("4", "0", "零食");
        goodsClass("5", "4", "饼干");
        ClassificationActivity screen = Robolectric.buildActivity(ClassificationActivity.class).setup().get();
        RecyclerView recy = screen.findViewById(R.id.recy);
        // Only the top-level classes 饮料 and 零食 show at first, as two rows.
        waitFor(() -> recy.getAdapter().getItemCount() == 2 && row(recy, 0).findViewById(R.id.rounray) != null);

        // Trace: opening 饮料 gives the rows 饮料, 果汁, 汽水, 零食, so row 3 is 零食. Opening it closes 饮料
        // and leaves 饮料, 零食, 饼干: three rows, with 零食 at 1 and 饼干 at 2.
        click(row(recy, 0).findViewById(R.id.rounray));
        click(row(recy, 3).findViewById(R.id.rounray));

        List<?> rows = ((com.lanrobex.app.ui.adapter.ClassificationAdapter) recy.getAdapter()).getData();
        assertEquals(3, rows.size());
        assertEquals("零食", ((GoodsClassBean) rows.get(1)).getClassName());
        assertEquals("饼干", ((GoodsClassBean) rows.get(2)).getClassName());
    }

    @Test
    public void aShopWithoutClassesIsToldItHasNone() throws Exception {
        server = BackOffice.login("");
        ClassificationActivity screen = Robolectric.buildActivity(ClassificationActivity.class).setup().get();
        // With no classes, the list shows a single row whose first child reads 暂无数据.
        waitFor(() -> "暂无数据".contentEquals(((TextView) ((ViewGroup) row(screen.findViewById(R.id.recy), 0)).getChildAt(0)).getText()));

        assertEquals("暂无数据", ((TextView) ((ViewGroup) row(screen.findViewById(R.id.recy), 0)).getChildAt(0)).getText().toString());
    }

    @Test
    public void aSpecAddedFromTheSpecSettingsIsSaved() throws Exception {
        server = BackOffice.login("app.goodspecs.manager.goodspecslist.add");
        GoodsSpecificationSettingActivity settings = Robolectric.buildActivity(GoodsSpecificationSettingActivity.class).setup().get();
        click(settings.findViewById(R.id.ll_right_lay));
        AddSpecificationValueActivity add = next(settings, AddSpecificationValueActivity.class);
        ((EditText) add.findViewById(R.id.et_specification)).setText("颜色");
        click(add.findViewById(R.id.rtv_save));
        waitFor(add::isFinishing);

        assertEquals("新增规格成功", ShadowToast.getTextOfLatestToast());
        // The typed name must be kept as the SpecsName of a new GoodsSpecsKey record.
        assertEquals("颜色", server.records("GoodsSpecsKey").get(0).get("SpecsName").getAsString());
    }

    /** The stock the goods list (商品管理) shows for the only goods. */
    private static String stockListed() throws InterruptedException {
        // A fresh list screen is built on each call, so the count comes from the server's current
        // stock, not from a screen opened earlier.
        RecyclerView recy = Robolectric.buildActivity(CommodityManageActivity.class).setup().get().findViewById(R.id.recy);
        waitFor(() -> recy.getAdapter().getItemCount() == 1 && row(recy, 0).findViewById(R.id.tv_good_stock_num) != null);
        return ((TextView) row(recy, 0).findViewById(R.id.tv_good_stock_num)).getText().toString();
    }

    /**
     * Opens MerchandisePurchaseActivity with the given ActivityType, 0 for stock-in and 1 for
     * stocktaking in these tests. It scans code 1001 and waits for the one matching row.
     */
    private MerchandisePurchaseActivity scan(int type) throws Exception {
        MerchandisePurchaseActivity screen = Robolectric.buildActivity(MerchandisePurchaseActivity.class,
                new Intent().putExtra("ActivityType", type)).setup().get();
        ((EditText) screen.findViewById(R.id.et_goodscode)).setText("1001");
        click(screen.findViewById(R.id.v_search));
        RecyclerView recy = screen.findViewById(R.id.recy);
        waitFor(() -> recy.getAdapter().getItemCount() == 1);
        return screen;
    }

    @Test
    public void stockInNeedsASupplierAndSendsTheScannedGoods() throws Exception {
        server = BackOffice.login("");
        goods("1", "可乐", "1");
        MerchandisePurchaseActivity screen = scan(0);
        // Confirming before a supplier is chosen is refused with 请选择供应商.
        click(screen.findViewById(R.id.rtv_confirm));
        assertEquals("请选择供应商", ShadowToast.getTextOfLatestToast());

        click(screen.findViewById(R.id.rtv_action));
        // The supplier picker's answer is simulated: the started intent goes back with RESULT_OK,
        // the supplier id s1 and its name.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), RESULT_OK,
                new Intent().putExtra("SelectedSupplierID", "s1").putExtra("SelectedSupplierName", "批发部"));
        click(screen.findViewById(R.id.rtv_confirm));
        waitFor(() -> !server.records("StockInLog").isEmpty());
        waitFor(() -> "进货成功".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject kept = server.records("StockInLog").get(0);
        // Details are checked as text: the scanned goods with Id 1 and a Qty of 1 for the single
        // scan.
        assertTrue(kept.get("Details").toString().contains("\"Id\":\"1\""));
        assertTrue(kept.get("Details").toString().contains("\"Qty\":\"1\""));
        assertEquals("s1", kept.getAsJsonObject("Order").get("SupplierNo").getAsString());
        // Worked number: the seeded stock of 6 plus the one piece scanned in gives 7 on the goods
        // list.
        assertEquals("7", stockListed());
    }

    /** Counts 4 of the one goods (named name) on 盘点 and confirms: the screen that opens to submit the count. */
    private MerchandisePurchaseActivity countFour(String name) throws Exception {
        // Logs in here, so callers must not set up a server themselves; the name is pasted into
        // the goods JSON exactly as given.
        server = BackOffice.login("");
        goods("1", name, "1");
        MerchandisePurchaseActivity screen = scan(1);
        // Before counting, the action button reports one goods and no mismatches.
        assertEquals("1件商品(0异常)", ((TextView) screen.findViewById(R.id.rtv_action)).getText().toString());
        click(row(screen.findViewById(R.id.recy), 0).findViewById(R.id.modify));
        // The row's modify opens a count dialog, and the 4 typed into its et_remark field is the
        // count that ends up as the stock.
        Dialog count = ShadowDialog.getLatestDialog();
        ((EditText) count.findViewById(R.id.et_remark)).setText("4");
        click(count.findViewById(R.id.ok));
        click(screen.findViewById(R.id.rtv_confirm));
        return screen;
    }

    @Test
    public void stocktakingSetsTheCountedStock() throws Exception {
        InventoryInformationActivity info = next(countFour("可乐"), InventoryInformationActivity.class);
        click(info.findViewById(R.id.rtv_confirm));
        waitFor(info::isFinishing);

        assertEquals("盘点成功", ShadowToast.getTextOfLatestToast());
        // A count of 4 replaces the seeded 6 rather than adding to it.
        assertEquals("4", stockListed());
    }

    @Test
    public void aStocktakeOfAQuotedNameOnADecimalCommaDeviceSurvivesTheScreenTurning() throws Exception {
        Locale locale = Locale.getDefault();
        // Under the German locale decimals print with a comma, and the name carries a quote: the
        // Java text 可\\\"乐 pastes 可\"乐 into the JSON, so the stored name is 可"乐.
        Locale.setDefault(Locale.GERMANY);
        try {
            MerchandisePurchaseActivity screen = countFour("可\\\"乐");
            // recreate destroys and rebuilds the activity with its saved state, as turning the
            // screen does; the count must still be submitted after that.
            InventoryInformationActivity info = Robolectric.buildActivity(InventoryInformationActivity.class,
                    shadowOf(screen).getNextStartedActivity()).setup().recreate().get();
            click(info.findViewById(R.id.rtv_confirm));
            waitFor(info::isFinishing);
        } finally {
            // The locale is restored before stockListed runs, so only the stocktake itself sees
            // the comma format.
            Locale.setDefault(locale);
        }
        assertEquals("4", stockListed());
    }

    /** Picks two of the one goods listed on 添加商品 for the package and comes back with them. */
    private static void pickTwoOfTheGoods(NewPackageActivity add) throws Exception {
        click(add.findViewById(R.id.rrl_add_package_goods));
        AddProductActivity pick = next(add, AddProductActivity.class);
        RecyclerView recy = pick.findViewById(R.id.recy);
        // Two taps on the one row's shop_add put two of that goods into the package.
        waitFor(() -> recy.getAdapter().getItemCount() == 1 && row(recy, 0).findViewById(R.id.shop_add) != null);
        click(row(recy, 0).findViewById(R.id.shop_add));
        click(row(recy, 0).findViewById(R.id.shop_add));
        click(pick.findViewById(R.id.rtv_confirm));
        // The result is fed back with the picker's result code and no data, yet the package screen
        // must still show the picked goods afterwards.
        shadowOf(add).receiveResult(new Intent(add, AddProductActivity.class), shadowOf(pick).getResultCode(), null);
    }

    @Test
    public void aPackageOfPickedGoodsIsSaved() throws Exception {
        server = BackOffice.login("");
        goods("1", "可乐", "1");
        NewPackageActivity add = Robolectric.buildActivity(NewPackageActivity.class).setup().get();
        // Saving with no name is refused with 请输入套餐名称.
        click(add.findViewById(R.id.rtv_save));
        assertEquals("请输入套餐名称", ShadowToast.getTextOfLatestToast());

        pickTwoOfTheGoods(add);
        // Worked number: two of a goods priced 3 gives 共2件商品 and a price of 6.0.
        assertEquals("共2件商品，价格¥ 6.0", ((TextView) add.findViewById(R.id.tv_select_good_info)).getText().toString());

        ((EditText) add.findViewById(R.id.packagename_input)).setText("双人餐");
        ((EditText) add.findViewById(R.id.et_selling_price)).setText("5");
        click(add.findViewById(R.id.rtv_save));
        waitFor(() -> !server.records("Combo").isEmpty());

        JsonObject combo = server.records("Combo").get(0);
        assertEquals("双人餐", combo.get("ComboName").getAsString());
        assertEquals("2", combo.get("Number").getAsString());
        // The stored combo keeps the name, a Number of 2 and a detail with Qty 2, apart from its
        // selling price of 5.
        assertTrue(combo.get("ComboDetail").toString().contains("\"Qty\":2"));
    }

    @Test
    public void aSavedPackageSellsUnderTheCashiersComboTabAndLowersItsGoodsStock() throws Exception {
        server = BackOffice.login("");
        ActivityShareData.getmInstance().freeListGoods(); // a new process: no goods picked for a package yet
        goodsClass("c1", "0", "饮料");
        goods("1", "可乐", "1");
        NewPackageActivity add = Robolectric.buildActivity(NewPackageActivity.class).setup().get();
        pickTwoOfTheGoods(add);
        ((EditText) add.findViewById(R.id.packagename_input)).setText("双人餐");
        ((EditText) add.findViewById(R.id.et_selling_price)).setText("5");
        click(add.findViewById(R.id.rtv_save));
        waitFor(() -> !server.records("Combo").isEmpty());

        CommodityCashRegisterActivity register = Robolectric.buildActivity(CommodityCashRegisterActivity.class).setup().get();
        RecyclerView classes = register.findViewById(R.id.type_recy);
        // The cashier's class list must reach three entries once the combo exists; row 1 is then
        // tapped and must list 双人餐 alone.
        waitFor(() -> classes.getAdapter() != null && classes.getAdapter().getItemCount() == 3);
        click(row(classes, 1));
        RecyclerView goods = register.findViewById(R.id.shop_recy);
        List<?> shown = ((BaseQuickAdapter<?, ?>) goods.getAdapter()).getData();
        waitFor(() -> shown.size() == 1 && "双人餐".equals(((ShowGoodsBean) shown.get(0)).getGoodsName()));
        click(row(goods, 0).findViewById(R.id.shop_add));
        // Tapping shop_add must put the combo first in the application's selected goods.
        assertEquals("双人餐", NewNakeApplication.getSelectshoplist().get(0).getGoodsName());
        // sold for cash, the combo takes its two 可乐 off their stock
        click(register.findViewById(R.id.billplease_btn));
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, ShopSession.waitForScreen(register, PaymentActivity.class)).setup().get();
        // The first pay method row is picked before settling.
        click(row(payment.findViewById(R.id.rv_pay_method), 0).findViewById(R.id.rl_pay_method));
        click(payment.findViewById(R.id.rtv_settlement));
        ShopSession.waitForScreen(payment, SuccessfulRegisterActivity.class);
        // Worked number: 6 in stock minus the combo's two 可乐 leaves 4.
        assertEquals("4", stockListed());
        // the class list's Extend (IsExistCombo) leaves 分类管理's list readable
        RecyclerView kinds = Robolectric.buildActivity(ClassificationActivity.class).setup().get().findViewById(R.id.recy);
        waitFor(() -> kinds.getAdapter().getItemCount() == 1 && row(kinds, 0).findViewById(R.id.rounray) != null);
        assertNotNull(row(kinds, 0).findViewById(R.id.rounray));
    }

    /** A row of 设置规格 (AddGoodsSpecificationActivity) for one value of spec k1, with its goods number, price and stock. */
    private static SelectedSpecificationBean combination(String value, String number) {
        SelectedSpecificationBean row = new SelectedSpecificationBean();
        row.specsBean = new SpecsBean();
        row.specsBean.setSpecsKeyID1("k1");
        row.specsBean.setSpecsValueID1(value);
        row.specsBean.setSpecsNo(number);
        row.specsBean.setPrice(5);
        row.specsBean.setStockNum(3);
        return row;
    }

    @Test
    public void aMultiSpecGoodsLoadsOnItsEditAndTheCashierOffersItsSpecs() throws Exception {
        server = BackOffice.login("app.workbench.goods.list.add,app.workbench.goods.list.edit,app.goodspecs.manager.goodspecslist.specsgoods");
        goodsClass("c1", "0", "饮料");
        server.records("GoodsSpecsKey").add(json("{\"Id\":\"k1\",\"SpecsName\":\"颜色\"}"));
        server.records("GoodsSpecsValue").add(json("{\"Id\":\"v1\",\"SpecsId\":\"k1\",\"SpecsValue\":\"红\"}"));
        server.records("GoodsSpecsValue").add(json("{\"Id\":\"v2\",\"SpecsId\":\"k1\",\"SpecsValue\":\"蓝\"}"));
        ActivityController<AddcommodityActivity> screen = Robolectric.buildActivity(AddcommodityActivity.class).setup();
        AddcommodityActivity add = screen.get();
        waitFor(() -> server.asked.contains("GetGoodsUnitList") && server.asked.contains("GetGoodsClassList"));
        BackOffice.idle();
        GridView types = add.findViewById(R.id.wgv_types);
        // The third entry of the goods-type grid is tapped before the form is filled, which the
        // test relies on to make this a spec goods.
        click(types.getAdapter().getView(2, null, types).findViewById(R.id.bgf_back));
        fill(add, "6902", "T恤", "TX");
        // The static selectedSpecification is set directly instead of going through 设置规格, with the
        // combinations v1/TX1 and v2/TX2.
        AddcommodityActivity.selectedSpecification = new ArrayList<>(Arrays.asList(combination("v1", "TX1"), combination("v2", "TX2")));
        screen.pause().resume(); // back from 设置规格
        click(add.findViewById(R.id.rtv_save));
        waitFor(add::isFinishing);

        CommodityManageActivity list = Robolectric.buildActivity(CommodityManageActivity.class).setup().get();
        RecyclerView recy = list.findViewById(R.id.recy);
        waitFor(() -> recy.getAdapter().getItemCount() == 1 && row(recy, 0).findViewById(R.id.modify) != null);
        click(row(recy, 0).findViewById(R.id.modify));
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        AddcommodityActivity edit = next(list, AddcommodityActivity.class);
        // Opening the saved spec goods for edit must fill its name back in.
        assertEquals("T恤", ((EditText) edit.findViewById(R.id.et_good_name_input)).getText().toString());

        CommodityCashRegisterActivity register = Robolectric.buildActivity(CommodityCashRegisterActivity.class).setup().get();
        RecyclerView goods = register.findViewById(R.id.shop_recy);
        waitFor(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() > 0 && row(goods, 0).findViewById(R.id.tv_selectspecs) != null);
        click(row(goods, 0).findViewById(R.id.tv_selectspecs));
        // The spec picker is a dialog, polled for until its rv_goodsspecification list exists.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rv_goodsspecification) != null);
        RecyclerView picker = ShadowDialog.getLatestDialog().findViewById(R.id.rv_goodsspecification);
        SpecsGoodsBean colour = ((SelectSpecsAdapter) picker.getAdapter()).getData().get(0);
        // The first spec group lists its values in seeded order: 红 for v1 before 蓝 for v2.
        assertEquals("红", colour.specsGoods.get(0).getSpecsValueName());
        assertEquals("蓝", colour.specsGoods.get(1).getSpecsValueName());
    }

    /**
     * Shorthand for Activity.RESULT_OK, used when the supplier result is fed back in the stock-in
     * test.
     */
    private static final int RESULT_OK = android.app.Activity.RESULT_OK;
}
