package com.lanrobex.app.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.data.share.ActivityShareData;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.LoginBean;
import com.lanrobex.server.LanrobexServer;
import com.selsalor.shell.db.CacheManager;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the store-job tests share: a login as HomeActivityTest makes it, the stand-in server, waiting, a member. */
abstract class StoreJobsBase {
    static final Gson GSON = new Gson();
    LanrobexServer server;

    /** The state a login leaves (cash is the default payment, none forbids typing a card), the server started. */
    void loggedIn(String sysArguments, String... permissions) throws Exception {
        server = new LanrobexServer(0, permissions).start();
        NetClient.setServerAddr(server.url() + "/");
        Application app = RuntimeEnvironment.getApplication();
        NewNakeApplication.setApplicationContext(app);
        try {
            NewNakeApplication.getInstance().Start();
        } catch (UnsupportedOperationException startedBefore) {
            // Start runs once a process (LeakCanary refuses a second install): the tests share one.
            NetClient.init(app);
        }
        JsonObject login = new JsonParser().parse("{\"CompCode\":\"C001\",\"MasterAccount\":\"admin\",\"ShopID\":\"1\","
                + "\"Token\":\"tk\",\"M1Type\":1,\"SoftModuleJson\":\"\",\"SysArguments\":{\"SankeDefaultPayment\":\"001\","
                + "\"MemberDefaultPayment\":\"001\",\"PaymentConfig\":[{\"Code\":\"001\",\"Name\":\"现金\",\"Icon\":\"xianjin.png\"}]"
                + sysArguments + "}}").getAsJsonObject();
        login.addProperty("PermissionJson", String.join(",", permissions));
        LoginBean bean = GSON.fromJson(login, LoginBean.class);
        CacheManager.getInstance().init(app);
        CacheManager.getInstance().insertLoginData("v8frontcashclientlogin", bean);
        NewNakeApplication.getInstance().saveLoginInfo(bean);
        NetClient.setToken(bean.getToken());
        ActivityShareData.getmInstance().clearPermission();
        for (String permission : permissions) {
            ActivityShareData.getmInstance().putInMap(permission);
        }
    }

    @After
    public void stopServer() {
        idle();
        if (server != null) {
            server.stop();
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the server answer until the condition holds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        idle();
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
    }

    /** Waits until the server was asked method and its answer reached the screen. */
    void answered(String method) throws InterruptedException {
        waitFor(() -> server.asked.contains(method));
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            idle();
        }
    }

    /** A click, then a second passes (the screens ignore a second click within one). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A list's row as laid out on a phone screen (a list in a scrolling page gets no height of its own here). */
    static View row(RecyclerView list, int position) {
        if (list.getHeight() == 0) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
        }
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    JsonObject keep(String kind, String json) {
        JsonObject record = new JsonParser().parse(json).getAsJsonObject();
        server.records(kind).add(record);
        return record;
    }

    /** A member as the member search (SearchVipActivity) answers it. */
    static <T> T bean(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    /** Clicks the member search box and answers it as SearchVipActivity does with the member picked. */
    static void pickMember(Activity activity, View searchBox, android.os.Parcelable member) {
        click(searchBox);
        Intent search = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("data", member));
        idle();
    }
}
