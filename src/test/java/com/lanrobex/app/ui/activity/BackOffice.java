package com.lanrobex.app.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.data.share.ActivityShareData;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.LoginBean;
import com.lanrobex.server.LanrobexServer;
import com.selsalor.shell.db.CacheManager;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The back-office tests' shared steps: the state a login leaves (see HomeActivityTest) against the stand-in server. */
final class BackOffice {
    private BackOffice() {
    }

    /** Starts the server and leaves the app logged in to it as admin at shop 1 (the main shop), with these permissions. */
    static LanrobexServer login(String permissions) throws Exception {
        return login("admin", "1", permissions);
    }

    /** As login(permissions), as this account at this shop (shop 1 is the main one). */
    static LanrobexServer login(String account, String shop, String permissions) throws Exception {
        LanrobexServer server = new LanrobexServer(0).start();
        Application app = RuntimeEnvironment.getApplication();
        NewNakeApplication.setApplicationContext(app);
        NewNakeApplication.getInstance().Start();
        LoginBean login = new Gson().fromJson("{\"CompCode\":\"C001\",\"MasterAccount\":\"" + account + "\",\"ShopID\":\"" + shop + "\","
                + "\"MShopID\":\"1\",\"Token\":\"tk\",\"M1Type\":1,\"SoftModuleJson\":\"\",\"PermissionJson\":\"" + permissions
                + "\",\"SysArguments\":{\"PaymentConfig\":[{\"Code\":\"001\",\"Name\":\"现金\"}]}}", LoginBean.class);
        CacheManager.getInstance().init(app);
        CacheManager.getInstance().insertLoginData("v8frontcashclientlogin", login);
        NewNakeApplication.getInstance().saveLoginInfo(login);
        NetClient.setToken(login.getToken());
        NetClient.setServerAddr(server.url() + "/");
        ActivityShareData.getmInstance().clearPermission(); // what HomeActivity leaves: the login's permission keys
        for (String key : permissions.split(",")) {
            ActivityShareData.getmInstance().putInMap(key);
        }
        return server;
    }

    static JsonObject json(String text) {
        return new JsonParser().parse(text).getAsJsonObject();
    }

    /** Lets the server answer and the main looper deliver it, until the condition holds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view and lets the main looper run (ButterKnife's debounce re-arms there). */
    static void click(View view) {
        view.performClick();
        idle();
    }

    /** The shown row of a list at this position, after laying the list out. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Picks an item of the latest single-choice MaterialDialog and confirms it. */
    static void choose(int index) {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.setSelectedIndex(index);
        click(dialog.getActionButton(DialogAction.POSITIVE));
    }

    /** Confirms the latest MaterialDialog. */
    static void confirm() {
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
    }

    /** The activity the given one started last, built and set up from the intent it was started with. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return org.robolectric.Robolectric.buildActivity(type, intent).setup().get();
    }
}
