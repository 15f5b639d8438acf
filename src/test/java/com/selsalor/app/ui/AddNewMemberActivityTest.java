/*
 * Drives AddNewMemberActivity under Robolectric against a CompanyServer started by OldLogin. The
 * server's kept tables ("Level", "Member") hold the seed data and are also the record checked
 * after each save. Each test seeds a default level, fills the card number and name fields and
 * clicks btn_add_new_member. It then polls with OldLogin.waitFor until the server has the row or
 * the activity finishes, because the save answers asynchronously. The edit case reaches the form
 * through HomeActivity's member list, so the started Intent carries the kept member. tearDown
 * stops the server that every test assigns.
 */
package com.selsalor.app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.server.CompanyServer;
import com.selsalor.shell.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Register a member (MemberReg) at the company's default level, in the operator's shop; an edit (MemberEdit) keeps the member's level. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AddNewMemberActivityTest {
    /**
     * Assigned at the start of every test, so tearDown can stop it without a null check.
     */
    private CompanyServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void registersAMember() throws Exception {
        server = OldLogin.start();
        server.keep("Level", Map.of("LevelName", "金卡", "IsDefault", 1, "StartValue", "0", "IsValueCard", "0"));
        // setup() runs the lifecycle through resume, which starts loading the default level; the
        // form has no LevelID to save until memLevel is filled, hence the wait that follows.
        AddNewMemberActivity activity = Robolectric.buildActivity(AddNewMemberActivity.class).setup().get();
        OldLogin.waitFor(() -> activity.memLevel != null);
        ((EditText) activity.findViewById(R.id.et_card_num)).setText("2001");
        ((EditText) activity.findViewById(R.id.et_input_name)).setText("王五");
        activity.findViewById(R.id.btn_add_new_member).performClick();
        // Waits on both conditions, because the row can be kept before finish() is called and the
        // toast is only checked after both.
        OldLogin.waitFor(() -> !server.kept("Member").isEmpty() && activity.isFinishing());
        Map<String, Object> member = server.kept("Member").get(0);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2001", member.get("CardID"));
        assertEquals("王五", member.get("CardName"));
        // The level's ID is assigned by the server when it is kept, so the expected LevelID is
        // read back from the "Level" table rather than written as a literal.
        assertEquals(server.kept("Level").get(0).get("ID"), member.get("LevelID"));
        // a level without 储值卡: the member's card is no stored-value card, so 会员充值 refuses it
        assertEquals("0", member.get("IsCard"));
        // saved without a shop, the member belongs to the operator's
        assertEquals(NaKeApplication.getInstance().getLoginInfo().getShopID(), member.get("ShopID"));
    }

    @Test
    public void aKeptCardIsRefused() throws Exception {
        server = OldLogin.start();
        server.keep("Level", Map.of("LevelName", "金卡", "IsDefault", 1, "StartValue", "0"));
        // Card 2001 already belongs to 张三, so registering it again for 王五 must be refused.
        server.keep("Member", Map.of("CardID", "2001", "CardName", "张三"));
        AddNewMemberActivity activity = Robolectric.buildActivity(AddNewMemberActivity.class).setup().get();
        OldLogin.waitFor(() -> activity.memLevel != null);
        ((EditText) activity.findViewById(R.id.et_card_num)).setText("2001");
        ((EditText) activity.findViewById(R.id.et_input_name)).setText("王五");
        OldClick.click(activity.findViewById(R.id.btn_add_new_member));
        // The duplicate check answers asynchronously, so the test polls for the refusal toast
        // instead of asserting straight after the click.
        OldLogin.waitFor(() -> "卡号已被使用".equals(OldLogin.toast()));
        assertEquals("卡号已被使用", OldLogin.toast());
        // The kept row still names 张三 and the table still holds one row: the refusal neither
        // overwrote nor added a member.
        assertEquals("张三", server.kept("Member").get(0).get("CardName"));
        assertEquals(1, server.kept("Member").size());
    }

    @Test
    public void anEditedMemberKeepsTheirLevelAndBirthday() throws Exception {
        server = OldLogin.start("Member.Member.MemList:Edit");
        server.keep("Level", Map.of("LevelName", "银卡", "IsDefault", 1, "StartValue", "0"));
        // Two levels, with 银卡 as the default and gold not: a save that fell back to the default
        // level would change LevelID and fail the check on gold's ID below.
        Map<String, Object> gold = server.keep("Level", Map.of("LevelName", "金卡", "IsDefault", 0, "StartValue", "0"));
        server.keep("Member", Map.of("CardID", "1001", "CardName", "张三", "LevelID", gold.get("ID"), "LevelName", "金卡",
                "BirthdayYear", "1990", "BirthdayMonth", "5", "BirthdayDay", "6", "Sex", "1"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        OldClick.click(home.findViewById(R.id.second_page));
        RecyclerView list = home.fragment2.getView().findViewById(R.id.ultimate_recycler_view);
        // Both the list rows and the app-wide level infos must be loaded before the edit screen is
        // opened from a row.
        OldLogin.waitFor(() -> list.getAdapter().getItemCount() > 0 && NaKeApplication.getInstance().getLevelInfos() != null);
        // Robolectric does not lay this RecyclerView out by itself; measuring it and laying it out
        // at 1080 by 1920 creates the view holder for position 0, so its modify button can be
        // found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        OldClick.click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_modify));
        // The modify button starts the edit form, and the started Intent is what carries the
        // member into it.
        AddNewMemberActivity edit = Robolectric.buildActivity(AddNewMemberActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The kept Sex "1" is shown as 女 on the edit form.
        assertEquals("女", ((TextView) edit.findViewById(R.id.tv_mem_sex)).getText().toString());
        OldClick.click(edit.findViewById(R.id.btn_add_new_member));
        OldLogin.waitFor(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // After an unchanged save, LevelID is still gold's ID and BirthdayYear is still "1990".
        assertEquals(gold.get("ID"), server.kept("Member").get(0).get("LevelID"));
        assertEquals("1990", server.kept("Member").get(0).get("BirthdayYear"));
    }
}
