package com.selsalor.app.ui;

import com.selsalor.server.CompanyServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

import static org.junit.Assert.assertEquals;

/** O5: the member list reads the company's members (GetMemberList). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MemListActivityTest {
    private CompanyServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsTheMembers() throws Exception {
        server = OldLogin.start("Member.Member.MemList");
        server.keep("Member", Map.of("CardID", "1001", "CardName", "张三"));
        server.keep("Member", Map.of("CardID", "1002", "CardName", "李四"));
        MemListActivity activity = Robolectric.buildActivity(MemListActivity.class).setup().get();
        OldLogin.waitFor(() -> activity.memList.size() == 2);
        assertEquals(2, activity.memberListAdapter.getAdapterItemCount());
        assertEquals("李四", activity.memList.get(1).getCardName());
    }
}
