/*
 * Walks the customer-care screens on a test server. It picks an SMS template and passes its title
 * and content on to the send screen. It picks a coupon template, where only whole-store coupons
 * with open receiving are accepted, and adds or edits coupon templates that apply to all goods or
 * to one goods chosen on the goods screen. It also saves SMS templates and chooses members with
 * usable phone numbers before sending. Screens hand data on through start intents and activity
 * results: next checks that each started intent names the expected screen and returns it, and the
 * test then builds that screen from it.
 */
package com.selsalor.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.selsalor.app.fragment.HomeFragment;
import com.selsalor.app.fragment.HomeFragmentTest;
import com.selsalor.server.CompanyServer;
import com.selsalor.shell.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Customer care — pick an SMS or coupon template, add a template, pick members, send. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SmsSendActivityTest {
    private CompanyServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Measuring and laying out at 1080x1920 binds the visible rows, so
     * findViewHolderForAdapterPosition gives a holder; a position with no bound holder yields
     * null, and itemView then throws.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Fails with an assertion if the next started activity is another class; if nothing was
     * started, getNextStartedActivity returns null and getComponent throws instead.
     */
    private static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void picksAnSmsTemplateForSending() throws Exception {
        server = OldLogin.start();
        // One stored template, so the list opened below is ready once it has exactly one row.
        server.keep("SmsTemp", Map.of("TempName", "生日祝福", "TempContent", "祝您生日快乐"));
        SelectMubanActivity muban = Robolectric.buildActivity(SelectMubanActivity.class).setup().get();
        OldLogin.click(muban.findViewById(R.id.customize));
        Intent open = next(muban, CustomizeTemplateActivity.class);

        CustomizeTemplateActivity templates = Robolectric.buildActivity(CustomizeTemplateActivity.class, open).setup().get();
        RecyclerView list = templates.findViewById(R.id.recy);
        OldLogin.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Saving before any row is picked must be refused with a toast asking for a template.
        OldLogin.click(templates.findViewById(R.id.baocun));
        assertEquals("请选择一个短信模板", OldLogin.toast());
        // Tapping the row's item view picks it; the save after it starts the send screen with
        // title and content extras copied from the stored template.
        OldLogin.click(row(list, 0).findViewById(R.id.item));
        OldLogin.click(templates.findViewById(R.id.baocun));
        Intent send = next(templates, SmsSendActivity.class);
        assertEquals("生日祝福", send.getStringExtra("title"));
        assertEquals("祝您生日快乐", send.getStringExtra("content"));
    }

    /**
     * Gives every stored coupon ReceiveMode 1 and the same money, time type and end; only the
     * title, also used as Message, and VolumeType vary.
     */
    private static Map<String, String> coupon(String title, String volumeType) {
        return Map.of("Title", title, "Message", title, "VolumeType", volumeType, "ReceiveMode", "1", "Type", "1",
                "Money", "10", "TimeType", "1", "EndTime", "20251231");
    }

    @Test
    public void picksAnOpenCouponTemplate() throws Exception {
        server = OldLogin.start();
        server.keep("NewVolum", coupon("满100减10", "2"));
        // keep returns the stored record, whose Id is compared below with the couponid extra that
        // the send screen receives.
        Map<String, Object> open = server.keep("NewVolum", coupon("全场9折", "1"));
        // The muban extra set to ok is what the picking tests pass when they choose a coupon to
        // send.
        CouponTemplateActivity coupons = Robolectric.buildActivity(CouponTemplateActivity.class,
                new Intent().putExtra("muban", "ok")).setup().get();
        RecyclerView list = coupons.findViewById(R.id.recy);
        OldLogin.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // only a whole-store coupon (VolumeType 1, ReceiveMode 1) may be sent
        OldLogin.click(row(list, 0).findViewById(R.id.item));
        assertEquals("全场劵并且无门槛才能选择", OldLogin.toast());
        OldLogin.click(row(list, 1).findViewById(R.id.item));
        OldLogin.click(coupons.findViewById(R.id.baocun));
        Intent send = next(coupons, SmsSendActivity.class);
        assertEquals("全场9折", send.getStringExtra("coupontitle"));
        // The coupon is passed on by the Id the server gave it, not by its title alone.
        assertEquals(open.get("Id"), send.getStringExtra("couponid"));
    }

    @Test
    public void makesATemplateFromTheCouponManagementTile() throws Exception {
        // Started with this argument, the home grid's first tile is coupon management, which the
        // assertion below checks before clicking it.
        server = OldLogin.start("Member.Coupon.Index");
        HomeFragment home = new HomeFragment();
        FragmentActivity host = HomeFragmentTest.host(home);
        GridView tiles = home.getView().findViewById(R.id.gv_home_menu);
        assertEquals("优惠券管理", tiles.getAdapter().getItem(0));
        tiles.performItemClick(null, 0, 0);
        CouponTemplateActivity coupons = Robolectric.buildActivity(CouponTemplateActivity.class, next(host, CouponTemplateActivity.class)).setup().get();
        // Opened from that tile, the template list titles itself coupon management.
        assertEquals("优惠券管理", ((TextView) coupons.findViewById(R.id.tv_title)).getText().toString());
        // The add button opens the coupon add screen; the started intent is checked and then used
        // to build it.
        OldClick.click(coupons.findViewById(R.id.add));
        CouponHomeActivity add = Robolectric.buildActivity(CouponHomeActivity.class, next(coupons, CouponHomeActivity.class)).setup().get();
        ((EditText) add.findViewById(R.id.title_edit)).setText("全场减5");
        ((EditText) add.findViewById(R.id.yhj_money_edit)).setText("5");
        ((EditText) add.findViewById(R.id.day_edit)).setText("7");
        // Saving on the add screen is expected to refresh the list screen that opened it, so that
        // same list is polled for the new row.
        OldClick.click(add.findViewById(R.id.bc_btn));
        RecyclerView list = coupons.findViewById(R.id.recy);
        OldLogin.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("全场减5", ((TextView) row(list, 0).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void listsACouponSavedToLastDaysAfterItIsGiven() throws Exception {
        server = OldLogin.start();
        // Built without an intent, the add screen creates a new template rather than editing one.
        CouponHomeActivity add = Robolectric.buildActivity(CouponHomeActivity.class).setup().get();
        RecyclerView list = saveForThirtyDaysAndList(add, "满50减5", "5");
        assertEquals("满50减5", ((TextView) row(list, 0).findViewById(R.id.title)).getText().toString());
        // With day_edit set to 30, the row shows the validity as 30 days from when the coupon is
        // given.
        assertEquals("发出后30天内有效", ((TextView) row(list, 0).findViewById(R.id.time)).getText().toString());
    }

    @Test
    public void editsACashCouponTemplateAndListsItsAmount() throws Exception {
        server = OldLogin.start();
        server.keep("NewVolum", Map.of("Title", "满100减10", "VolumeType", "1", "Type", "1", "Money", "10", "ReceiveMode", "0",
                "TimeType", "3", "Day", "30"));
        // The management extra opens the list with an edit button on each row.
        CouponTemplateActivity coupons = Robolectric.buildActivity(CouponTemplateActivity.class,
                new Intent().putExtra("management", "1")).setup().get();
        RecyclerView list = coupons.findViewById(R.id.recy);
        OldLogin.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The row's bianji button opens the edit screen for that stored coupon.
        OldClick.click(row(list, 0).findViewById(R.id.bianji));
        CouponHomeActivity edit = Robolectric.buildActivity(CouponHomeActivity.class, next(coupons, CouponHomeActivity.class)).setup().get();
        // a whole-store (VolumeType 1) ¥ coupon (Type 1) is a 代金券 for all goods
        assertEquals("适用范围：全部商品", ((TextView) edit.findViewById(R.id.xuanze_text)).getText().toString());
        ((EditText) edit.findViewById(R.id.yhj_money_edit)).setText("20");
        OldClick.click(edit.findViewById(R.id.bc_btn));
        // The wait needs both the edit screen finishing and the row showing 20, because the list
        // only reloads after the save.
        OldLogin.waitFor(() -> edit.isFinishing() && "20".equals(((TextView) row(list, 0).findViewById(R.id.number)).getText().toString()));
        // Type 1 is shown as ¥ before the amount, and VolumeType 1 as the whole-store label on the
        // right.
        assertEquals("¥", ((TextView) row(list, 0).findViewById(R.id.leixing)).getText().toString());
        assertEquals("20", ((TextView) row(list, 0).findViewById(R.id.number)).getText().toString());
        assertEquals("全场劵", ((TextView) row(list, 0).findViewById(R.id.number_righttext)).getText().toString());
    }

    @Test
    public void savesACouponForAGoodsPickedByName() throws Exception {
        server = OldLogin.start();
        // keep returns the stored class with its generated Id, which the goods record uses as its
        // GoodsClass so that the picker can show the class name.
        Map<String, Object> drinks = server.keep("GoodsClass", Map.of("ClassName", "饮料", "ParentID", "0"));
        server.keep("Goods", Map.of("GoodsID", "G1", "GoodsName", "可乐", "Price", "3", "GoodsClass", drinks.get("Id")));
        CouponHomeActivity add = Robolectric.buildActivity(CouponHomeActivity.class).setup().get();
        // xuanze_lay opens a dialog of scopes; item 1 limits the coupon to one goods, which is why
        // the saved row later reads as a single-goods coupon.
        OldClick.click(add.findViewById(R.id.xuanze_lay));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        OldClick.click(add.findViewById(R.id.shop_manageent));
        ShopManageent goods = Robolectric.buildActivity(ShopManageent.class, next(add, ShopManageent.class)).setup().get();
        RecyclerView picker = goods.findViewById(R.id.recy);
        // Waits for both the row count and the class name, because the class text may be filled
        // after the row appears.
        OldLogin.waitFor(() -> picker.getAdapter().getItemCount() == 1
                && "饮料".equals(((TextView) row(picker, 0).findViewById(R.id.shop_class)).getText().toString()));
        assertEquals("饮料", ((TextView) row(picker, 0).findViewById(R.id.shop_class)).getText().toString());
        // Tapping the row picks the goods, and baocun returns it to the add screen before the
        // save.
        OldClick.click(row(picker, 0));
        OldClick.click(goods.findViewById(R.id.baocun));
        // The shared helper waits for exactly one stored coupon, which holds because this is the
        // first NewVolum kept in this test.
        RecyclerView list = saveForThirtyDaysAndList(add, "可乐减1", "1");
        assertEquals("单品劵", ((TextView) row(list, 0).findViewById(R.id.number_righttext)).getText().toString());
        // The list row names the goods the coupon was limited to.
        assertEquals("可乐", ((TextView) row(list, 0).findViewById(R.id.goodsname)).getText().toString());
    }

    @Test
    public void sendsACouponSavedForPoints() throws Exception {
        server = OldLogin.start();
        CouponHomeActivity add = Robolectric.buildActivity(CouponHomeActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.title_edit)).setText("全场减5");
        ((EditText) add.findViewById(R.id.yhj_money_edit)).setText("5");
        ((EditText) add.findViewById(R.id.zd_edit)).setText("50");
        ((EditText) add.findViewById(R.id.jf_edit)).setText("10");
        ((EditText) add.findViewById(R.id.day_edit)).setText("7");
        OldClick.click(add.findViewById(R.id.bc_btn));
        // The wait holds until the server has the one coupon, so the list opened next can load it.
        OldLogin.waitFor(() -> server.kept("NewVolum").size() == 1);
        CouponTemplateActivity coupons = Robolectric.buildActivity(CouponTemplateActivity.class,
                new Intent().putExtra("muban", "ok")).setup().get();
        RecyclerView list = coupons.findViewById(R.id.recy);
        OldLogin.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The minimum spend entered as 50 appears as the row's content line.
        assertEquals("订单满50可以使用", ((TextView) row(list, 0).findViewById(R.id.content)).getText().toString());
        OldLogin.click(row(list, 0).findViewById(R.id.item));
        OldLogin.click(coupons.findViewById(R.id.baocun));
        SmsSendActivity send = Robolectric.buildActivity(SmsSendActivity.class, next(coupons, SmsSendActivity.class)).setup().get();
        // the coupon's message is the text sent with it
        assertEquals("全场减5\n满50元可用", ((TextView) send.findViewById(R.id.tv_sms_template)).getText().toString());
        // Sending with no members chosen is refused with a toast.
        OldLogin.click(send.findViewById(R.id.btn_sms_send));
        assertEquals("请选择发送对象", OldLogin.toast());
    }

    @Test
    public void savesAnSmsTemplate() throws Exception {
        server = OldLogin.start();
        SmsTemplateAddActivity add = Robolectric.buildActivity(SmsTemplateAddActivity.class).setup().get();
        // An empty name and content are refused before anything is saved.
        OldLogin.click(add.findViewById(R.id.btn_save));
        assertEquals("请输入模板名称和内容", OldLogin.toast());
        ((TextView) add.findViewById(R.id.et_temp_name)).setText("开业");
        ((TextView) add.findViewById(R.id.et_temp_content)).setText("新店开业，全场八折");
        OldLogin.click(add.findViewById(R.id.btn_save));
        // A successful save finishes this screen; next below also requires that it started the
        // custom template list.
        OldLogin.waitFor(add::isFinishing);
        assertEquals("保存成功", OldLogin.toast());
        assertEquals("新店开业，全场八折", server.kept("SmsTemp").get(0).get("TempContent"));
        next(add, CustomizeTemplateActivity.class);
    }

    @Test
    public void picksMembersAndSends() throws Exception {
        server = OldLogin.start();
        server.keep("Member", Map.of("CardID", "1001", "CardName", "张三", "Mobile", "13800000001"));
        // This member's mobile is only five digits, which the member picker rejects.
        server.keep("Member", Map.of("CardID", "1002", "CardName", "李四", "Mobile", "12345"));
        SmsSendActivity send = Robolectric.buildActivity(SmsSendActivity.class,
                new Intent().putExtra("title", "生日祝福").putExtra("content", "祝您生日快乐")).setup().get();
        OldLogin.click(send.findViewById(R.id.btn_sms_send));
        assertEquals("请选择发送对象", OldLogin.toast());
        OldLogin.click(send.findViewById(R.id.tv_sms_member));
        Intent pick = next(send, SelectVipActivity.class);

        SelectVipActivity vip = Robolectric.buildActivity(SelectVipActivity.class, pick).setup().get();
        RecyclerView list = vip.findViewById(R.id.recy);
        OldLogin.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Row 1 is the member with the short mobile; tapping it is refused with a toast, and only
        // the other number comes back in the result.
        OldLogin.click(row(list, 1));
        assertEquals("请选择正确会员手机号", OldLogin.toast());
        OldLogin.click(row(list, 0));
        OldLogin.click(vip.findViewById(R.id.baocun));
        assertTrue(vip.isFinishing());
        Intent picked = shadowOf(vip).getResultIntent();
        // The result carries only the mobile numbers, as a string ArrayList under smsMobile.
        assertEquals(List.of("13800000001"), picked.getStringArrayListExtra("smsMobile"));

        // Feeding the picker's result back to the send screen stands in for returning from the
        // picker; its label then counts the chosen members.
        shadowOf(send).receiveResult(pick, Activity.RESULT_OK, picked);
        assertEquals("已选择 1 位会员", ((TextView) send.findViewById(R.id.tv_sms_member)).getText().toString());
        OldLogin.click(send.findViewById(R.id.btn_sms_send));
        // With a member chosen, the send goes through and finishes the screen.
        OldLogin.waitFor(send::isFinishing);
        assertEquals("发送成功", OldLogin.toast());
    }

    /** Saves the coupon on the add screen, valid 30 days after it is given, and opens the template list with it. */
    private RecyclerView saveForThirtyDaysAndList(CouponHomeActivity add, String title, String money) throws Exception {
        ((EditText) add.findViewById(R.id.title_edit)).setText(title);
        ((EditText) add.findViewById(R.id.yhj_money_edit)).setText(money);
        ((EditText) add.findViewById(R.id.day_edit)).setText("30");
        // The title, money and a 30-day validity are entered first, then saved.
        OldClick.click(add.findViewById(R.id.bc_btn));
        // Waits until the server holds exactly one coupon, so this helper works only when it saves
        // the first NewVolum of a test.
        OldLogin.waitFor(() -> server.kept("NewVolum").size() == 1);
        // A new template list with no extras is opened and expected to show that one coupon.
        CouponTemplateActivity coupons = Robolectric.buildActivity(CouponTemplateActivity.class).setup().get();
        RecyclerView list = coupons.findViewById(R.id.recy);
        OldLogin.waitFor(() -> list.getAdapter().getItemCount() == 1);
        return list;
    }
}
