package com.lanrobex.app.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.Gson;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.data.share.ActivityShareData;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.LoginBean;
import com.lanrobex.app.net.http.response.MemCardBean;
import com.lanrobex.server.LanrobexServer;
import com.selsalor.app.common.util.CommonUtils;
import com.selsalor.shell.R;
import com.selsalor.shell.db.CacheManager;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The state a login leaves (see HomeActivityTest), against the stand-in server; shared by the cashier and member tests. */
final class ShopSession {
    /** Cash, balance, bank card and an other method; cash for walk-ins, balance for members. */
    static final String SYS_ARGS = "{\"SankeDefaultPayment\":\"001\",\"MemberDefaultPayment\":\"002\",\"MemberRegDefaultPayment\":\"001\","
            + "\"PaymentConfig\":[{\"Code\":\"001\",\"Name\":\"现金\"},{\"Code\":\"002\",\"Name\":\"余额\"},"
            + "{\"Code\":\"004\",\"Name\":\"银行卡\"}]}";

    private ShopSession() {
    }

    /** Starts the server and leaves the app logged in to it, at shop 1, with these permissions and IsShangMiCashier. */
    static LanrobexServer login(String permissions, int shangMi) throws Exception {
        LanrobexServer server = new LanrobexServer(0).start();
        Application app = RuntimeEnvironment.getApplication();
        NewNakeApplication.setApplicationContext(app);
        NewNakeApplication.getInstance().Start();
        LoginBean login = new Gson().fromJson("{\"CompCode\":\"C001\",\"MasterAccount\":\"admin\",\"ShopID\":\"1\",\"MShopID\":\"1\","
                + "\"ShopName\":\"总店\",\"Token\":\"tk\",\"M1Type\":1,\"SoftModuleJson\":\"\",\"IsShangMiCashier\":" + shangMi
                + ",\"PermissionJson\":\"" + permissions + "\",\"SysArguments\":" + SYS_ARGS + "}", LoginBean.class);
        CacheManager.getInstance().init(app);
        CacheManager.getInstance().insertLoginData("v8frontcashclientlogin", login);
        NewNakeApplication.getInstance().saveLoginInfo(login);
        NetClient.setToken(login.getToken());
        NetClient.setServerAddr(server.url() + "/");
        // a new process: an empty cart, and no click yet for the fast-click guard
        NewNakeApplication.getSelectshoplist().clear();
        CommonUtils.isFasterClick(-1);
        com.selsalor.modulebase.utils.CommonUtils.isFasterClick(-1);
        // what HomeActivity.splitPermission leaves for the screens it opens
        ActivityShareData.getmInstance().clearPermission();
        for (String permission : permissions.split(",")) {
            ActivityShareData.getmInstance().putInMap(permission);
        }
        return server;
    }

    static MemCardBean member(String json) {
        return new Gson().fromJson(json, MemCardBean.class);
    }

    /** The member as the member search (SearchVipActivity, as the cashier screens open it) finds it by its card number. */
    static MemCardBean searched(String cardId) throws InterruptedException {
        SearchVipActivity search = Robolectric.buildActivity(SearchVipActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.edit)).setText(cardId);
        search.findViewById(R.id.iv_search).performClick();
        waitFor(search::isFinishing);
        return shadowOf(search).getResultIntent().getParcelableExtra("data");
    }

    /** Lets the server answer and the main looper deliver it, until the condition holds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits for the screen to be started (passing over others started meanwhile, such as permission requests). */
    static Intent waitForScreen(Activity activity, Class<?> screen) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                    return next;
                }
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return null;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
