package com.selsalor.app.ui;

import android.os.Looper;

import com.google.gson.Gson;
import com.selsalor.app.bean.OperatorMessage;
import com.selsalor.app.common.constant.HttpUrlConstant;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.server.CompanyServer;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The state the old app's login leaves behind its licence (tests begin there): the company server's
 * address and interface key as a granted licence sets them, and the operator with the given permissions.
 */
final class OldLogin {
    static final String KEY = "t35tk3y1";

    static CompanyServer start(String... permissions) throws Exception {
        CompanyServer server = new CompanyServer(0, KEY, permissions).start();
        NaKeApplication.setApplicationContext(RuntimeEnvironment.getApplication());
        NaKeApplication.getInstance().setAppKey(KEY);
        NaKeApplication.getInstance().setLevelInfos(null);
        HttpUrlConstant.SERVER_URL = server.url();
        List<Map<String, String>> perms = new ArrayList<>();
        for (String p : permissions) perms.add(Map.of("ConName", p));
        NaKeApplication.getInstance().setLoginInfo(new Gson().fromJson(new Gson().toJson(
                Map.of("CompCode", "c01", "AccountName", "admin", "PermissionJson", perms)), OperatorMessage.class));
        return server;
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
