/*
 * Exercises the member hub and the maintenance screens it starts for locking, password, level and
 * card number, plus the consumption and top-up history screens. Most tests call open, which logs
 * in through ShopSession with a permission list, keeps member M1 on the test server in the given
 * state and waits until the hub shows the member's card number. Screens started from the hub are
 * built from the intent the hub started, run until they finish, and their result code is handed
 * back with receiveResult so the hub reloads and its labels can be checked. server holds the
 * running test server, and tearDown stops it after each test.
 */
package com.lanrobex.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lanrobex.server.LanrobexServer;
import com.selsalor.shell.R;
import com.suke.widget.SwitchButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MemberDetailsActivityTest {

    /**
     * Comma-joined permission list that grants lock, password, level and card changes; the refusal
     * test passes only the password permission instead.
     */
    private static final String MAINTENANCE = "app.member.memberinfo.lock,app.member.memberinfo.editpwd,"
            + "app.member.memberinfo.changelevel,app.member.memberinfo.changecard";

    private LanrobexServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    /** The member list's item opens the hub with the member's id and its list entry; waits for GetMemDataByID. */
    private MemberDetailsActivity open(String permissions, int state) throws Exception {
        // The returned server is stored in the field, so tearDown stops whichever server the test
        // started.
        server = ShopSession.login(permissions, 0);
        JsonObject member = new JsonObject();
        member.addProperty("Id", "M1");
        member.addProperty("CardID", "88001");
        member.addProperty("CardName", "张三");
        member.addProperty("LevelID", "L1");
        member.addProperty("ShopID", "1");
        // state is 0 for an active member in most tests and 1 in the refusal test, where the hub
        // refuses the password change.
        member.addProperty("State", state);
        server.records("Member").add(member);
        // The hub gets the member twice, from the server record and from the memcardinfo extra,
        // and both carry the same State so they agree.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberDetailsActivity.class).putExtra("memberId", "M1")
                .putExtra("memcardinfo", ShopSession.member("{\"Id\":\"M1\",\"CardID\":\"88001\",\"PassDate\":\"0\",\"State\":" + state + "}"));
        MemberDetailsActivity activity = Robolectric.buildActivity(MemberDetailsActivity.class, intent).setup().get();
        TextView card = activity.findViewById(R.id.card_tv);
        // The card label shows 88001 only once the hub's load has filled it, which makes open safe
        // to click on.
        ShopSession.waitFor(() -> "88001".equals(card.getText().toString()));
        return activity;
    }

    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShopSession.idle();
        // Returns null when the click started nothing, which the refusal tests assert on; the
        // intent is removed, so each click's intent is read only once.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void theHubOpensEachMaintenanceScreenWithTheMember() throws Exception {
        MemberDetailsActivity hub = open(MAINTENANCE, 0);

        Intent lock = click(hub, R.id.lock_account);
        assertEquals(AccountLockoutActivity.class.getName(), lock.getComponent().getClassName());
        assertEquals("M1", lock.getStringExtra("memberid"));
        // A default of -1 tells a missing MemberState apart from the member's real state 0.
        assertEquals(0, lock.getIntExtra("MemberState", -1));
        Intent password = click(hub, R.id.change_password);
        assertEquals(MemberPasswordActivity.class.getName(), password.getComponent().getClassName());
        assertEquals("M1", password.getStringExtra("memberid"));
        Intent level = click(hub, R.id.membership_level);
        assertEquals(ModifyMembershipLevelActivity.class.getName(), level.getComponent().getClassName());
        // The level screen gets the member's LevelID L1, and the card screen gets the card number
        // rather than the member id.
        assertEquals("L1", level.getStringExtra("memLeveId"));
        Intent card = click(hub, R.id.change_card_number);
        assertEquals(ChangeMembershipActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("88001", card.getStringExtra("cardno"));
        Intent consumption = click(hub, R.id.consumption);
        assertEquals(ConsumptionRecordActivity.class.getName(), consumption.getComponent().getClassName());
        assertEquals("M1", consumption.getStringExtra("MemID"));
        Intent topUps = click(hub, R.id.rechargerecord);
        assertEquals(HistoricalRechargeActivity.class.getName(), topUps.getComponent().getClassName());
        assertEquals("M1", topUps.getStringExtra("MemID"));
    }

    @Test
    public void aLockedMemberOrAMissingPermissionIsRefused() throws Exception {
        // Member locked (state 1) with only the password permission: the password change is
        // refused for the lock, and the card change for the missing permission.
        MemberDetailsActivity hub = open("app.member.memberinfo.editpwd", 1);

        assertNull(click(hub, R.id.change_password));
        assertEquals("会员已锁定!", ShadowToast.getTextOfLatestToast());
        assertNull(click(hub, R.id.change_card_number));
        assertEquals("没有该功能权限", ShadowToast.getTextOfLatestToast());
    }

    /** Runs the maintenance screen the hub started, lets it close and hands its result back to the hub. */
    private static void finish(MemberDetailsActivity hub, Intent started, Activity screen) throws InterruptedException {
        // Submits the maintenance screen and waits for it to close, which it does only after the
        // server answers.
        screen.findViewById(R.id.rtv_confirm).performClick();
        ShopSession.waitFor(screen::isFinishing);
        // Only the result code is passed back; the hub is expected to reload the member from the
        // server rather than read returned data.
        shadowOf(hub).receiveResult(started, shadowOf(screen).getResultCode(), null);
    }

    @Test
    public void aChangedCardNumberIsShownOnTheHub() throws Exception {
        MemberDetailsActivity hub = open(MAINTENANCE, 0);
        Intent started = click(hub, R.id.change_card_number);
        ChangeMembershipActivity change = Robolectric.buildActivity(ChangeMembershipActivity.class, started).setup().get();
        ((EditText) change.findViewById(R.id.et_tv_new_card_no)).setText("88002");
        ((EditText) change.findViewById(R.id.et_confirm_card_no)).setText("88002");
        finish(hub, started, change);

        TextView card = hub.findViewById(R.id.card_tv);
        ShopSession.waitFor(() -> "88002".equals(card.getText().toString()));
        assertEquals("88002", card.getText().toString());
    }

    @Test
    public void theCardChangeClosesWithoutAMemberId() throws Exception {
        // Called only to log in and start the server that tearDown stops; the hub itself is not
        // used.
        open(MAINTENANCE, 0);
        org.robolectric.android.controller.ActivityController<ChangeMembershipActivity> change =
                Robolectric.buildActivity(ChangeMembershipActivity.class, new Intent()).create();
        assertTrue(change.get().isFinishing());
        change.destroy(); // as Android does after a finish in onCreate: no resume, no pause
    }

    @Test
    public void aPasswordIsChangedWithTheOldOneAsked() throws Exception {
        MemberDetailsActivity hub = open(MAINTENANCE, 0);
        server.records("Member").get(0).addProperty("PassWord", "111111"); // as registered with it
        Intent started = click(hub, R.id.change_password);
        MemberPasswordActivity change = Robolectric.buildActivity(MemberPasswordActivity.class, started).setup().get();
        // The switch starts checked with the old-password field shown; toggling it off and on
        // checks that it hides and shows that field.
        SwitchButton askOld = change.findViewById(R.id.sb_can_discount);
        EditText old = change.findViewById(R.id.et_org_pwd);
        assertTrue(askOld.isChecked() && old.isShown());
        askOld.setChecked(false);
        ShopSession.waitFor(() -> !old.isShown());
        assertFalse(old.isShown());
        askOld.setChecked(true);
        ShopSession.waitFor(old::isShown);
        old.setText("111111");
        ((EditText) change.findViewById(R.id.et_new_pwd)).setText("222222");
        ((EditText) change.findViewById(R.id.et_confirm_pwd)).setText("222222");
        finish(hub, started, change);

        // The server record now holds the new password typed twice.
        assertEquals("222222", server.records("Member").get(0).get("PassWord").getAsString());
    }

    @Test
    public void aWrongOldPasswordIsRefused() throws Exception {
        MemberDetailsActivity hub = open(MAINTENANCE, 0);
        server.records("Member").get(0).addProperty("PassWord", "111111");
        MemberPasswordActivity change = Robolectric.buildActivity(MemberPasswordActivity.class, click(hub, R.id.change_password)).setup().get();
        ((EditText) change.findViewById(R.id.et_org_pwd)).setText("999999");
        ((EditText) change.findViewById(R.id.et_new_pwd)).setText("222222");
        ((EditText) change.findViewById(R.id.et_confirm_pwd)).setText("222222");
        change.findViewById(R.id.rtv_confirm).performClick();
        // With a wrong old password the server's message is shown, the screen stays open and the
        // stored password is unchanged.
        ShopSession.waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(change.isFinishing());
        assertEquals("111111", server.records("Member").get(0).get("PassWord").getAsString());
    }

    @Test
    public void aChangedLevelIsShownOnTheHubByItsName() throws Exception {
        MemberDetailsActivity hub = open(MAINTENANCE, 0);
        // The levels are kept after the hub has loaded; the picker fetches them when it opens.
        server.records("MemLevel").add(new Gson().fromJson("{\"Id\":\"L1\",\"LevelName\":\"普通卡\"}", JsonObject.class));
        server.records("MemLevel").add(new Gson().fromJson("{\"Id\":\"L2\",\"LevelName\":\"金卡\"}", JsonObject.class));
        Intent started = click(hub, R.id.membership_level);
        ModifyMembershipLevelActivity pick = Robolectric.buildActivity(ModifyMembershipLevelActivity.class, started).setup().get();
        RecyclerView levels = pick.findViewById(R.id.recy);
        ShopSession.waitFor(() -> levels.getAdapter().getItemCount() == 2);
        // Row 1 is L2, so the hub should show its LevelName rather than its id.
        StoreJobsBase.row(levels, 1).findViewById(R.id.ray).performClick();
        finish(hub, started, pick);

        TextView level = hub.findViewById(R.id.level_tv);
        ShopSession.waitFor(() -> "金卡".equals(level.getText().toString()));
        assertEquals("金卡", level.getText().toString());
    }

    @Test
    public void aMemberLockedFromTheHubIsRefusedAPasswordChange() throws Exception {
        MemberDetailsActivity hub = open(MAINTENANCE, 0);
        Intent started = click(hub, R.id.lock_account);
        AccountLockoutActivity lock = Robolectric.buildActivity(AccountLockoutActivity.class, started).setup().get();
        ((SwitchButton) lock.findViewById(R.id.sb_mem_lock)).setChecked(true);
        ShopSession.waitFor(lock::isFinishing);
        shadowOf(hub).receiveResult(started, shadowOf(lock).getResultCode(), null);
        TextView status = hub.findViewById(R.id.vip_status);
        // The hub's status label shows the locked text only after it reloads the changed state.
        ShopSession.waitFor(() -> "锁定".equals(status.getText().toString()));

        assertNull(click(hub, R.id.change_password));
        assertEquals("会员已锁定!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lockingTheAccountIsKeptByTheServer() throws Exception {
        // Opens the lock screen on its own, without the hub, from the extras the hub would pass.
        server = ShopSession.login(MAINTENANCE, 0);
        JsonObject member = new JsonObject();
        member.addProperty("Id", "M1");
        member.addProperty("State", 0);
        server.records("Member").add(member);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountLockoutActivity.class)
                .putExtra("memberid", "M1").putExtra("MemberState", 0);
        AccountLockoutActivity activity = Robolectric.buildActivity(AccountLockoutActivity.class, intent).setup().get();

        ((SwitchButton) activity.findViewById(R.id.sb_mem_lock)).setChecked(true);
        ShopSession.waitFor(activity::isFinishing);

        // The assertion reads the object that was added to the server's records, so it passes only
        // if the server updates that record in place.
        assertEquals("1", member.get("State").getAsString());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }
}
