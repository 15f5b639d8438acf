/*
 * Tests member registration through the real screen. setUp logs in with member list and edit
 * permissions, seeds one default level L1 and installs a field list on the application in which
 * card number, name and level are required and mobile is optional. open() starts a new
 * registration and blocks until the default level has filled the sale amount, so each test begins
 * with a level chosen. Tests fill fields, confirm and wait for the 新增会员成功 toast. They then check
 * the Member records the server kept, or follow the member into quick cash and into the member
 * list's edit screen.
 */
package com.lanrobex.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.net.http.response.CustomFieldBean;
import com.lanrobex.app.net.http.response.StaffAndClassBean;
import com.lanrobex.app.ui.fragment.MemberListFragement;
import com.lanrobex.server.LanrobexServer;
import com.selsalor.shell.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MemberRegistrationActivityTest {

    private LanrobexServer server;

    @Before
    public void setUp() throws Exception {
        server = ShopSession.login("app.member.memberlist,app.member.memberlist.edit", 0);
        // The level is marked IsDefault 1 with SaleMoney "0"; open() relies on it being picked
        // automatically, and saved members are expected to carry LevelID L1.
        JsonObject level = new JsonObject();
        level.addProperty("Id", "L1");
        level.addProperty("LevelName", "普通会员");
        level.addProperty("SaleMoney", "0");
        level.addProperty("IsDefault", 1);
        server.records("MemLevel").add(level);
        // the member fields HomeActivity loads (GetCustomFieldList type 1): card number and name required
        List<CustomFieldBean> fields = new Gson().fromJson("[{\"FieldValue\":\"CardID\",\"FieldName\":\"卡号\",\"IsRequired\":1},"
                + "{\"FieldValue\":\"CardName\",\"FieldName\":\"姓名\",\"IsRequired\":1},"
                + "{\"FieldValue\":\"Mobile\",\"FieldName\":\"手机号\",\"IsRequired\":0},"
                + "{\"FieldValue\":\"LevelID\",\"FieldName\":\"会员等级\",\"IsRequired\":1}]",
                new TypeToken<List<CustomFieldBean>>() { }.getType());
        // The fields go straight onto the application instance, so the registration screen sees
        // them without HomeActivity having loaded them.
        NewNakeApplication.getInstance().setMemFieldsList(fields);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** As the workbench's 会员登记 opens it; waits for the level list to fill the default level. */
    private MemberRegistrationActivity open() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberRegistrationActivity.class).putExtra("opType", true);
        MemberRegistrationActivity activity = Robolectric.buildActivity(MemberRegistrationActivity.class, intent).setup().get();
        EditText saleAmount = activity.findViewById(R.id.et_sale_card_amount);
        // Polls until the sale amount has any text, which is taken as the level list having filled
        // in the default level.
        ShopSession.waitFor(() -> saleAmount.length() > 0);
        return activity;
    }

    @Test
    public void registeringAMemberSavesItOnTheServer() throws Exception {
        MemberRegistrationActivity activity = open();
        ((EditText) activity.findViewById(R.id.cardnum_edit)).setText("88001");
        ((EditText) activity.findViewById(R.id.et_mem_name)).setText("张三");
        ((EditText) activity.findViewById(R.id.et_mobile)).setText("13800000000");
        activity.findViewById(R.id.rtv_confirm).performClick();
        // Waits for the stored record first and then for the toast, so the asserts below see both.
        ShopSession.waitFor(() -> !server.records("Member").isEmpty());
        ShopSession.waitFor(() -> "新增会员成功".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject saved = server.records("Member").get(0);
        assertEquals("88001", saved.get("CardID").getAsString());
        assertEquals("张三", saved.get("CardName").getAsString());
        assertEquals("L1", saved.get("LevelID").getAsString());
        // ShopID "1" is not typed on the screen; the test expects it from the session
        // ShopSession.login set up.
        assertEquals("1", saved.get("ShopID").getAsString());
        assertEquals("新增会员成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMemberIsRegisteredWithAllItsPromotingStaff() throws Exception {
        MemberRegistrationActivity activity = open();
        ((EditText) activity.findViewById(R.id.cardnum_edit)).setText("88001");
        ((EditText) activity.findViewById(R.id.et_mem_name)).setText("张三");
        // Clicking the promotion row starts a staff picker; the test does not run the picker but
        // feeds its result back directly with two staff.
        StoreJobsBase.click(activity.findViewById(R.id.rrl_membership_promotion));
        Intent started = shadowOf(activity).getNextStartedActivity();
        ArrayList<StaffAndClassBean> staff = new Gson().fromJson("[{\"Id\":\"s1\",\"StaffName\":\"小王\"},{\"Id\":\"s2\",\"StaffName\":\"小李\"}]",
                new TypeToken<ArrayList<StaffAndClassBean>>() { }.getType());
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("StaffList", staff));
        // The names are shown joined by commas in the order received, and the Ids are saved the
        // same way: "小王,小李" is shown and "s1,s2" is stored.
        assertEquals("小王,小李", ((TextView) activity.findViewById(R.id.tv_membership_promotion)).getText().toString());
        activity.findViewById(R.id.rtv_confirm).performClick();
        ShopSession.waitFor(() -> "新增会员成功".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("s1,s2", server.records("Member").get(0).get("Staff").getAsString());
    }

    @Test
    public void aMemberIsRegisteredWithTheSaleAmountLeftEmpty() throws Exception {
        MemberRegistrationActivity activity = open();
        ((EditText) activity.findViewById(R.id.cardnum_edit)).setText("88001");
        ((EditText) activity.findViewById(R.id.et_mem_name)).setText("张三");
        ((EditText) activity.findViewById(R.id.et_sale_card_amount)).setText("");
        activity.findViewById(R.id.rtv_confirm).performClick();
        ShopSession.waitFor(() -> "新增会员成功".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("88001", server.records("Member").get(0).get("CardID").getAsString());
    }

    @Test
    public void aRequiredFieldLeftEmptyIsRefusedAndNothingIsSaved() throws Exception {
        MemberRegistrationActivity activity = open();
        ((EditText) activity.findViewById(R.id.cardnum_edit)).setText("88001");
        // Only the card number is filled; because the name is required, confirming must be refused
        // with the name prompt.
        activity.findViewById(R.id.rtv_confirm).performClick();
        // A refusal leaves nothing on the server to poll for, so the test sleeps and runs
        // ShopSession.idle once before checking the toast and that Member is still empty.
        Thread.sleep(200);
        ShopSession.idle();

        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        assertTrue(server.records("Member").isEmpty());
    }

    /** Registers 张三 (card 88001) through the screen, with this value in its custom field if it shows one. */
    private void register(String custom) throws InterruptedException {
        MemberRegistrationActivity activity = open();
        ((EditText) activity.findViewById(R.id.cardnum_edit)).setText("88001");
        ((EditText) activity.findViewById(R.id.et_mem_name)).setText("张三");
        // et_custom_field_input is written only when a value is passed, which is only in the test
        // that configures a custom field.
        if (custom != null) {
            ((EditText) activity.findViewById(R.id.et_custom_field_input)).setText(custom);
        }
        activity.findViewById(R.id.rtv_confirm).performClick();
        ShopSession.waitFor(() -> "新增会员成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aRegisteredMemberIsFoundValid() throws Exception {
        register(null);

        // The registered member must be found by card number through ShopSession.searched, with
        // its name intact.
        assertEquals("张三", ShopSession.searched("88001").getCardName());
    }

    @Test
    public void aRegisteredMemberPaysAtItsLevelsDiscountInQuickCash() throws Exception {
        // Adds DiscountPercent 0.9 to level L1 before registering, so the new member carries that
        // level's discount.
        server.records("MemLevel").get(0).addProperty("DiscountPercent", 0.9);
        register(null);

        FastCashActivity cash = Robolectric.buildActivity(FastCashActivity.class).setup().get();
        StoreJobsBase.pickMember(cash, cash.findViewById(R.id.edit), ShopSession.searched("88001"));
        // wu_text and ling_text are clicked in that order to enter the sale amount; with the 0.9
        // discount, the payable must read 45.00.
        StoreJobsBase.click(cash.findViewById(R.id.wu_text));
        StoreJobsBase.click(cash.findViewById(R.id.ling_text));
        assertEquals("45.00", ((TextView) cash.findViewById(R.id.tv_should_pay)).getText().toString());
    }

    @Test
    public void aRegisteredMembersLevelNameAndCustomFieldShowOnItsEdit() throws Exception {
        // a custom text field among the member fields, which the server keeps for HomeActivity to load
        List<CustomFieldBean> fields = new ArrayList<>(NewNakeApplication.getInstance().getMemFieldsList());
        // F1 is a custom field with IsCustom 1 and FieldType 1. It is appended to a new list
        // copied from the installed one, and that extended list is then installed in its place.
        fields.add(new Gson().fromJson("{\"Id\":\"F1\",\"FieldName\":\"车型\",\"IsCustom\":1,\"FieldType\":1}", CustomFieldBean.class));
        NewNakeApplication.getInstance().setMemFieldsList(fields);
        // Every field is also kept on the server as a CustomField record, so screens that load the
        // field list from the server see F1 too.
        fields.forEach(field -> server.records("CustomField").add(new Gson().toJsonTree(field).getAsJsonObject()));
        register("SUV");

        // the member list's 修改
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Opening the member tab adds a MemberListFragement. The loop keeps the last one found; if
        // none is found, tab stays null and the lookup below fails the test with a
        // NullPointerException.
        home.findViewById(R.id.vip_btn).performClick();
        MemberListFragement tab = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            tab = f instanceof MemberListFragement ? (MemberListFragement) f : tab;
        }
        RecyclerView list = tab.getView().findViewById(R.id.recy);
        // Waits until the list holds exactly the one registered member before pressing its modify
        // button.
        ShopSession.waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        StoreJobsBase.row(list, 0).findViewById(R.id.modify).performClick();
        // waitForScreen gives the intent the member list started for MemberRegistrationActivity,
        // and that intent is built here as the edit screen.
        MemberRegistrationActivity edit = Robolectric.buildActivity(MemberRegistrationActivity.class,
                ShopSession.waitForScreen(home, MemberRegistrationActivity.class)).setup().get();

        // The edit screen must show the level name, the stored custom value SUV and the shop name.
        assertEquals("普通会员", ((TextView) edit.findViewById(R.id.tv_level_name)).getText().toString());
        assertEquals("SUV", ((EditText) edit.findViewById(R.id.et_custom_field_input)).getText().toString());
        assertEquals("总店", ((TextView) edit.findViewById(R.id.tv_belong_shop)).getText().toString());
    }
}
