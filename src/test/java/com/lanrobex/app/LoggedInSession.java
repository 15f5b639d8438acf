package com.lanrobex.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.LoginBean;
import com.lanrobex.server.LanrobexServer;
import com.selsalor.modulebase.device.BluetoothPrinter;
import com.selsalor.shell.db.CacheManager;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** The state a login leaves (see HomeActivityTest), against a stand-in server; for the statistics, personal-centre and push tests. */
public final class LoggedInSession {
    private LoggedInSession() {
    }

    /** Starts the server and the new app (as in a fresh process) and stores a login of this JSON's fields and these permissions. */
    public static LanrobexServer login(String fields, String permissions) throws Exception {
        LanrobexServer server = new LanrobexServer(0).start();
        Application app = RuntimeEnvironment.getApplication();
        // each test is a new process: no Bluetooth printer connected
        BluetoothPrinter.getInstance().setConnectStatus(false);
        NewNakeApplication.setApplicationContext(app);
        NewNakeApplication.getInstance().Start();
        LoginBean login = new Gson().fromJson("{\"CompCode\":\"C001\",\"MasterAccount\":\"admin\",\"ShopID\":\"1\",\"ShopName\":\"总店\","
                + "\"Token\":\"tk\",\"SoftModuleJson\":\"\",\"PermissionJson\":\"" + permissions + "\"" + fields + "}", LoginBean.class);
        CacheManager.getInstance().init(app);
        CacheManager.getInstance().insertLoginData("v8frontcashclientlogin", login);
        NewNakeApplication.getInstance().saveLoginInfo(login);
        NetClient.setToken(login.getToken());
        NetClient.setServerAddr(server.url() + "/");
        return server;
    }

    /** A server record of these name/value pairs. */
    public static JsonObject record(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            o.add((String) pairs[i], new Gson().toJsonTree(pairs[i + 1]));
        }
        return o;
    }

    /** Lets the server answer and the main looper deliver it, until the condition holds. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
