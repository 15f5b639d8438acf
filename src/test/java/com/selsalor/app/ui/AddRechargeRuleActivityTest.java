/*
 * Follows a recharge rule from creation to effect. HomeFragmentTest.host attaches a HomeFragment.
 * Tile 1 of gv_home_menu opens AddRechargeRuleActivity, and tile 0 opens MemberRechargeActivity,
 * which then starts PayActivity. Each screen is built from the Intent its predecessor started, so
 * the steps must run in this order. The kept Member row is where the gift is checked.
 */
package com.selsalor.app.ui;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.GridView;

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

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 新增充值规则 from its home tile: the rule's gift comes with a top-up in its range. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AddRechargeRuleActivityTest {
    private CompanyServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aSavedRuleGivesItsGiftToATopUpInItsRange() throws Exception {
        server = OldLogin.start("Member.Recharge.Index", "Setup.RechargeRule.Index");
        // IsCard "1" makes 张三's card one that 会员充值 accepts for a top-up.
        server.keep("Member", Map.of("CardID", "1001", "CardName", "张三", "IsCard", "1"));
        HomeFragment home = new HomeFragment();
        FragmentActivity host = HomeFragmentTest.host(home);
        GridView grid = home.getView().findViewById(R.id.gv_home_menu);
        // With the two rights granted on start, position 1 of the grid opens the rule form and
        // position 0 the recharge screen.
        grid.performItemClick(null, 1, 1);
        AddRechargeRuleActivity rule = Robolectric.buildActivity(AddRechargeRuleActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        ((EditText) rule.findViewById(R.id.tv_start_money)).setText("100");
        ((EditText) rule.findViewById(R.id.tv_end_money)).setText("500");
        ((EditText) rule.findViewById(R.id.et_percent)).setText("10");
        OldClick.click(rule.findViewById(R.id.btn_add_rule));
        // The rule must be saved before the top-up, or the recharge would find no rule to apply.
        OldLogin.waitFor(rule::isFinishing);

        grid.performItemClick(null, 0, 0);
        MemberRechargeActivity recharge = Robolectric.buildActivity(MemberRechargeActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        OldLogin.pickMember(recharge, "1001");
        // Runs the main looper's pending work from the member lookup, so the member is in place
        // before the amount is typed.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) recharge.findViewById(R.id.et_recharge_money)).setText("200");
        OldClick.click(recharge.findViewById(R.id.btn_register));
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, shadowOf(recharge).getNextStartedActivity()).setup().get();
        ((EditText) pay.findViewById(R.id.now_pay)).setText("200");
        OldClick.click(pay.findViewById(R.id.do_pay));
        OldLogin.waitFor(pay::isFinishing);
        assertEquals("充值成功", OldLogin.toast());
        // 200 paid lies inside the 100 to 500 range, so the 10 percent rule adds 20: 200 + 20 =
        // 220.00.
        assertEquals("220.00", server.kept("Member").get(0).get("Money"));
    }
}
