package com.lanrobex.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.RadioButton;

import com.google.gson.Gson;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.data.share.ActivityShareData;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.LoginBean;
import com.selsalor.shell.R;
import com.selsalor.shell.db.CacheManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HomeActivityTest {

    /** The new app's start (as the shell starts it), then what a successful login stores. */
    private void loggedIn(String permissions) {
        Application app = RuntimeEnvironment.getApplication();
        NewNakeApplication.setApplicationContext(app);
        com.squareup.leakcanary.internal.LeakCanaryInternals.installedRefWatcher = null; // installed once per process
        NewNakeApplication.getInstance().Start();
        LoginBean login = new Gson().fromJson("{\"CompCode\":\"C001\",\"MasterAccount\":\"admin\",\"ShopID\":\"1\","
                + "\"Token\":\"tk\",\"M1Type\":1,\"SoftModuleJson\":\"\",\"PermissionJson\":\"" + permissions + "\"}",
                LoginBean.class);
        CacheManager.getInstance().init(app);
        CacheManager.getInstance().insertLoginData("v8frontcashclientlogin", login);
        NewNakeApplication.getInstance().saveLoginInfo(login);
        NetClient.setToken(login.getToken());
    }

    @Test
    public void homeShowsTheFourTabsAndTheLoginsPermissions() {
        loggedIn("app.member.memberlist,app.statistical.consume");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        assertEquals("工作台", ((RadioButton) home.findViewById(R.id.home_btn)).getText().toString());
        assertEquals("会员", ((RadioButton) home.findViewById(R.id.vip_btn)).getText().toString());
        assertEquals("统计", ((RadioButton) home.findViewById(R.id.tj_btn)).getText().toString());
        assertEquals("我的", ((RadioButton) home.findViewById(R.id.user_btn)).getText().toString());
        assertTrue(ActivityShareData.getmInstance().getMapPermission().containsKey("app.member.memberlist"));
    }
}
