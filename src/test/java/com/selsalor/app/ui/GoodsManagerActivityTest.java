/*
 * Covers the goods screens: the goods list with its totals and delete, adding a good into a
 * category, a good's detail screen with its stock-in log and count, the category tree with adding
 * and editing, and saving a combo. Each test starts the server with the permission codes it needs,
 * seeds tables with keep, and builds activities with Robolectric. Screens are chained by hand: the
 * intent one screen started is used to build the next one, and receiveResult plays back what a
 * child screen returns. Rows are checked in the laid-out list on screen and on the server through
 * kept.
 */
package com.selsalor.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selsalor.app.adapter.BaseUltimateAdapter;
import com.selsalor.app.bean.GoodBean;
import com.selsalor.server.CompanyServer;
import com.selsalor.shell.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Goods management — list and delete, add a good, stock-in log, categories (add, add a subclass, edit), combos. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GoodsManagerActivityTest {
    /**
     * Assigned at the start of each test and stopped in tearDown.
     */
    private CompanyServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Robolectric does not lay out views by itself, so list rows only get view holders after this
     * fixed-size measure and layout.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * Round-trips the map through Gson JSON, so a GoodBean can be built from only the fields a
     * test names.
     */
    private static GoodBean good(Map<String, ?> fields) {
        return new Gson().fromJson(new Gson().toJson(fields), GoodBean.class);
    }

    @Test
    public void listsGoodsAndDeletesOne() throws Exception {
        server = OldLogin.start("Goods.GoodsList.Index");
        // keep returns the stored row, including the Id the server assigned, and the good below is
        // linked to this class through that Id.
        Map<String, Object> drinks = server.keep("GoodsClass", Map.of("ClassName", "饮料", "ParentID", "0"));
        server.keep("Goods", Map.of("GoodsID", "G1", "GoodsName", "可乐", "StockNum", "10", "Price", "3", "GoodsClass", drinks.get("Id")));
        // The second good has no class.
        server.keep("Goods", Map.of("GoodsID", "G2", "GoodsName", "雪碧", "StockNum", "5", "Price", "2"));
        GoodsManagerActivity activity = Robolectric.buildActivity(GoodsManagerActivity.class).setup().get();
        // Waits for both the goods and the adapter's class names, because a row's class label is
        // filled in from those names.
        OldLogin.waitFor(() -> activity.goodList.size() == 2 && !activity.goodsManagerAdapter.classNames.isEmpty());
        // Stock is 10 + 5 = 15, and cost is 10 × 3 + 5 × 2 = 40, so the totals sum stock times
        // price over the goods.
        assertEquals("总库存15.0件，总成本40.0元", ((TextView) activity.findViewById(R.id.tv_goods_info)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.ultimate_recycler_view);
        layout(list);
        // Row 0 is the good in the drinks class, and it shows that class's name.
        assertEquals("饮料", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_level)).getText().toString());
        OldLogin.click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_del));
        // The delete prompt is an AlertDialog, and btn_er is the button that confirms it.
        OldLogin.click(ShadowAlertDialog.getLatestDialog().findViewById(R.id.btn_er));
        // Waits until the server holds one good and the success toast is showing.
        OldLogin.waitFor(() -> server.kept("Goods").size() == 1 && "删除成功".equals(OldLogin.toast()));
        assertEquals("雪碧", server.kept("Goods").get(0).get("GoodsName"));
        assertEquals("删除成功", OldLogin.toast());
    }

    @Test
    public void addAndCategoriesNeedTheirPermissions() throws Exception {
        // Grants the list and categories but not AddGoods.
        server = OldLogin.start("Goods.GoodsList.Index", "Goods.GoodsClass.Index");
        GoodsManagerActivity activity = Robolectric.buildActivity(GoodsManagerActivity.class).setup().get();
        // The empty list shows its no-records toast once the load returns, and waiting on that
        // toast keeps the clicks after the load.
        OldLogin.waitFor(() -> "暂无记录".equals(OldLogin.toast()));
        OldLogin.click(activity.findViewById(R.id.btn_add_new_good));
        assertEquals("未获取权限", OldLogin.toast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        Thread.sleep(850); // CommonUtils.isFastClick drops a second tap within 800 ms
        OldLogin.click(activity.findViewById(R.id.tv_title_right));
        // The category entry opens TypeManagerActivity because GoodsClass.Index is granted.
        assertEquals(TypeManagerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Picks the first class offered, fills in the goods' number, name and price, and saves. */
    private static void saveInFirstClass(AddGoodActivity add, String number, String name, String price) throws Exception {
        // The class popup lists parentClass, so it must be loaded before the popup opens.
        OldLogin.waitFor(() -> !add.parentClass.isEmpty());
        OldLogin.click(add.findViewById(R.id.rel_type));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView types = popup.getContentView().findViewById(R.id.pop_list);
        // Position 0 is the first class offered, which is the only class in the tests that call
        // this.
        types.performItemClick(null, 0, 0);
        ((EditText) add.findViewById(R.id.et_good_num)).setText(number);
        ((EditText) add.findViewById(R.id.et_good_name)).setText(name);
        ((EditText) add.findViewById(R.id.et_good_price)).setText(price);
        // On this screen the save button's id is btn_add_new_member.
        OldLogin.click(add.findViewById(R.id.btn_add_new_member));
        // The screen finishes only after the save request returns.
        OldLogin.waitFor(add::isFinishing);
    }

    @Test
    public void addsAGoodInAChosenCategory() throws Exception {
        server = OldLogin.start("Goods.GoodsList.AddGoods");
        Map<String, Object> drinks = server.keep("GoodsClass", Map.of("ClassName", "饮料", "ParentID", "0"));
        AddGoodActivity activity = Robolectric.buildActivity(AddGoodActivity.class).setup().get();
        OldLogin.click(activity.findViewById(R.id.btn_add_new_member));
        // Saving before a class is picked is refused with the class message, even though the other
        // fields are empty as well.
        assertEquals(" 请选择商品分类", OldLogin.toast());

        saveInFirstClass(activity, "G9", "矿泉水", "1.5");
        Map<String, Object> good = server.kept("Goods").get(0);
        assertEquals("添加产品成功", OldLogin.toast());
        // The good is stored under the Id of the class picked in the popup.
        assertEquals(drinks.get("Id"), good.get("GoodsClass"));
        assertEquals("G9", good.get("GoodsID"));
        assertEquals("矿泉水", good.get("GoodsName"));
        assertEquals("1.5", good.get("Price"));
        // RESULT_OK tells the list that opened this screen that a good was saved.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aGoodOfAClassMadeInCategoriesListsItsClassOnReturn() throws Exception {
        server = OldLogin.start("Goods.GoodsList.Index", "Goods.GoodsList.AddGoods", "Goods.GoodsClass.Index:Add,Edit,Delete");
        GoodsManagerActivity activity = Robolectric.buildActivity(GoodsManagerActivity.class).setup().get();
        OldLogin.waitFor(() -> "暂无记录".equals(OldLogin.toast()));
        // Type 2 adds a top-level class: the categories test sees this type stored with ParentID
        // "0".
        AddGoodTypeActivity type = Robolectric.buildActivity(AddGoodTypeActivity.class, new Intent().putExtra("type", 2)).setup().get();
        ((EditText) type.findViewById(R.id.et_son_name)).setText("零食");
        OldLogin.click(type.findViewById(R.id.btn_add_new_type));
        OldLogin.waitFor(type::isFinishing);
        OldLogin.click(activity.findViewById(R.id.btn_add_new_good));
        // This intent, from the list's add button, is used both to build the add screen and to
        // play its result back to the list.
        Intent open = shadowOf(activity).getNextStartedActivity();
        AddGoodActivity add = Robolectric.buildActivity(AddGoodActivity.class, open).setup().get();
        saveInFirstClass(add, "G9", "薯片", "6");
        // Plays back the add screen's RESULT_OK to the list, which makes it reload its goods.
        shadowOf(activity).receiveResult(open, Activity.RESULT_OK, null);
        RecyclerView list = activity.findViewById(R.id.ultimate_recycler_view);
        OldLogin.waitFor(() -> activity.goodList.size() == 1 && !activity.goodsManagerAdapter.classNames.isEmpty());
        layout(list);
        // A class created after the list opened still gets its name shown, so the reload also
        // fetches the class names again.
        assertEquals("零食", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_level)).getText().toString());
    }

    @Test
    public void stockGoodsShowTheirStockInLogOthersNone() throws Exception {
        server = OldLogin.start("Goods.GoodsList.Index");
        // The log row's GoodsID "7" matches the Id of the bean passed to the detail screen below.
        server.keep("StockInLog", Map.of("GoodsID", "7", "Number", "20", "CreateTime", "2020-01-01"));
        // The good is passed as the goodBean extra with GoodsType "1", and for it the screen loads
        // the stock-in log.
        Intent stock = new Intent().putExtra("goodBean", good(Map.of("Id", "7", "GoodsName", "可乐", "GoodsType", "1", "StockNum", "20")));
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, stock).setup().get();
        OldLogin.waitFor(() -> detail.data.size() == 1);
        assertEquals("20", detail.data.get(0).getNumber());

        // For GoodsType "2" the stock-in button and the count row are hidden.
        Intent service = new Intent().putExtra("goodBean", good(Map.of("Id", "8", "GoodsName", "洗车", "GoodsType", "2")));
        GoodsDetailActivity other = Robolectric.buildActivity(GoodsDetailActivity.class, service).setup().get();
        assertEquals(View.GONE, other.findViewById(R.id.btn_ruku).getVisibility());
        assertEquals(View.GONE, other.findViewById(R.id.rel_goods_count).getVisibility());
    }

    @Test
    public void twoStockInsAddUpOnTheDetailScreen() throws Exception {
        // Grants Goods.StockIn.Index, which the stock-in button needs here.
        server = OldLogin.start("Goods.GoodsList.Index", "Goods.StockIn.Index");
        Intent stock = new Intent().putExtra("goodBean", good(Map.of("Id", "7", "GoodsName", "可乐", "GoodsType", "1", "StockNum", "20")));
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, stock).setup().get();
        // Each pass taps stock-in and plays back the count that the stock-in screen would return.
        for (String count : new String[]{"5", "3"}) {
            OldClick.click(detail.findViewById(R.id.btn_ruku));
            shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("count", count));
        }
        // 20 + 5 + 3 = 28: each returned count is added to the StockNum the screen was opened
        // with.
        assertEquals("28", ((TextView) detail.findViewById(R.id.tv_goods_count)).getText().toString());
        // The detail screen sets its own result to the new total under StockNum, for the screen
        // that opened it.
        assertEquals("28", shadowOf(detail).getResultIntent().getStringExtra("StockNum"));
    }

    @Test
    public void listsCategoriesByParentAndAddsOne() throws Exception {
        server = OldLogin.start("Goods.GoodsClass.Index:Add,Edit,Delete");
        Map<String, Object> drinks = server.keep("GoodsClass", Map.of("ClassName", "饮料", "ParentID", "0"));
        server.keep("GoodsClass", Map.of("ClassName", "果汁", "ParentID", drinks.get("Id")));
        TypeManagerActivity types = Robolectric.buildActivity(TypeManagerActivity.class).setup().get();
        ExpandableListView list = types.findViewById(R.id.exlist);
        // There is one group, because only the class with ParentID "0" is top level, and the juice
        // class is listed under it.
        OldLogin.waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 1);
        // the parent's children, then the "add a sub-category" row
        assertEquals(2, list.getExpandableListAdapter().getChildrenCount(0));
        OldLogin.click(types.findViewById(R.id.btn_add_new_type));
        Intent next = shadowOf(types).getNextStartedActivity();
        // The screen's add button opens the add screen with type 2.
        assertEquals(2, next.getIntExtra("type", -1));

        AddGoodTypeActivity add = Robolectric.buildActivity(AddGoodTypeActivity.class, next).setup().get();
        OldLogin.click(add.findViewById(R.id.btn_add_new_type));
        // An empty name is refused before any request is sent.
        assertEquals("请输入名称", OldLogin.toast());
        ((EditText) add.findViewById(R.id.et_son_name)).setText("零食");
        OldLogin.click(add.findViewById(R.id.btn_add_new_type));
        OldLogin.waitFor(add::isFinishing);
        List<Map<String, Object>> kept = server.kept("GoodsClass");
        // The two seeded classes plus the new one make three.
        assertEquals(3, kept.size());
        assertEquals("零食", kept.get(2).get("ClassName"));
        // ParentID "0" marks the new class as top level.
        assertEquals("0", kept.get(2).get("ParentID"));
    }

    @Test
    public void aCategorysLastRowAddsASubclassAndIsNoClass() throws Exception {
        server = OldLogin.start("Goods.GoodsClass.Index:Add,Edit,Delete");
        Map<String, Object> drinks = server.keep("GoodsClass", Map.of("ClassName", "饮料", "ParentID", "0"));
        server.keep("GoodsClass", Map.of("ClassName", "果汁", "ParentID", drinks.get("Id")));
        TypeManagerActivity types = Robolectric.buildActivity(TypeManagerActivity.class).setup().get();
        ExpandableListView list = types.findViewById(R.id.exlist);
        // Three rows are drawn: the group, its one child and the add-subclass row. Waiting for
        // three also waits for the group to be shown expanded.
        OldLogin.waitFor(() -> list.getChildCount() == 3);
        View last = list.getChildAt(2);
        assertEquals("+ 添加子类", ((TextView) last.findViewById(R.id.tv_type_name)).getText().toString());
        // The add-subclass row has no delete button.
        assertEquals(View.GONE, last.findViewById(R.id.tv_type_del).getVisibility());
        OldLogin.click(last);
        Intent add = shadowOf(types).getNextStartedActivity();
        // Type 0, together with the parent's id, adds a subclass under that parent.
        assertEquals(0, add.getIntExtra("type", -1));
        assertEquals(drinks.get("Id"), add.getStringExtra("id"));
    }

    @Test
    public void editsTheSubCategoryOfATopCategoryAddedHere() throws Exception {
        server = OldLogin.start("Goods.GoodsClass.Index:Add,Edit,Delete");
        AddGoodTypeActivity top = Robolectric.buildActivity(AddGoodTypeActivity.class, new Intent().putExtra("type", 2)).setup().get();
        ((EditText) top.findViewById(R.id.et_son_name)).setText("饮料");
        OldLogin.click(top.findViewById(R.id.btn_add_new_type));
        OldLogin.waitFor(top::isFinishing);
        // The child class is seeded by hand under the new top class, using the Id that only the
        // server assigned.
        server.keep("GoodsClass", Map.of("ClassName", "果汁", "ParentID", server.kept("GoodsClass").get(0).get("Id")));
        TypeManagerActivity types = Robolectric.buildActivity(TypeManagerActivity.class).setup().get();
        ExpandableListView list = types.findViewById(R.id.exlist);
        OldLogin.waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 1);
        // Group 0, child 0 is the seeded child; building it through the adapter gives a row whose
        // edit button can be clicked without any layout.
        OldLogin.click(list.getExpandableListAdapter().getChildView(0, 0, false, null, list).findViewById(R.id.tv_type_change));

        // The edit screen is built from the intent the edit button started, and it shows the
        // existing name.
        AddGoodTypeActivity edit = Robolectric.buildActivity(AddGoodTypeActivity.class, shadowOf(types).getNextStartedActivity()).setup().get();
        EditText name = edit.findViewById(R.id.et_son_name);
        assertEquals("果汁", name.getText().toString());
        name.setText("橙汁");
        OldLogin.click(edit.findViewById(R.id.btn_add_new_type));
        OldLogin.waitFor(edit::isFinishing);
        assertEquals("操作成功", OldLogin.toast());
        // Index 1 is the child class, which was stored after the top class.
        assertEquals("橙汁", server.kept("GoodsClass").get(1).get("ClassName"));
    }

    @Test
    public void savesAComboOfPickedGoods() throws Exception {
        server = OldLogin.start("Goods.GoodsList.AddGoods");
        AddNewPackageActivity activity = Robolectric.buildActivity(AddNewPackageActivity.class).setup().get();
        // Opens the goods picker, whose result is played back below.
        OldLogin.click(activity.findViewById(R.id.pack_change));
        Intent pick = shadowOf(activity).getNextStartedActivity();
        // SelectNumber is the quantity of this good in the combo.
        GoodBean cola = good(Map.of("Id", "7", "GoodsName", "可乐", "SelectNumber", 2));
        // The picker's result is a parcelable list of GoodBean under the extra "list".
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("list", new ArrayList<>(List.of(cola))));
        ((EditText) activity.findViewById(R.id.et_code)).setText("TC1");
        ((EditText) activity.findViewById(R.id.et_name)).setText("可乐套餐");
        ((EditText) activity.findViewById(R.id.et_price)).setText("5");
        OldLogin.click(activity.findViewById(R.id.btn_add_package));
        OldLogin.waitFor(activity::isFinishing);
        Map<String, Object> combo = server.kept("GoodsCombo").get(0);
        assertEquals("操作成功", OldLogin.toast());
        assertEquals("可乐套餐", combo.get("ComboName"));
        // ComboDetail must contain the good's id and quantity as quoted strings; its exact layout
        // is not checked.
        assertTrue(String.valueOf(combo.get("ComboDetail")).contains("\"7\""));
        assertTrue(String.valueOf(combo.get("ComboDetail")).contains("\"2\""));
    }
}
