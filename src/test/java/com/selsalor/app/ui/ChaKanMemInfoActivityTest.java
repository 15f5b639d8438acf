package com.selsalor.app.ui;

import android.content.Intent;
import android.widget.ListView;

import com.google.gson.Gson;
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

/** O7: the member hub opens the member's actions by permission, and locks a card through UpdateState. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChaKanMemInfoActivityTest {
    private CompanyServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private ChaKanMemInfoActivity open(String memberJson) {
        UIUtils.setGlobalContent(RuntimeEnvironment.getApplication());
        server.keep("Member", Map.of("CardID", "1001", "CardName", "张三", "State", "0"));
        return Robolectric.buildActivity(ChaKanMemInfoActivity.class, new Intent().putExtra("memberMessage",
                new Gson().fromJson(memberJson, MemberMessage.class))).setup().get();
    }

    @Test
    public void locksTheCard() throws Exception {
        server = OldLogin.start("Member.BusinessAdjust.MemBusinessAdjust");
        ChaKanMemInfoActivity activity = open("{CardID:'1001',CardName:'张三',State:0}");
        OldClick.click(activity.findViewById(R.id.rel2));
        ListView states = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_list);
        states.performItemClick(null, 1, 1);
        OldLogin.waitFor(() -> activity.memberMessage.getState() == 1);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", server.kept("Member").get(0).get("State"));
    }

    @Test
    public void opensTheHistoriesOnlyWithTheirPermissionsAndNoActionOnALockedCard() throws Exception {
        server = OldLogin.start("Member.BusinessAdjust.MemBusinessAdjust", "Report.Consumption.Index");
        ChaKanMemInfoActivity activity = open("{CardID:'1001',State:1}");
        OldClick.click(activity.findViewById(R.id.rel5));
        assertEquals(MemCosumeRecordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        OldClick.click(activity.findViewById(R.id.rel6));
        assertEquals("未获取权限", ShadowToast.getTextOfLatestToast());
        OldClick.click(activity.findViewById(R.id.rel1));
        assertEquals("当前会员账号已锁定", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
