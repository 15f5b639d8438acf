/*
 * Exercises ChaKanMemInfoActivity, the member hub, which is given a MemberMessage through its
 * Intent while a matching member row is kept on the server. The hub's rows open actions or
 * histories. Whether each row opens depends on the rights passed to OldLogin.start and on the
 * member's State. Locking and changing a card go through the server, and the tests check the kept
 * row afterwards. The last test instead reaches the hub the normal way, from a freshly registered
 * member in MemListActivity.
 */
package com.selsalor.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.selsalor.app.bean.MemberMessage;
import com.selsalor.modulebase.utils.UIUtils;
import com.selsalor.server.CompanyServer;
import com.selsalor.shell.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The member hub opens the member's actions by permission, locks a card through UpdateState and changes it with the member's password (ChangeMemCard). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChaKanMemInfoActivityTest {
    private CompanyServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Sets UIUtils' global context before the activity is built, then keeps member 1001 and hands
     * the hub its own MemberMessage parsed from memberJson. What the screen shows, such as a lock,
     * comes from the JSON, while server calls act on the kept row. Gson parses leniently through
     * fromJson(String), which accepts the unquoted keys and single quotes used here.
     */
    private ChaKanMemInfoActivity open(String memberJson) {
        UIUtils.setGlobalContent(RuntimeEnvironment.getApplication());
        // Every test gets this same row whatever memberJson says; PassWord 222222 is the password
        // the card change later checks.
        server.keep("Member", Map.of("CardID", "1001", "CardName", "张三", "State", "0", "PassWord", "222222"));
        return Robolectric.buildActivity(ChaKanMemInfoActivity.class, new Intent().putExtra("memberMessage",
                new Gson().fromJson(memberJson, MemberMessage.class))).setup().get();
    }

    @Test
    public void locksTheCard() throws Exception {
        server = OldLogin.start("Member.BusinessAdjust.MemBusinessAdjust");
        ChaKanMemInfoActivity activity = open("{CardID:'1001',CardName:'张三',State:0}");
        // rel2 opens a popup list of states, and item 1 locks the card.
        OldClick.click(activity.findViewById(R.id.rel2));
        ListView states = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_list);
        states.performItemClick(null, 1, 1);
        // Waits on the hub's own memberMessage, which changes only after the server has answered.
        OldLogin.waitFor(() -> activity.memberMessage.getState() == 1);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", server.kept("Member").get(0).get("State"));
    }

    @Test
    public void opensTheHistoriesOnlyWithTheirPermissionsAndNoActionOnALockedCard() throws Exception {
        server = OldLogin.start("Member.BusinessAdjust.MemBusinessAdjust", "Report.Consumption.Index");
        // State 1 in the JSON makes the hub treat the card as locked.
        ChaKanMemInfoActivity activity = open("{CardID:'1001',State:1}");
        OldClick.click(activity.findViewById(R.id.rel5));
        // Report.Consumption.Index is granted, so rel5 opens the consumption history.
        assertEquals(MemCosumeRecordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        OldClick.click(activity.findViewById(R.id.rel6));
        // rel6 needs a right that was not passed to start, so it only shows 未获取权限.
        assertEquals("未获取权限", ShadowToast.getTextOfLatestToast());
        OldClick.click(activity.findViewById(R.id.rel1));
        assertEquals("当前会员账号已锁定", ShadowToast.getTextOfLatestToast());
        // The Intent from rel5 was already taken on the line above, so null here means neither
        // rel6 nor rel1 started anything.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void changesTheCardAndTheHistoryFollowsIt() throws Exception {
        server = OldLogin.start("Member.BusinessAdjust.MemBusinessAdjust", "Report.Consumption.Index");
        // An order is booked under card 1001 before the card changes.
        server.keep("Order", Map.of("CardID", "1001", "BillCode", "XF001", "TotalMoney", "7"));
        ChaKanMemInfoActivity activity = open("{CardID:'1001',CardName:'张三',State:0}");
        OldClick.click(activity.findViewById(R.id.rel3));
        Intent change = shadowOf(activity).getNextStartedActivity();
        ChangeCardActivity card = Robolectric.buildActivity(ChangeCardActivity.class, change).setup().get();
        ((EditText) card.findViewById(R.id.sure_card)).setText("2002");
        ((EditText) card.findViewById(R.id.mem_mi)).setText("999999");
        OldClick.click(card.findViewById(R.id.btn_add_new_member));
        // The wrong password 999999 is refused, and the kept CardID stays 1001.
        OldLogin.waitFor(() -> "会员密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1001", server.kept("Member").get(0).get("CardID"));
        ((EditText) card.findViewById(R.id.mem_mi)).setText("222222");
        OldClick.click(card.findViewById(R.id.btn_add_new_member));
        OldLogin.waitFor(card::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // Delivers ChangeCardActivity's result to the hub, as the framework would on return,
        // before the history is opened from the hub.
        shadowOf(activity).receiveResult(change, Activity.RESULT_OK, shadowOf(card).getResultIntent());

        OldClick.click(activity.findViewById(R.id.rel5));
        MemCosumeRecordActivity history = Robolectric.buildActivity(MemCosumeRecordActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // The order booked under 1001 is still listed after the card became 2002.
        OldLogin.waitFor(() -> history.orderMsgeList.size() == 1);
        assertEquals("XF001", history.orderMsgeList.get(0).getBillCode());
        assertEquals("2002", server.kept("Member").get(0).get("CardID"));
    }

    @Test
    public void aMemberRegisteredWithoutABirthdayShowsNoneAndNoCountsLeftBesideTheirLabels() throws Exception {
        server = OldLogin.start("Member.Member.MemList");
        server.keep("Level", Map.of("LevelName", "银卡", "IsDefault", 1, "StartValue", "0"));
        // Registers through the app with no birthday and no counts.
        OldLogin.register("2001", "王五");
        MemListActivity members = Robolectric.buildActivity(MemListActivity.class).setup().get();
        OldLogin.waitFor(() -> members.memList.size() == 1);
        UltimateRecyclerView list = members.findViewById(R.id.ultimate_recycler_view);
        // The row's click target is the child tagged "itemView", not the row itself.
        OldClick.click(OldClick.row(list, 0).findViewWithTag("itemView"));
        ChaKanMemInfoActivity activity = Robolectric.buildActivity(ChaKanMemInfoActivity.class,
                shadowOf(members).getNextStartedActivity()).setup().get();
        // No birthday shows as an empty string, and no counts show as "0".
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_mem_birthday)).getText().toString());
        TextView counts = activity.findViewById(R.id.tv_mem_cishu);
        assertEquals("0", counts.getText().toString());
        // each detail is read beside its label
        assertEquals("剩余次数：", ((TextView) ((ViewGroup) counts.getParent()).getChildAt(0)).getText().toString());
    }
}
