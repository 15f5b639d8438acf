package com.selsalor.app.ui;

import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.selsalor.app.bean.OperatorMessage;
import com.selsalor.app.common.constant.HttpUrlConstant;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.modulebase.utils.UIUtils;
import com.selsalor.server.CompanyServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The state the old app's login leaves behind its licence (tests begin there): the company server's
 * address and interface key as a granted licence sets them, and the operator with the given permissions
 * ("ConName" or "ConName:Op1,Op2" for a permission with its operations).
 */
public final class OldLogin {
    static final String KEY = "t35tk3y1";

    public static CompanyServer start(String... permissions) throws Exception {
        CompanyServer server = new CompanyServer(0, KEY, permissions).start();
        NaKeApplication.setApplicationContext(RuntimeEnvironment.getApplication());
        UIUtils.setGlobalContent(RuntimeEnvironment.getApplication()); // as the app's start (NewNakeApplication.Start) sets it
        NaKeApplication.getInstance().setAppKey(KEY);
        NaKeApplication.getInstance().setLevelInfos(null);
        HttpUrlConstant.SERVER_URL = server.url();
        List<Map<String, Object>> perms = new ArrayList<>();
        for (String p : permissions) {
            String[] parts = p.split(":");
            perms.add(Map.of("ConName", parts[0], "Operation", parts.length > 1 ? List.of(parts[1].split(",")) : List.of()));
        }
        NaKeApplication.getInstance().setLoginInfo(new Gson().fromJson(new Gson().toJson(
                Map.of("CompCode", "c01", "AccountName", "admin", "PermissionJson", perms)), OperatorMessage.class));
        return server;
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Clicks a view and lets the main looper run what the click posted (ToastUtil's toasts, ButterKnife's re-enable). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The latest toast, after the main looper has shown what was posted. */
    public static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }
}
