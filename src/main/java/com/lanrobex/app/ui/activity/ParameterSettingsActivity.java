/*
 * Screen for viewing and editing the system parameters. On create it binds the views, wires up
 * listeners and fetches the current SysArgumentsBean through GetSysArgument. The fetched bean is
 * kept in sysArgument and acts as the shared edit buffer. Switch toggles and the two precision
 * dialogs write straight into it, while the two percentage fields are copied in only when saving.
 * Saving posts all fields as strings to SaveSysArgument, and both a successful load and a
 * successful save put the bean into the login info and cache it under the same key. Edits made
 * before loading finishes are dropped, because every writer checks sysArgument for null first.
 */
package com.lanrobex.app.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.LoginBean;
import com.lanrobex.app.net.http.response.SysArgumentsBean;
import com.selsalor.app.widget.MoneyValueFilter;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;
import com.selsalor.shell.db.CacheManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.suke.widget.SwitchButton;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * 参数设置
 */
public class ParameterSettingsActivity extends BaseActivity {
    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_settlement_decimal_digits)
    TextView tvSettlementDecimalDigits;
    @BindView(R.id.genderqj)
    ImageView genderqj;
    @BindView(R.id.tv_consume_point_decimal_digits)
    TextView tvConsumePointDecimalDigits;
    @BindView(R.id.xsqj)
    ImageView xsqj;
    @BindView(R.id.et_point_conversion_cash_percent)
    EditText etPointConversionCashPercent;
    @BindView(R.id.et_blance_conversion_cash_percent)
    EditText etBlanceConversionCashPercent;
    @BindView(R.id.lay)
    LinearLayout lay;
    @BindView(R.id.sb_manual_modify_good_price)
    SwitchButton sbManualModifyGoodPrice;
    @BindView(R.id.sb_manual_modify_order_total)
    SwitchButton sbManualModifyOrderTotal;
    @BindView(R.id.sb_user_point_blance_pwd)
    SwitchButton sbUserPointBlancePwd;
    @BindView(R.id.sb_member_data_share)
    SwitchButton sbMemberDataShare;
    @BindView(R.id.sb_good_info_share)
    SwitchButton sbGoodInfoShare;
    @BindView(R.id.rtv_save)
    RoundTextView rtvSave;
    @BindView(R.id.billingamountdecimal_ray)
    RoundRelativeLayout billingamountdecimalRay;
    @BindView(R.id.consumptioncreditdecimal_ray)
    RoundRelativeLayout consumptioncreditdecimalRay;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * Null until GetSysArgument succeeds. After that it is the source for setData, the object
     * changed by UI edits and the object serialized by saveSysArguments.
     */
    private SysArgumentsBean sysArgument;//系统参数

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parametersettings);
        // Must run before iniview, which dereferences the injected view fields.
        ButterKnife.bind(this);
        iniview();
        // Fetching runs after the listeners exist, so switch states set later by setData go
        // through them with sysArgument already assigned.
        getSysArguments();
    }

    /**
     * Sets the toolbar title and attaches listeners that map each switch to a 1/0 flag in
     * sysArgument. The two percentage fields get a MoneyValueFilter configured with setDigits(2).
     */
    private void iniview() {

        View view = initToolbar(toolbar);
        TextView title = view.findViewById(com.fn.sdk.R.id.title);
        title.setText("参数设置");
        sbManualModifyGoodPrice.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Checked maps to 1 and unchecked to 0, matching the == 1 test in setData. A
                // toggle made while sysArgument is null is lost and is not replayed after loading.
                if (sysArgument != null) sysArgument.setIsAllowModifyGoodsPrice(isChecked ? 1 : 0);
            }
        });
        sbManualModifyOrderTotal.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (sysArgument != null) sysArgument.setIsAllowModifyOrderTotal(isChecked ? 1 : 0);
            }
        });

        sbUserPointBlancePwd.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (sysArgument != null) sysArgument.setIsEnableSecurityPwd(isChecked ? 1 : 0);
            }
        });

        sbMemberDataShare.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (sysArgument != null) sysArgument.setMemberIsSharedBetweenShop(isChecked ? 1 : 0);
            }
        });
        sbGoodInfoShare.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (sysArgument != null) sysArgument.setGoodsIsSharedBetweenShop(isChecked ? 1 : 0);
            }
        });
        etPointConversionCashPercent.setFilters(new InputFilter[]{new MoneyValueFilter()
                .setDigits(2)});
        etBlanceConversionCashPercent.setFilters(new InputFilter[]{new MoneyValueFilter()
                .setDigits(2)});
    }


    /**
     * Posts an empty parameter map. On success with non-null data it replaces sysArgument,
     * refreshes the views and mirrors the bean into the cached login info. A null result or null
     * data leaves the screen and the cache unchanged, and a failure only shows the server message.
     */
    public void getSysArguments() {
        Map<String, String> map = new HashMap<>();
        NetClient.postJsonAsyn("GetSysArgument", map, new NetClient.ResultCallback<BaseResult<SysArgumentsBean, String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<SysArgumentsBean, String, String> result) {
                LogUtils.d("  成功了 ");
                if (result != null) {
                    if (result.getData() != null) {
                        sysArgument = result.getData();
                        setData(sysArgument);
                        LoginBean loginInfo = NewNakeApplication.getInstance().getLoginInfo();
                        if (loginInfo != null) {
                            loginInfo.setSysArguments(sysArgument);
                            // Uses the same cache key as saveSysArguments, so both paths overwrite
                            // one stored login record.
                            CacheManager.getInstance().insertLoginData("v8frontcashclientlogin", loginInfo);
                        }
                    }
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.show(msg);
            }
        });
    }

    /**
     * Pushes every bean field into the views. The precision codes go through DecimalDigits, with
     * complete set to true only for points, so code 4 shows three decimals there but falls back to
     * the two-decimal label for money.
     */
    private void setData(SysArgumentsBean data) {
        tvSettlementDecimalDigits.setText(DecimalDigits(data.getMoneyPrecision(), false));
        tvConsumePointDecimalDigits.setText(DecimalDigits(data.getPointPrecision(), true));
        etPointConversionCashPercent.setText(data.getPointOffsetCashPrecent() + "");
        etBlanceConversionCashPercent.setText(data.getMoneyWithdrawCashPrecent() + "");
        // Moves the cursor to the end of the filled-in text so that typing appends.
        etPointConversionCashPercent.setSelection(etPointConversionCashPercent.length());
        etBlanceConversionCashPercent.setSelection(etBlanceConversionCashPercent.length());
        // Any value other than 1 shows as off.
        sbManualModifyGoodPrice.setChecked(data.getIsAllowModifyGoodsPrice() == 1);
        sbManualModifyOrderTotal.setChecked(data.getIsAllowModifyOrderTotal() == 1);
        sbUserPointBlancePwd.setChecked(data.getIsEnableSecurityPwd() == 1);
        sbMemberDataShare.setChecked(data.getMemberIsSharedBetweenShop() == 1);
        sbGoodInfoShare.setChecked(data.getGoodsIsSharedBetweenShop() == 1);

    }


    /**
     * Save button handler. The binding class routes the rtv_save click to this no-argument
     * overload.
     */
    @OnClick(R.id.rtv_save)
    public void onViewClicked() {
        saveSysArguments();
    }

    /**
     * Checks the two percent fields, copies them into sysArgument, then posts all nine parameters
     * as strings. An empty field only logs and returns, with no message to the user. A null
     * sysArgument, meaning loading has not finished or has failed, also returns silently.
     */
    public void saveSysArguments() {
        String pointOffsetCashPrecent = etPointConversionCashPercent.getText().toString().trim();
        String moneyWithdrawCashPrecent = etBlanceConversionCashPercent.getText().toString().trim();
        if (TextUtils.isEmpty(pointOffsetCashPrecent)) {
            LogUtils.v("  不能为空 ");
            return;
        }
        if (TextUtils.isEmpty(moneyWithdrawCashPrecent)) {
            LogUtils.v("  不能为空 ");
            return;
        }
        if (sysArgument == null) {
            return;
        }
        // Parsed through BigDecimal and stored as a double. The bean changes here even if the
        // request later fails, so a retry resends these values.
        BigDecimal PointOffsetCashPrecent = new BigDecimal(pointOffsetCashPrecent);
        sysArgument.setPointOffsetCashPrecent(PointOffsetCashPrecent.doubleValue());

        BigDecimal MoneyWithdrawCashPrecent = new BigDecimal(moneyWithdrawCashPrecent);
        sysArgument.setMoneyWithdrawCashPrecent(MoneyWithdrawCashPrecent.doubleValue());

        // Values are built with + "", so they go out in Java string form; for example, precision
        // code 3 is sent as "3".
        Map<String, String> map = new HashMap<>();

        map.put("PointPrecision", sysArgument.getPointPrecision() + "");
        map.put("MoneyPrecision", sysArgument.getMoneyPrecision() + "");
        map.put("PointOffsetCashPrecent", sysArgument.getPointOffsetCashPrecent() + "");
        map.put("MoneyWithdrawCashPrecent", sysArgument.getMoneyWithdrawCashPrecent() + "");
        map.put("IsAllowModifyGoodsPrice", sysArgument.getIsAllowModifyGoodsPrice() + "");
        map.put("IsAllowModifyOrderTotal", sysArgument.getIsAllowModifyOrderTotal() + "");
        map.put("IsEnableSecurityPwd", sysArgument.getIsEnableSecurityPwd() + "");
        map.put("MemberIsSharedBetweenShop", sysArgument.getMemberIsSharedBetweenShop() + "");
        map.put("GoodsIsSharedBetweenShop", sysArgument.getGoodsIsSharedBetweenShop() + "");

        // The success path does not inspect result. It updates the cached login info and then
        // closes the screen.
        NetClient.postJsonAsyn("SaveSysArgument", map, new NetClient.ResultCallback<BaseResult<String, String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<String, String, String> result) {
                LogUtils.d("  成功了 ");
                ToastUtil.show("参数保存成功");
                LoginBean loginInfo = NewNakeApplication.getInstance().getLoginInfo();
                if (loginInfo != null) {
                    loginInfo.setSysArguments(sysArgument);
                    CacheManager.getInstance().insertLoginData("v8frontcashclientlogin", loginInfo);
                }
                closeActivity();
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.show(msg);
            }
        });
    }


    /**
     * Opens the precision picker for the money row (type 0, four options) or for the points row
     * (type 1, five options, adding three decimals).
     */
    @OnClick({R.id.billingamountdecimal_ray, R.id.consumptioncreditdecimal_ray})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.billingamountdecimal_ray:
                // The option order must match the codes in DecimalDigits, because the chosen index
                // is stored directly as the precision code.
                String[] item1 = {"保留两位小数", "保留整数(四舍五入)", "保留整数(舍弃小数)", "保留一位小数"};
                setMenu(tvSettlementDecimalDigits, item1, "金额小数设置", 0);
                break;
            case R.id.consumptioncreditdecimal_ray:
                String[] items = {"保留两位小数", "保留整数(四舍五入)", "保留整数(舍弃小数)", "保留一位小数", "保留三位小数"};
                setMenu(tvConsumePointDecimalDigits, items, "积分小数设置", 1);
                break;
        }
    }

    /**
     * Shows a single-choice dialog with no item preselected. The callback updates the label and
     * writes the chosen index into the precision field picked by dialogType. For example, choosing
     * the fourth entry, one decimal, gives which = 3, which is stored as precision 3, and
     * DecimalDigits(3, ...) maps it back to the same label on the next load.
     */
    void setMenu(final TextView textView, String[] item1, String title, final int dialogType) {
        new MaterialDialog.Builder(this)
                .title(title)
                .positiveText("确认")
                .items(item1)
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // Returning true accepts the selection. Without a loaded bean the choice
                        // changes nothing, not even the label.
                        if (sysArgument == null) {
                            return true;
                        }
                        if (!TextUtils.isEmpty(text)) {
                            textView.setText(text.toString());
                        }
                        // A dialogType other than 0 or 1 updates only the label.
                        switch (dialogType) {
                            case 0:
                                sysArgument.setMoneyPrecision(which);
                                break;
                            case 1:
                                sysArgument.setPointPrecision(which);
                                break;
                        }
                        return true;
                    }
                })
                .show();
    }


    /**
     * Maps a precision code to its label: 0 is two decimals, 1 is a whole number rounded, 2 is a
     * whole number truncated, 3 is one decimal and 4 is three decimals when complete is true. Any
     * other code, and 4 without complete, keeps the two-decimal default.
     */
    private String DecimalDigits(int state, boolean complete) {
        String text = "保留两位小数";
        switch (state) {
            case 0:
                text = "保留两位小数";
                break;
            case 1:
                text = "保留整数(四舍五入)";
                break;
            case 2:
                text = "保留整数(舍弃小数)";
                break;
            case 3:
                text = "保留一位小数";
                break;
            case 4:
                if (complete) {
                    text = "保留三位小数";
                }
                break;
        }
        return text;
    }
}
