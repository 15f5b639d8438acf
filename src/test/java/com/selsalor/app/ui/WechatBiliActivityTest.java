package com.selsalor.app.ui;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.selsalor.app.adapter.BaseUltimateAdapter;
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
/** O18: the mall orders list (GetWeChatOrderList), all and by status. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WechatBiliActivityTest {
    private CompanyServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private static int orders(UltimateRecyclerView list) {
        return ((BaseUltimateAdapter<?, ?>) list.getAdapter()).getAdapterItemCount();
    }

    @Test
    public void listsOrdersAndFiltersByStatus() throws Exception {
        server = OldLogin.start("Mall.Order.Index");
        server.keep("WeChatOrder", Map.of("BillCode", "B1", "Status", 1));
        server.keep("WeChatOrder", Map.of("BillCode", "B2", "Status", 2));
        WechatBiliActivity activity = Robolectric.buildActivity(WechatBiliActivity.class).setup().get();
        UltimateRecyclerView list = activity.findViewById(R.id.bili_list);
        OldLogin.waitFor(() -> list.getAdapter().getItemCount() >= 2);
        assertEquals(2, orders(list));
        activity.findViewById(R.id.tv_send).performClick();
        OldLogin.waitFor(() -> orders(list) == 1);
        assertEquals(1, orders(list));
    }
}
