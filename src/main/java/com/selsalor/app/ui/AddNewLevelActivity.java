/*
 * Form screen that posts a new member level. Five switches each gate a dependent input:
 * onCheckedChanged enables or disables that input, and the auto-upgrade switch also shows or hides
 * the range row. save checks the name, and the duration when the level is timed, then builds a map
 * in which every value except CompCode is DES-encrypted and posts it with the operation name under
 * do. On success it asks for the level list again and returns RESULT_OK.
 */
package com.selsalor.app.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selsalor.app.common.constant.HttpUrlConstant;
import com.selsalor.app.common.encrypt.DESEncryption;
import com.selsalor.app.http.SmartCallback;
import com.selsalor.app.http.SmartClient;
import com.selsalor.app.http.reponse.Result;
import com.selsalor.app.manager.BaseActivity;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.shell.R;

import java.util.HashMap;

/**
 * 新增会员等级：每个开关打开后它后面的输入框才可填，保存时关着的项不提交它的值
 */
public class AddNewLevelActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    @BindView(com.fn.sdk.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.sw_chu)
    Switch swChu;
    @BindView(R.id.et_yue)
    EditText etYue;
    @BindView(R.id.sw_point)
    Switch swPoint;
    @BindView(R.id.sw_zhe)
    Switch swZhe;
    @BindView(R.id.sw_ci)
    Switch swCi;
    @BindView(R.id.sw_time)
    Switch swTime;
    @BindView(R.id.et_time)
    EditText etTime;
    @BindView(R.id.sw_static)
    Switch swStatic;
    @BindView(R.id.sw_isdefault)
    Switch swIsDefault;
    @BindView(R.id.et_static_money)
    EditText etStaticMoney;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.et_point_percent)
    TextView etPointPercent;
    @BindView(R.id.et_dis_percent)
    EditText etDisPercent;
    @BindView(R.id.tv_ci)
    TextView tvCi;
    @BindView(R.id.rel_type)
    RelativeLayout relType;
    @BindView(R.id.tv_start_money)
    EditText tvStartMoney;
    @BindView(R.id.tv_end_money)
    EditText tvEndMoney;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Entries offered by the tv_time dialog; the text that is shown goes out as TimeUnit.
     */
    String[] times;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oldscreens_add_new_level);
        ButterKnife.bind(this);
        tvTitle.setText("新增等级");
        tvTime.setText(times[0]);
        // onCheckedChanged is called with false rather than the switch's state, so every dependent
        // field starts disabled and the range row starts hidden; swCi and swIsDefault have no
        // dependent field and are left out.
        for (Switch sw : new Switch[]{swChu, swPoint, swZhe, swTime, swStatic}) {
            sw.setOnCheckedChangeListener(this);
            onCheckedChanged(sw, false);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the five switches wired in onCreate reach here, and any other button falls through
        // with no effect.
        if (buttonView == swChu) etYue.setEnabled(isChecked);
        else if (buttonView == swPoint) etPointPercent.setEnabled(isChecked);
        else if (buttonView == swZhe) etDisPercent.setEnabled(isChecked);
        else if (buttonView == swTime) etTime.setEnabled(isChecked);
        else if (buttonView == swStatic) {
            etStaticMoney.setEnabled(isChecked);
            relType.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        }
    }

    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ci:
                new AlertDialog.Builder(this).setTitle("计次卡").setMessage("计次卡会员按次数消费计次商品，充次后在计次消费中扣减次数").setPositiveButton("知道了", null).show();
                break;
            case R.id.tv_time:
                // Picking item which copies times[which] into tvTime, the value that save sends.
                new AlertDialog.Builder(this).setItems(times, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvTime.setText(times[which]);
                    }
                }).show();
                break;
            case R.id.btn_add_level:
                save();
                break;
        }
    }

    /**
     * Disabled fields read as empty, so a value typed before its switch was turned off is not
     * sent.
     */
    private static String text(TextView view) {
        return view.isEnabled() ? view.getText().toString().trim() : "";
    }

    private void save() {
        // This class never disables etName, so this check only rejects a name that is blank or
        // whitespace after trim.
        if (TextUtils.isEmpty(text(etName))) {
            showMsg("请输入等级名称");
            return;
        }
        // A duration is required only when swTime is on; other gated fields may go out empty.
        if (swTime.isChecked() && TextUtils.isEmpty(text(etTime))) {
            showMsg("请输入有效时长");
            return;
        }
        showProgress();
        HashMap<String, String> map = new HashMap<>();
        // CompCode is sent as is, while every other value goes through DESEncryption.encrypt; a
        // null getLoginInfo would throw here, after the progress dialog is already showing.
        map.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
        map.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
        map.put("LevelName", DESEncryption.encrypt(text(etName)));
        map.put("Money", DESEncryption.encrypt(text(etMoney)));
        // Flags are sent as "1" when the switch is on and "0" when it is off.
        map.put("IsValueCard", DESEncryption.encrypt(swChu.isChecked() ? "1" : "0"));
        map.put("InitMoney", DESEncryption.encrypt(text(etYue)));
        map.put("IsPoint", DESEncryption.encrypt(swPoint.isChecked() ? "1" : "0"));
        map.put("PointPercent", DESEncryption.encrypt(text(etPointPercent)));
        map.put("IsDiscount", DESEncryption.encrypt(swZhe.isChecked() ? "1" : "0"));
        map.put("DiscountPercent", DESEncryption.encrypt(text(etDisPercent)));
        map.put("IsCount", DESEncryption.encrypt(swCi.isChecked() ? "1" : "0"));
        map.put("IsTime", DESEncryption.encrypt(swTime.isChecked() ? "1" : "0"));
        map.put("ValidTime", DESEncryption.encrypt(text(etTime)));
        // Sent whatever swTime's state, because tvTime is a label and is not gated.
        map.put("TimeUnit", DESEncryption.encrypt(tvTime.getText().toString()));
        map.put("IsAutoUpgrade", DESEncryption.encrypt(swStatic.isChecked() ? "1" : "0"));
        map.put("UpgradeMoney", DESEncryption.encrypt(text(etStaticMoney)));
        // onCheckedChanged does not gate the range fields, so the switch state is checked here to
        // send them blank when auto-upgrade is off.
        map.put("StartValue", DESEncryption.encrypt(swStatic.isChecked() ? text(tvStartMoney) : ""));
        map.put("EndValue", DESEncryption.encrypt(swStatic.isChecked() ? text(tvEndMoney) : ""));
        map.put("IsDefault", DESEncryption.encrypt(swIsDefault.isChecked() ? "1" : "0"));
        map.put("Remark", DESEncryption.encrypt(text(etRemark)));
        // do names the server operation, while the request itself goes to the shared Interface
        // address.
        map.put("do", DESEncryption.encrypt(HttpUrlConstant.LevelAdd));
        new SmartClient(this).post(HttpUrlConstant.Interface(), map, new SmartCallback<Result>() {
            @Override
            public void onSuccess(int code, Result result) {
                dismissProgress();
                showMsg("保存成功");
                // Asks MainActivity to fetch the level list again before this screen closes.
                MainActivity.getLevelList(AddNewLevelActivity.this);
                // RESULT_OK tells the screen that opened this one that a level was added.
                setResult(RESULT_OK);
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
