/*
 * Exercises HomeActivity's member tab: listing, searching by card number, deleting through a
 * confirm dialog, opening the edit screen, and refused deletes. Four members are seeded. Two are
 * plain members of shop 1, V003 holds money 50 at shop 1, and V004 belongs to shop 2, while the
 * login is at shop 1. memberTab opens the tab and waits for all four rows, storing the
 * RecyclerView in the list field. clickInRow and the assertions read that field, so a test that
 * opens the tab a second time moves them onto the new list.
 */
package com.lanrobex.app.ui.fragment;

import static com.lanrobex.app.ui.activity.HomeActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.ui.activity.HomeActivity;
import com.lanrobex.app.ui.activity.HomeActivityTest;
import com.lanrobex.app.ui.activity.LoginActivityTest;
import com.lanrobex.app.ui.activity.MemberRegistrationActivity;
import com.lanrobex.server.LanrobexServer;
import com.selsalor.shell.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MemberListFragementTest {

    private LanrobexServer server;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        // These permissions are given to the server; the test that signs in through
        // LoginActivityTest.signIn passes no permission string of its own, while the others pass
        // theirs to loggedIn.
        server = new LanrobexServer(0, "app.member.memberlist", "app.member.memberlist.edit", "app.member.memberlist.delete").start();
        NetClient.setServerAddr(server.url() + "/");
        member("1", "V001", "张三", 0, "1");
        member("2", "V002", "李四", 0, "1");
        // A balance of 50 is what makes this member's delete refused with the balance toast.
        member("3", "V003", "王五", 50, "1");
        // Shop 2 against a shop-1 login yields the "not this store's member" refusal.
        member("4", "V004", "赵六", 0, "2");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void member(String id, String cardId, String name, double money, String shopId) {
        server.records("Member").add(new Gson().fromJson("{\"Id\":\"" + id + "\",\"CardID\":\"" + cardId + "\",\"CardName\":\""
                + name + "\",\"Money\":" + money + ",\"ShopID\":\"" + shopId + "\"}", JsonObject.class));
    }

    /** Home after a login (shop 1), then the member tab, waiting for its first page. */
    private MemberListFragement memberTab(String permissions) throws Exception {
        HomeActivityTest.loggedIn(permissions);
        return memberTab(Robolectric.buildActivity(HomeActivity.class).setup().get());
    }

    /**
     * The loop keeps the last MemberListFragement among the fragments; if none is there, tab stays
     * null and getView fails.
     */
    private MemberListFragement memberTab(HomeActivity home) throws Exception {
        home.findViewById(R.id.vip_btn).performClick();
        MemberListFragement tab = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            tab = f instanceof MemberListFragement ? (MemberListFragement) f : tab;
        }
        list = tab.getView().findViewById(R.id.recy);
        // Four rows means every seeded member arrived in the first page.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        return tab;
    }

    /** Lays the rows out and clicks one of a row's buttons. */
    private void clickInRow(int row, int id) {
        // The rows get no size until measured. 4000 pixels tall lays out all four rows from the
        // top, so the child index passed to getChildAt equals the adapter position.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        list.getChildAt(row).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theListShowsSearchesAndDeletesMembers() throws Exception {
        MemberListFragement tab = memberTab("app.member.memberlist,app.member.memberlist.delete");
        assertEquals(4, list.getAdapter().getItemCount());

        EditText search = tab.getView().findViewById(R.id.edit);
        search.setText("V002");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // V002 narrows the list to one row, so row 0 below is V002, the member whose Id is 2.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());

        clickInRow(0, R.id.del);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The count of three after deleting from a one-row result shows the list was refilled with
        // the remaining members.
        waitFor(() -> list.getAdapter().getItemCount() == 3);

        assertEquals("会员删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(3, server.records("Member").size());
        assertNull(server.records("Member").stream().filter(m -> m.get("Id").getAsString().equals("2")).findAny().orElse(null));
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void aSearchThatMatchesNobodyLeavesNoRows() throws Exception {
        MemberListFragement tab = memberTab("app.member.memberlist");
        // The wait below watches this same list object, so it passes only if the adapter empties
        // that list rather than replacing it.
        List<?> rows = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();

        EditText search = tab.getView().findViewById(R.id.edit);
        search.setText("V999");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(rows::isEmpty);
        assertEquals(0, rows.size());
    }

    @Test
    public void theSignedInShopEditsAndDeletesItsMembers() throws Exception {
        // signIn builds the intent that HomeActivity starts with, in place of a loggedIn call.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, LoginActivityTest.signIn(server)).setup().get();
        memberTab(home);

        clickInRow(0, R.id.modify);
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent edit = shadowOf(home).getNextStartedActivity();
        // If no edit screen was started, the latest toast becomes the failure message.
        assertNotNull(ShadowToast.getTextOfLatestToast(), edit);
        assertEquals(MemberRegistrationActivity.class.getName(), edit.getComponent().getClassName());
        // Row 0 was only opened for editing, so row 1 is still the second member.
        clickInRow(1, R.id.del);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 3);

        assertEquals("会员删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(3, server.records("Member").size());
    }

    @Test
    public void aMemberWithMoneyOfAnotherShopOrWithoutThePermissionStays() throws Exception {
        memberTab("app.member.memberlist,app.member.memberlist.delete");
        // No confirm dialog appears here; the refusal toast is already shown after clickInRow's
        // idle.
        clickInRow(2, R.id.del);
        assertEquals("会员账户有余额，不能删除", ShadowToast.getTextOfLatestToast());
        clickInRow(3, R.id.del);
        assertEquals("不是本店会员，无法删除", ShadowToast.getTextOfLatestToast());

        // A second HomeActivity in the same test, logged in without the delete permission; list
        // now points at its tab.
        memberTab("app.member.memberlist");
        clickInRow(0, R.id.del);
        assertEquals("没有该功能权限", ShadowToast.getTextOfLatestToast());
        // None of the three refused clicks removed a record from the server.
        assertEquals(4, server.records("Member").size());
    }
}
