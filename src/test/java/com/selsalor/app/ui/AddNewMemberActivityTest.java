package com.selsalor.app.ui;

import android.widget.EditText;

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

/** O6: register a member (MemberReg) at the company's default level, in the operator's shop. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AddNewMemberActivityTest {
    private CompanyServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void registersAMember() throws Exception {
        server = OldLogin.start();
        server.keep("Level", Map.of("LevelName", "金卡", "IsDefault", 1, "StartValue", "0"));
        AddNewMemberActivity activity = Robolectric.buildActivity(AddNewMemberActivity.class).setup().get();
        OldLogin.waitFor(() -> activity.memLevel != null);
        ((EditText) activity.findViewById(R.id.et_card_num)).setText("2001");
        ((EditText) activity.findViewById(R.id.et_input_name)).setText("王五");
        activity.findViewById(R.id.btn_add_new_member).performClick();
        OldLogin.waitFor(() -> !server.kept("Member").isEmpty() && activity.isFinishing());
        Map<String, Object> member = server.kept("Member").get(0);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2001", member.get("CardID"));
        assertEquals("王五", member.get("CardName"));
        assertEquals(server.kept("Level").get(0).get("ID"), member.get("LevelID"));
        // saved without a shop, the member belongs to the operator's
        assertEquals(NaKeApplication.getInstance().getLoginInfo().getShopID(), member.get("ShopID"));
    }
}
