package com.selsalor.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.selsalor.app.bean.OperatorMessage;
import com.selsalor.app.common.constant.HttpUrlConstant;
import com.selsalor.app.common.encrypt.DESEncryption;
import com.selsalor.app.http.SmartCallback;
import com.selsalor.app.http.SmartClient;
import com.selsalor.app.http.reponse.impl.LoginResult;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.modulebase.utils.UIUtils;
import com.selsalor.shell.R;
import com.selsalor.server.CompanyServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The state the old app's login leaves behind its licence (tests begin there): the company server's
 * address and interface key as a granted licence sets them, and the operator that LoginActivity.login()'s
 * request answers, with the permissions the server grants ("ConName" or "ConName:Op1,Op2" for a permission
 * with its operations).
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
        login();
        return server;
    }

    /** Logs in as LoginActivity.login() does, keeping the operator the server answers now. */
    static void login() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("CompCode", "c01");
        params.put("MasterAccount", DESEncryption.encrypt("admin"));
        params.put("IsPass", DESEncryption.encrypt("1"));
        params.put("PassWord", DESEncryption.encrypt("123456"));
        params.put("do", DESEncryption.encrypt(HttpUrlConstant.Login()));
        AtomicReference<Object> answer = new AtomicReference<>();
        new SmartClient(RuntimeEnvironment.getApplication()).post(HttpUrlConstant.Interface(), params, new SmartCallback<LoginResult>() {
            @Override
            public void onSuccess(int code, LoginResult result) {
                answer.set(result.getData());
            }

            @Override
            public void onFailure(int code, String msg) {
                answer.set(msg);
            }
        }, LoginResult.class);
        waitFor(() -> answer.get() != null);
        if (!(answer.get() instanceof OperatorMessage)) throw new AssertionError("login: " + answer.get());
        NaKeApplication.getInstance().setLoginInfo((OperatorMessage) answer.get());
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

    /** Registers a member of this card and name through AddNewMemberActivity, at the default level. */
    static void register(String cardId, String name) throws Exception {
        AddNewMemberActivity add = Robolectric.buildActivity(AddNewMemberActivity.class).setup().get();
        waitFor(() -> add.memLevel != null);
        ((EditText) add.findViewById(R.id.et_card_num)).setText(cardId);
        ((EditText) add.findViewById(R.id.et_input_name)).setText(name);
        OldClick.click(add.findViewById(R.id.btn_add_new_member));
        waitFor(add::isFinishing);
    }

    /** Picks a member for the screen through its 会员 row: MemListActivity searched for the card or mobile, its choice given back. */
    static void pickMember(Activity screen, String cardOrMobile) throws Exception {
        OldClick.click(screen.findViewById(R.id.mem_root));
        Intent pick = shadowOf(screen).getNextStartedActivity();
        MemListActivity members = Robolectric.buildActivity(MemListActivity.class, pick).setup().get();
        ((EditText) members.findViewById(R.id.et_input_goods_info)).setText(cardOrMobile);
        OldClick.click(members.findViewById(R.id.iv_search_goods));
        waitFor(members::isFinishing);
        shadowOf(screen).receiveResult(pick, shadowOf(members).getResultCode(), shadowOf(members).getResultIntent());
    }
}
