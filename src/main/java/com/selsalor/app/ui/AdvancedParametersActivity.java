/*
 * Screen for system parameters. onCreate shows the default precisions, fetches the parameter
 * object and fills the form from it, and save posts every value back in one request. Precisions
 * are picked from 0, 1 or 2 in a dialog and kept in two string fields. Six switch widgets map by
 * index to the names in SWITCHES and are sent as "1" or "0". Every request carries CompCode, the
 * encrypted account and the encrypted operation name from params.
 */
package com.selsalor.app.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.selsalor.app.common.constant.HttpUrlConstant;
import com.selsalor.app.common.encrypt.DESEncryption;
import com.selsalor.app.http.SmartCallback;
import com.selsalor.app.http.SmartClient;
import com.selsalor.app.http.reponse.Result;
import com.selsalor.app.manager.BaseActivity;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.shell.R;
import com.suke.widget.SwitchButton;

import java.util.HashMap;

/**
 * 高级参数（系统参数）：读出后显示，保存时整份提交；开关按 1/0 存
 */
public class AdvancedParametersActivity extends BaseActivity {
    TextView tvTitle;
    TextView money_xs_text;
    TextView integral_xs_text;
    EditText jfzs_edit;
    EditText yedh_edit;
    EditText tj_edit;
    SwitchButton swbtn_yi;
    SwitchButton swbtn_er;
    SwitchButton swbtn_san;
    SwitchButton swbtn_si;
    SwitchButton swbtn_wu;
    SwitchButton swbtn_liu;

    /**
     * The order must match switches(): index 0 is swbtn_yi, up to index 5 for swbtn_liu, and the
     * pairing is used both to fill the form and to save it.
     */
    private static final String[] SWITCHES = {"IsAllowModifyGoodsPrice", "IsAllowModifyOrderTotal", "IsEnableSecurityPwd",
            "MemberIsSharedBetweenShop", "GoodsIsSharedBetweenShop", "IsAllowGiveWayMoney"};
    /**
     * Choices offered in both decimal-place dialogs.
     */
    private static final String[] PRECISIONS = {"0", "1", "2"};
    /**
     * Shown and sent as "2" until the server returns a non-empty value or the user picks another.
     */
    private String moneyPrecision = "2", pointPrecision = "2";

    /**
     * Keeps data as a raw JsonObject so setData can read fields by name; because the class is
     * nested, the outer class reads its private field directly.
     */
    public static class SysArgumentResult extends Result {
        private JsonObject data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oldscreens_advanced_parameters);
        ButterKnife.bind(this);
        tvTitle.setText("高级参数");
        // Shows the defaults at once, before the request answers.
        showPrecision();
        showProgress();
        new SmartClient(this).post(HttpUrlConstant.Interface(), params(HttpUrlConstant.GetSysArgument), new SmartCallback<SysArgumentResult>() {
            @Override
            public void onSuccess(int code, SysArgumentResult result) {
                dismissProgress();
                // If data is missing, the form keeps its defaults.
                if (result.data != null) setData(result.data);
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissProgress();
                showMsg(msg);
            }
        }, SysArgumentResult.class);
    }

    /**
     * Built on each call from the current widget fields.
     */
    private SwitchButton[] switches() {
        return new SwitchButton[]{swbtn_yi, swbtn_er, swbtn_san, swbtn_si, swbtn_wu, swbtn_liu};
    }

    private static String get(JsonObject data, String name) {
        // A missing key and a JSON null both become an empty string; a value that is present is
        // read with getAsString, so the number 2 becomes "2".
        return data.has(name) && !data.get(name).isJsonNull() ? data.get(name).getAsString() : "";
    }

    private void setData(JsonObject data) {
        // An empty value keeps the current precision instead of showing a blank.
        if (!get(data, "MoneyPrecision").isEmpty()) moneyPrecision = get(data, "MoneyPrecision");
        if (!get(data, "PointPrecision").isEmpty()) pointPrecision = get(data, "PointPrecision");
        showPrecision();
        jfzs_edit.setText(get(data, "PointOffsetCashPrecent"));
        yedh_edit.setText(get(data, "MoneyWithdrawCashPrecent"));
        tj_edit.setText(get(data, "ZeroErasingUnit"));
        // Only an exact "1" turns a switch on; any other value, or an absent key, turns it off.
        for (int i = 0; i < SWITCHES.length; i++) switches()[i].setChecked("1".equals(get(data, SWITCHES[i])));
    }

    private void showPrecision() {
        money_xs_text.setText("金额小数位：" + moneyPrecision);
        integral_xs_text.setText("积分小数位：" + pointPrecision);
    }

    private HashMap<String, String> params(String method) {
        HashMap<String, String> map = new HashMap<>();
        map.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
        map.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
        map.put("do", DESEncryption.encrypt(method));
        return map;
    }

    void click(View view) {
        switch (view.getId()) {
            case R.id.money_xs_rayselect:
            case R.id.integral_xs_rayselect:
                // Both rows share this branch, and the final flag tells the listener which
                // precision to change.
                final boolean money = view.getId() == R.id.money_xs_rayselect;
                new AlertDialog.Builder(this).setTitle(money ? "金额小数位" : "积分小数位").setItems(PRECISIONS, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which indexes PRECISIONS, so picking the second item sets "1".
                        if (money) moneyPrecision = PRECISIONS[which];
                        else pointPrecision = PRECISIONS[which];
                        showPrecision();
                    }
                }).show();
                break;
            case R.id.wenhaoy:
                new AlertDialog.Builder(this).setMessage("积分抵现比例：1 积分可抵扣的现金占积分的百分比").setPositiveButton("知道了", null).show();
                break;
            case R.id.wenhaoe:
                new AlertDialog.Builder(this).setMessage("余额提现比例：会员余额可提现的百分比").setPositiveButton("知道了", null).show();
                break;
            case R.id.bc_btn:
                save();
                break;
        }
    }

    private void save() {
        // The whole form is sent, not only the changed values, and text fields go out trimmed.
        HashMap<String, String> map = params(HttpUrlConstant.SaveSysArgument);
        map.put("MoneyPrecision", DESEncryption.encrypt(moneyPrecision));
        map.put("PointPrecision", DESEncryption.encrypt(pointPrecision));
        map.put("PointOffsetCashPrecent", DESEncryption.encrypt(jfzs_edit.getText().toString().trim()));
        map.put("MoneyWithdrawCashPrecent", DESEncryption.encrypt(yedh_edit.getText().toString().trim()));
        map.put("ZeroErasingUnit", DESEncryption.encrypt(tj_edit.getText().toString().trim()));
        // Same index pairing as in setData: switches()[i] is stored under SWITCHES[i].
        for (int i = 0; i < SWITCHES.length; i++) map.put(SWITCHES[i], DESEncryption.encrypt(switches()[i].isChecked() ? "1" : "0"));
        showProgress();
        new SmartClient(this).post(HttpUrlConstant.Interface(), map, new SmartCallback<Result>() {
            @Override
            public void onSuccess(int code, Result result) {
                dismissProgress();
                showMsg("保存成功");
                // Closes without setting a result code; success is reported only by the toast.
                finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissProgress();
                showMsg(msg);
            }
        }, Result.class);
    }
}
