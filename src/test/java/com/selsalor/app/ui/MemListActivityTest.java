/*
 * Checks the member list screen and the home member tab against members kept on the server. Both
 * lists load after start, so each test polls for a size. The filter screen is driven by hand: its
 * popup choices are clicked by their words, and its result is handed back to the list, which
 * reloads. On the tab, a search narrows the list by mobile, and a row's delete, once confirmed in
 * the dialog, removes that member on the server.
 */
package com.selsalor.app.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.selsalor.app.adapter.MemberListAdapter;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.server.CompanyServer;
import com.selsalor.shell.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The member list reads the company's members (GetMemberList), a new one with its points 0, found by the filter as 正常 and by its balance over, under and equal to a sum; the member tab finds one by mobile and deletes it (MemDel). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MemListActivityTest {
    private CompanyServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsTheMembers() throws Exception {
        server = OldLogin.start("Member.Member.MemList");
        server.keep("Member", Map.of("CardID", "1001", "CardName", "张三"));
        server.keep("Member", Map.of("CardID", "1002", "CardName", "李四"));
        MemListActivity activity = Robolectric.buildActivity(MemListActivity.class).setup().get();
        OldLogin.waitFor(() -> activity.memList.size() == 2);
        // Both the activity's list and the adapter count 2, and the second entry reads 李四, the
        // second member kept.
        assertEquals(2, activity.memberListAdapter.getAdapterItemCount());
        assertEquals("李四", activity.memList.get(1).getCardName());
    }

    @Test
    public void aNewMemberReadsItsPoints0() throws Exception {
        server = OldLogin.start("Member.Member.MemList");
        // register() waits for the member levels to load, so a default level must be kept before
        // calling it; this one has StartValue 0.
        server.keep("Level", Map.of("LevelName", "银卡", "IsDefault", 1, "StartValue", "0"));
        OldLogin.register("2001", "王五");
        MemListActivity activity = Robolectric.buildActivity(MemListActivity.class).setup().get();
        OldLogin.waitFor(() -> activity.memList.size() == 1);
        UltimateRecyclerView list = activity.findViewById(R.id.ultimate_recycler_view);
        String money = ((TextView) OldClick.row(list, 0).findViewById(R.id.tv_item_money)).getText().toString();
        // The money view holds more than the points, so only the text from 积分 onward is compared.
        assertEquals("积分：0", money.substring(money.indexOf("积分")));
    }

    @Test
    public void filteringBy正常AndBalanceOver50ListsANewMemberWith100ThenBelowAndEqualTo100() throws Exception {
        server = OldLogin.start("Member.Member.MemList");
        // Here the default level's StartValue is 100, the balance the test name gives the newly
        // registered 王五.
        server.keep("Level", Map.of("LevelName", "银卡", "IsDefault", 1, "StartValue", "100"));
        OldLogin.register("2001", "王五");
        server.keep("Member", Map.of("CardID", "1002", "CardName", "李四", "State", "1", "Money", "100"));
        server.keep("Member", Map.of("CardID", "1003", "CardName", "赵六", "State", "0", "Money", "50"));
        MemListActivity activity = Robolectric.buildActivity(MemListActivity.class).setup().get();
        OldLogin.waitFor(() -> activity.memList.size() == 3);
        // 正常 and over 50, with the operator left at 大于: 王五 at 100 passes; 李四 also has 100 but its
        // State 1 fails 正常; 赵六's 50 is not over 50.
        filter(activity, true, null, "50", "王五");
        // Only 赵六's 50 is under 100.
        filter(activity, false, "小于", "100", "赵六");
        // Equal to 100 lists 王五 then 李四; with 正常 not picked this time, 李四's State 1 no longer
        // excludes it.
        filter(activity, false, "等于", "100", "王五", "李四");
    }

    /** 筛选: 正常 when asked, the balance's operator by its word (大于 left as it is), the balance; the list then reads the names. */
    private static void filter(MemListActivity activity, boolean normal, String op, String money, String... names) throws Exception {
        OldClick.click(activity.findViewById(R.id.img_plus));
        Intent filter = shadowOf(activity).getNextStartedActivity();
        // Each call builds a fresh filter screen from the intent the plus button started, and the
        // result is passed back with receiveResult.
        MemberShaiXuanActivity choose = Robolectric.buildActivity(MemberShaiXuanActivity.class, filter).setup().get();
        if (normal) pick(choose, R.id.rel_choose_mem_status, "正常");
        if (op != null) pick(choose, R.id.tv_account_yue, op);
        ((EditText) choose.findViewById(R.id.et_account_money)).setText(money);
        OldClick.click(choose.findViewById(R.id.btn_sure));
        shadowOf(activity).receiveResult(filter, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        // Waiting on the size alone could pass at once on the previous filter's list, because the
        // first two filters both list one member, so the first name must match too.
        OldLogin.waitFor(() -> activity.memList.size() == names.length && activity.memList.get(0).getCardName().equals(names[0]));
        for (int i = 0; i < names.length; i++) assertEquals(names[i], activity.memList.get(i).getCardName());
    }

    private static void pick(MemberShaiXuanActivity choose, int id, String word) throws Exception {
        OldClick.click(choose.findViewById(id));
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.pop_list);
        // Items are matched by their text; if none equals the word, nothing is clicked.
        for (int i = 0; i < list.getCount(); i++)
            if (word.equals(list.getItemAtPosition(i))) list.performItemClick(null, i, 0);
    }

    @Test
    public void theMemberTabFindsAMemberOfTheShopByMobileAndDeletesIt() throws Exception {
        server = OldLogin.start("Member.Member.MemList");
        // Only 1001 carries the login's shop ID, yet the tab lists both members before the search.
        server.keep("Member", Map.of("CardID", "1001", "CardName", "张三", "Mobile", "13800000001",
                "ShopID", NaKeApplication.getInstance().getLoginInfo().getShopID()));
        server.keep("Member", Map.of("CardID", "1002", "CardName", "李四", "Mobile", "13900000002"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        OldClick.click(home.findViewById(R.id.second_page));
        // The second_page click shows fragment2, whose view holds the member list and its search
        // box.
        View tab = home.fragment2.getView();
        RecyclerView list = tab.findViewById(R.id.ultimate_recycler_view);
        MemberListAdapter members = (MemberListAdapter) list.getAdapter();
        OldLogin.waitFor(() -> members.getAdapterItemCount() == 2);
        ((EditText) tab.findViewById(R.id.et_mem)).setText("13800000001");
        OldClick.click(tab.findViewById(R.id.roun_ray));
        OldLogin.waitFor(() -> members.getAdapterItemCount() == 1);
        // Measured and laid out at 1080×1920 so the list binds its rows; without a layout,
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        OldClick.click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_del));
        // The delete asks first; btn_er in the latest dialog confirms it.
        OldClick.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_er));
        OldLogin.waitFor(() -> "删除成功".equals(OldLogin.toast()));
        // Only the member found by mobile is gone, leaving one kept member, 李四.
        assertEquals(1, server.kept("Member").size());
        assertEquals("李四", server.kept("Member").get(0).get("CardName"));
    }
}
