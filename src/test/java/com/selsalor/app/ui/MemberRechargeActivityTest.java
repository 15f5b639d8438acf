package com.selsalor.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.Gson;
import com.selsalor.app.bean.MemberMessage;
import com.selsalor.server.CompanyServer;
import com.selsalor.shell.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** O9: a member picked from the member list is topped up, and the pay screen's MemRecharge is kept. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MemberRechargeActivityTest {
    private CompanyServer server;
    private MemberRechargeActivity activity;

    @Before
    public void setUp() throws Exception {
        server = OldLogin.start();
        activity = Robolectric.buildActivity(MemberRechargeActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void pick(String memberJson) throws Exception {
        OldClick.click(activity.findViewById(R.id.mem_root));
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(MemListActivity.class.getName(), list.getComponent().getClassName());
        shadowOf(activity).receiveResult(list, Activity.RESULT_OK,
                new Intent().putExtra("mem", new Gson().fromJson(memberJson, MemberMessage.class)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void topsUpAMemberForCash() throws Exception {
        pick("{CardID:'1001',CardName:'张三',IsCard:'1'}");
        ((EditText) activity.findViewById(R.id.et_recharge_money)).setText("100");
        OldClick.click(activity.findViewById(R.id.btn_register));
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());

        PayActivity payActivity = Robolectric.buildActivity(PayActivity.class, pay).setup().get();
        ((EditText) payActivity.findViewById(R.id.now_pay)).setText("100");
        OldClick.click(payActivity.findViewById(R.id.do_pay));
        OldLogin.waitFor(payActivity::isFinishing);
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> recharge = server.kept("Recharge").get(0);
        assertEquals("1001", recharge.get("CardID"));
        assertEquals("100.00", recharge.get("TotalMoney"));
    }

    @Test
    public void refusesAMemberWithoutAStoredValueCard() throws Exception {
        pick("{CardID:'1002',CardName:'李四',IsCard:'0'}");
        assertEquals("该会员不是储值卡", ShadowToast.getTextOfLatestToast());
        OldClick.click(activity.findViewById(R.id.btn_register));
        assertEquals("未获取到会员信息，请重新录入会员卡号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
