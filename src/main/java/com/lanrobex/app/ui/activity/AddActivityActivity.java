/*
 * Screen for creating or editing a promotion of one of two kinds, a spend rebate or a recharge
 * gift, ending in one save request to the server. onCreate reads the intent extras, and iniview
 * wires checkbox listeners that copy each reward choice into a boolean field; when an ActivityBean
 * is passed in, iniview also fills the form from it. The user picks a validity type in a dialog,
 * which goes through changeTimeShow. Dates come from a picker, and weekly or monthly days come
 * back from another screen through onActivityResult and showValidDays. On save, checkParams reads
 * the inputs and validates them in order, then saveActivityData sends them as a string map.
 */
package com.lanrobex.app.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.ActivityBean;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.GiveConponBean;
import com.lanrobex.app.net.http.response.ListConponBean;
import com.lanrobex.app.net.http.response.LoginBean;
import com.lanrobex.app.net.http.response.SysArgumentsBean;
import com.lanrobex.app.ui.widget.SmoothCheckBox;
import com.selsalor.modulebase.utils.DateUtils;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.TimeUtil;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;
import com.suke.widget.SwitchButton;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 添加活动
 */
public class AddActivityActivity extends BaseActivity {

    /**
     * Bound from the toolbar id in the com.fn.sdk resource class, not the app's R; iniview passes
     * this view to initToolbar and looks up the title view through the same resource class.
     */
    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_preferential_activities)
    EditText etPreferentialActivities;
    @BindView(R.id.et_consume_amount)
    EditText etConsumeAmount;
    @BindView(R.id.scb_deduction_amount)
    SmoothCheckBox scbDeductionAmount;
    @BindView(R.id.tv_deduction_amount)
    TextView tvDeductionAmount;
    @BindView(R.id.decrease_edit)
    EditText decreaseEdit;
    @BindView(R.id.dw)
    TextView dw;
    @BindView(R.id.viewer)
    View viewer;
    @BindView(R.id.dw_text)
    TextView dwText;
    @BindView(R.id.rl_deduction_amount)
    RelativeLayout rlDeductionAmount;
    @BindView(R.id.scb_give_amount)
    SmoothCheckBox scbGiveAmount;
    @BindView(R.id.tv_give_amount)
    TextView tvGiveAmount;
    @BindView(R.id.et_give_amount)
    EditText etGiveAmount;
    @BindView(R.id.money_text)
    TextView moneyText;
    @BindView(R.id.viewyi)
    TextView viewyi;
    @BindView(R.id.scb_give_point)
    SmoothCheckBox scbGivePoint;
    @BindView(R.id.tv_give_point)
    TextView tvGivePoint;
    @BindView(R.id.et_give_point)
    EditText etGivePoint;
    @BindView(R.id.scb_delivery_coupon)
    SmoothCheckBox scbDeliveryCoupon;
    @BindView(R.id.tv_delivery_coupon)
    TextView tvDeliveryCoupon;
    @BindView(R.id.tv_give_coupon)
    TextView tvGiveCoupon;
    @BindView(R.id.tv_activity_time)
    TextView tvActivityTime;
    @BindView(R.id.iv_delivery_coupon)
    ImageView ivDeliveryCoupon;
    @BindView(R.id.rrl_activity_time)
    RoundRelativeLayout rrlActivityTime;
    @BindView(R.id.menkan_view)
    View menkanView;
    @BindView(R.id.couponamount)
    TextView couponamount;
    @BindView(R.id.iv_activity_time)
    ImageView ivActivityTime;
    @BindView(R.id.tv_select_time)
    TextView tvSelectTime;
    @BindView(R.id.rl_select_time)
    RelativeLayout rlSelectTime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    /**
     * Container for the start and end date fields, shown only for the fixed-period validity type
     * (index 0).
     */
    @BindView(R.id.ll_time_rang)
    LinearLayout llTimeRang;
    @BindView(R.id.rtv_save)
    RoundTextView rtvSave;
    @BindView(R.id.viewsi)
    View viewsi;
    @BindView(R.id.tv_consumeamount_title)
    TextView tvConsumeAmountTitle;
    //是否启用活动
    @BindView(R.id.scb_if_enable_activity)
    SwitchButton scbIfEnableActivity;
    //满减乘倍数
    @BindView(R.id.scb_mj)
    SmoothCheckBox scbMjMoney;
    //赠送金额乘倍数
    @BindView(R.id.scb_ms)
    SmoothCheckBox scbMsMoney;
    //赠送积分乘倍数
    @BindView(R.id.scb_jf)
    SmoothCheckBox scbPonit;
    /**
     * Shown for the weekly and monthly validity types (indexes 1 and 2) together with the
     * day-selection row.
     */
    @BindView(R.id.ll_select_every)
    LinearLayout llSelectEvery;
    @BindView(R.id.tv_priority_level)
    TextView tvPriorityLevel;
    @BindView(R.id.rg_priority_level)
    RadioGroup rgPriorityLevel;
    @BindView(R.id.v_priority_level)
    View vPriorityLevel;
    @BindView(R.id.rb_birthday_first)
    RadioButton rbBirthdayFirst;
    @BindView(R.id.rb_sys_activity_first)
    RadioButton rbSysActivityFirst;
    @BindView(R.id.rb_activity_superposite)
    RadioButton rbActivitySuperposite;

    @BindView(R.id.iv_every_time)
    ImageView ivEveryTime;
    /**
     * Shown only for the member-birthday validity type (index 3); it holds the overlap-rule radio
     * group.
     */
    @BindView(R.id.rl_member_birthday)
    RelativeLayout rlMemberBirthday;

    /**
     * Built on first use in selectActivityTime and kept, so later openings reuse the same dialog
     * instead of building a new one.
     */
    private MaterialDialog activityTimeDialog = null;

    /**
     * Read from the "isrecharge" extra. It sets the title, hides the deduction row for recharge,
     * skips the deduction checks and selects ActType "2" instead of "1" when saving.
     */
    private boolean isRecharge = false; //true 充值送礼     false 消费返利
    /**
     * Only changeTimeShow sets this, to 0–3 matching the entries of array; saveActivityData sends
     * it plus one as ValidType, and checkParams refuses to save while it is still -1.
     */
    private int selectIndex = -1;   //当前选择的活动类型
    /**
     * Set by the two date-field clicks just before selectRangTime, because one shared picker
     * callback writes either the start or the end time based on this flag.
     */
    private boolean isStartTime = false;  //true 选择 开始时间  false 选择 截止时间

    /**
     * Created once in selectRangTime and reused for both the start and end date.
     */
    private TimePickerView pvTime = null;  //时间选择器

    /**
     * The order matters: each position is a selectIndex value, and its ValidType is that value
     * plus one (fixed period 1, weekly 2, monthly 3, birthday 4).
     */
    private String[] array = {"固定时间段", "每周", "每月", "会员生日当天"};

    /**
     * In edit mode this also supplies the Id sent on save and the preselected item in the validity
     * dialog.
     */
    private ActivityBean activityBean = null;     //传递过来的活动信息  如果不为null，绑定数据，修改使用

    //优惠活动名称
    private String actName = "";
    //消费金额
    private String consumeAmount = "0";
    //填写满减金额
    private String decreaseAmount = "";
    //赠送金额
    private String giveAmount = "0";
    //赠送积分
    private String givePoint = "0";
    //活动重叠规则 1=生日优先，2=系统活动优先 3=活动叠加
    private String birthdayValidRule = "0";
    //优惠券信息  json
    private String giveConponJson = "";
    //有效期多时段
    private String validDays = "";
    //是否启用活动
    private boolean ffEnableActivity = false;
    //是否 满减
    private boolean isDeductionAmount = false;
    //是否 赠送金额
    private boolean isGiveAmount = false;
    //是否 赠送积分
    private boolean isGivePoint = false;
    //是否 赠送优惠券
    private boolean deliveryCoupon = false;
    //开始时间： yyyyMMddHHmmss
    private String startTime = "0";
    //截止时间：yyyyMMddHHmmss
    private String endTime = "0";
    //有效月份、周集合：
    private StringBuilder showDays = new StringBuilder();

    /**
     * Read from the "IsEnabled" extra; iniview applies it to the enable switch only when an
     * ActivityBean was passed, so a new activity starts disabled.
     */
    private boolean isEnabled = false;   //是否 启用活动

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before iniview, because iniview reads and changes the bound
        // views; before binding, those fields are null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_activity);
        ButterKnife.bind(this);
        isRecharge = getIntent().getBooleanExtra("isrecharge", false);
        isEnabled = getIntent().getBooleanExtra("IsEnabled", false);
        // A null result means create mode. Every later branch that fills the form or sends an Id
        // checks this field.
        activityBean = getIntent().getParcelableExtra("ActivityInfo");
        if (activityBean != null) {
            // Seeded here, but the validity switch in iniview calls changeTimeShow, which clears
            // it again, so the weekly and monthly cases read it back from the bean afterwards.
            validDays = activityBean.getValidDays();
        }
        iniview();
    }

    private void iniview() {
        // initToolbar returns the toolbar's view, and the title text is set on the TextView found
        // inside it.
        View view = initToolbar(toolbar);
        TextView titleTv = (TextView) view.findViewById(com.fn.sdk.R.id.title);
        if (isRecharge) {
            titleTv.setText("充值有礼");
            viewyi.setVisibility(View.VISIBLE);
            // Recharge gifts have no deduction option, so the whole deduction row is removed. The
            // deduction checks in checkParams are skipped for the same mode.
            rlDeductionAmount.setVisibility(View.GONE);
            tvConsumeAmountTitle.setText("充值金额");
        } else {
            titleTv.setText("消费返利");
            viewyi.setVisibility(View.INVISIBLE);
            rlDeductionAmount.setVisibility(View.VISIBLE);

        }

        // Each amount input stays disabled until its checkbox is ticked; the checkbox listeners
        // below turn it on and off.
        decreaseEdit.setEnabled(false);
        etGiveAmount.setEnabled(false);
        etGivePoint.setEnabled(false);

        // The three multiplier checkboxes also start disabled; each is enabled only together with
        // its parent reward checkbox.
        scbMjMoney.setEnabled(false);
        scbMsMoney.setEnabled(false);
        scbPonit.setEnabled(false);

        //满减的选择
        scbDeductionAmount.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                // Unticking only disables the input and clears the flag, leaving any typed text.
                // saveActivityData then sends IsReduceAmount "0" and ReduceAmount "0" whatever the
                // box still holds.
                decreaseEdit.setEnabled(isChecked);

                scbMjMoney.setEnabled(isChecked);

                isDeductionAmount = isChecked;

                if (isChecked) {
                    // Focus is requested only when ticking, which moves the cursor straight into
                    // the amount field that was just enabled.
                    decreaseEdit.setFocusable(true);
                    decreaseEdit.setFocusableInTouchMode(true);
                    decreaseEdit.requestFocus();
                }
            }
        });

        //赠送金额的选择
        scbGiveAmount.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                // Same pattern as the deduction listener: the flag isGiveAmount decides whether
                // GiveMoney is sent from the input or as "0".
                etGiveAmount.setEnabled(isChecked);
                scbMsMoney.setEnabled(isChecked);
                isGiveAmount = isChecked;
                if (isChecked) {
                    etGiveAmount.setFocusable(true);
                    etGiveAmount.setFocusableInTouchMode(true);
                    etGiveAmount.requestFocus();
                }
            }
        });

        //赠送积分的选择
        scbGivePoint.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                // Same pattern for points: isGivePoint decides whether GivePoint is sent from the
                // input or as "0".
                etGivePoint.setEnabled(isChecked);
                scbPonit.setEnabled(isChecked);
                isGivePoint = isChecked;
                if (isChecked) {
                    etGivePoint.setFocusable(true);
                    etGivePoint.setFocusableInTouchMode(true);
                    etGivePoint.requestFocus();
                }
            }
        });

        //赠送优惠券选择
        scbDeliveryCoupon.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                // The coupon checkbox only records the flag; the coupon list itself is opened from
                // the coupon text, and only while this flag is true.
                deliveryCoupon = isChecked;
            }
        });

        //是否启用活动
        scbIfEnableActivity.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // ffEnableActivity alone decides whether IsEnable is sent as "1" or "0".
                ffEnableActivity = isChecked;
            }
        });

        //活动优先级别的选择
        rgPriorityLevel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each radio id maps to the rule code saved as BirthdayActivityRule: birthday
                // first "1", system activity first "2", stacking "3". This also runs when iniview
                // checks a button in code for an edited birthday activity.
                switch (checkedId) {
                    case R.id.rb_birthday_first:   //1
                        birthdayValidRule = "1";
                        LogUtils.v("生日优先");
                        break;

                    case R.id.rb_sys_activity_first:   //2
                        birthdayValidRule = "2";
                        LogUtils.v("系统活动优先");
                        break;

                    case R.id.rb_activity_superposite:   //3
                        birthdayValidRule = "3";
                        LogUtils.v("活动叠加");
                        break;


                }
            }
        });
        //修改时赋值
        if (activityBean != null) {
            etPreferentialActivities.setText(activityBean.getActName());
            // Locale.US forces a dot as the decimal separator, so the two-decimal text such as
            // "100.00" can later be read back by Double.parseDouble in checkParams.
            etConsumeAmount.setText(String.format(Locale.US, "%.2f", activityBean.getLimitUsedAmount()));
            //是否 满减
            if (activityBean.getIsReduceAmount() == 1) {
                // The checkbox, input state and flag are all set here so that they agree after
                // loading, without depending on the checkbox listener.
                scbDeductionAmount.setChecked(true);
                decreaseEdit.setEnabled(true);
                decreaseEdit.setText(String.format(Locale.US, "%.2f", activityBean.getReduceAmount()));
                isDeductionAmount = true;
                // The multiplier box is checked only when its parent reward is on;
                // saveActivityData also sends SubIsDouble "1" only when both boxes are checked.
                if (activityBean.getSubIsDouble() == 1) {
                    scbMjMoney.setChecked(true);
                }
            }
            //是否 赠送金额
            if (activityBean.getIsGiveMoney() == 1) {
                scbGiveAmount.setChecked(true);
                etGiveAmount.setEnabled(true);
                etGiveAmount.setText(String.format(Locale.US, "%.2f", activityBean.getGiveMoney()));
                isGiveAmount = true;
                if (activityBean.getActIsDouble() == 1) {
                    scbMsMoney.setChecked(true);
                }
            }

            //是否 赠送积分
            if (activityBean.getIsGivePoint() == 1) {
                scbGivePoint.setChecked(true);
                etGivePoint.setEnabled(true);
                etGivePoint.setText(String.format(Locale.US, "%.2f", activityBean.getGivePoint()));
                isGivePoint = true;
                if (activityBean.getPointIsDouble() == 1) {
                    scbPonit.setChecked(true);
                }
            }
            //是否 赠送优惠券
            if (activityBean.getIsGiveConpon() == 1) {
                scbDeliveryCoupon.setChecked(true);
                deliveryCoupon = true;
                List<GiveConponBean> list = activityBean.getGiveConpon();
                if (list != null) {
                    // The label counts coupon units, not entries: entries with quantities 2 and 1
                    // give "已选3张". Coupons chosen later in onActivityResult each count as quantity
                    // 1.
                    int i = 0;
                    for (GiveConponBean c : list) {
                        i += c.getQty();
                    }
                    tvDeliveryCoupon.setText(String.format("已选%d张", i));

                    // The loaded coupons are turned back into JSON so that the coupon check in
                    // checkParams passes, and the same coupons are sent again if the user does not
                    // pick new ones.
                    giveConponJson = new Gson().toJson(activityBean.getGiveConpon());
                }
            }

            //是否 启用活动
            if (isEnabled) {
                scbIfEnableActivity.setChecked(true);
                ffEnableActivity = true;
            }

            //有效时间
            switch (activityBean.getValidType()) {

                case 1:   //固定时间段
                    changeTimeShow(array[0], 0);

                    // Concatenating with the empty string keeps the stored numeric time as text
                    // for ValidStartTime, while the view shows TimeUtil's formatting of the same
                    // value.
                    startTime = ""+activityBean.getValidStartTime();
                    tvStartTime.setText(TimeUtil.getTime(activityBean.getValidStartTime()));

                    endTime = ""+activityBean.getValidEndTime();
                    tvEndTime.setText(TimeUtil.getTime(activityBean.getValidEndTime()));

                    break;

                //每周
                case 2:
                    changeTimeShow(array[1], 1);

                    validDays = activityBean.getValidDays();
                    // For weekly and monthly activities, the label is rebuilt from the stored
                    // comma list by showValidDays, which relies on changeTimeShow having set
                    // selectIndex just above.
                    showValidDays();

                    break;

                //每月
                case 3:
                    changeTimeShow(array[2], 2);

                    validDays = activityBean.getValidDays();
                    showValidDays();
                    break;

                //会员生日当天
                case 4:
                    changeTimeShow(array[3], 3);

                    // The overlap rule is not read from the bean; it comes from the system
                    // arguments of the cached login. If there is no login or no arguments, no
                    // radio button is checked and the rule stays "0".
                    LoginBean loginBean = NewNakeApplication.getInstance().getLoginInfo();
                    SysArgumentsBean sysArgumentsBean = null;
                    if (loginBean != null) {
                        sysArgumentsBean = loginBean.getSysArguments();
                    }
                    if (sysArgumentsBean != null) {
                        switch (sysArgumentsBean.getBirthdayActivityRule()) {
                            case 1:   // 1=生日优先，2=系统活动优先，3=活动叠加
                                // Checking the button also fires the radio group listener;
                                // birthdayValidRule is still set directly so that the field holds
                                // the rule either way.
                                rbBirthdayFirst.setChecked(true);
                                birthdayValidRule = "1";
                                break;

                            case 2:
                                rbSysActivityFirst.setChecked(true);
                                birthdayValidRule = "2";
                                break;

                            case 3:
                                rbActivitySuperposite.setChecked(true);
                                birthdayValidRule = "3";
                                break;
                        }
                    }

                    break;
            }


        }

    }

    /**
     * One handler serves every clickable label. The three reward labels and the coupon label
     * toggle their checkbox by passing its inverted state, so tapping the text acts like tapping
     * the box.
     */
    @OnClick({R.id.tv_deduction_amount, R.id.tv_give_amount, R.id.tv_give_point, R.id.tv_delivery_coupon, R.id.tv_give_coupon, R.id.rrl_activity_time, R.id.tv_start_time, R.id.tv_end_time, R.id.rtv_save, R.id.tv_activity_time, R.id.tv_select_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            //满减
            case R.id.tv_deduction_amount:
                scbDeductionAmount.setChecked(!scbDeductionAmount.isChecked(), true);
                break;

            //赠送金额
            case R.id.tv_give_amount:
                scbGiveAmount.setChecked(!scbGiveAmount.isChecked(), true);
                break;

            //赠送积分
            case R.id.tv_give_point:
                scbGivePoint.setChecked(!scbGivePoint.isChecked(), true);
                break;

            //选择优惠券
            case R.id.tv_delivery_coupon:
                if (deliveryCoupon) {
                    // Request code 201 is matched in onActivityResult, which turns the returned
                    // coupons into giveConponJson and the "已选N张" label.
                    startActivityForResult(new Intent(this, ActivityCouponListActivity.class), 201);
                }
                break;

            //赠送优惠券
            case R.id.tv_give_coupon:
                scbDeliveryCoupon.setChecked(!scbDeliveryCoupon.isChecked(), true);
                break;

            //选择活动类型
            case R.id.tv_activity_time:
            // The text and its surrounding layout both open the same validity-type dialog.
            case R.id.rrl_activity_time:
                selectActivityTime();
                break;

            //固定时间段   开始时间
            case R.id.tv_start_time:
                // The flag is set before showing the picker because the picker and its callback
                // are shared by both date fields.
                isStartTime = true;
                selectRangTime();
                break;

            //固定时间段   截止时间
            case R.id.tv_end_time:
                isStartTime = false;
                selectRangTime();
                break;

            //选择 每周  或者 每月
            case R.id.tv_select_time:
                // Request code 340 is matched in onActivityResult. timeType passes the current
                // selectIndex (1 for weekly, 2 for monthly), and the result comes back as the
                // "selectDays" comma list.
                startActivityForResult(new Intent(this, AvailableTimeActivity.class).putExtra("validdays", "").putExtra("timeType", selectIndex), 340);
                break;

            case R.id.rtv_save:
                checkParams();
                break;
        }

    }

    /**
     * All inputs are copied into the fields first, then the rules are checked in a fixed order.
     * The first failure shows a toast and returns, so saveActivityData runs only when every check
     * has passed.
     */
    private void checkParams() {
        actName = etPreferentialActivities.getText().toString().trim();
        consumeAmount = etConsumeAmount.getText().toString().trim();
        decreaseAmount = decreaseEdit.getText().toString().trim();
        giveAmount = etGiveAmount.getText().toString().trim();
        givePoint = etGivePoint.getText().toString().trim();
        //1 活动名称
        if (TextUtils.isEmpty(actName)) {
            ToastUtil.show("请输入活动名称");
            return;
        }

        //2 消费金额
        if (TextUtils.isEmpty(consumeAmount) || (consumeAmount.startsWith(".") || consumeAmount.equals("."))) {
            if (isRecharge) {
                ToastUtil.show("请输入充值金额");
            } else {
                ToastUtil.show("请输入消费金额");
            }
            return;
        }

        // A zero threshold is rejected after parsing, so "0" and "0.00" both stop the save.
        if (Double.parseDouble(consumeAmount) == 0) {
            if (isRecharge) {
                ToastUtil.show("充值金额不能为0");
            } else {
                ToastUtil.show("消费金额不能为0");
            }
            return;
        }

        //如果是消费返利  才判断是否 满减
        if (!isRecharge) {
            //3 满减金额
            if (isDeductionAmount) {
                if (TextUtils.isEmpty(decreaseAmount)) {
                    ToastUtil.show("请输入满减金额");
                    return;
                }
                //满减金额不能 大于 消费金额
                String strConsumeAmount = etConsumeAmount.getText().toString();
                double douConsumeAmount = 0.0d;
                if (!TextUtils.isEmpty(strConsumeAmount) && !(strConsumeAmount.startsWith(".") || strConsumeAmount.equals("."))) {
                    douConsumeAmount = Double.parseDouble(strConsumeAmount);
                } else {
                    douConsumeAmount = 0.0d;
                }

                String strDecreaeAmount = decreaseEdit.getText().toString();
                double douDecreaseAmount = 0.0d;
                if (!TextUtils.isEmpty(strDecreaeAmount) && !(strDecreaeAmount.startsWith(".") || strDecreaeAmount.equals("."))) {
                    douDecreaseAmount = Double.parseDouble(strDecreaeAmount);
                } else {
                    douDecreaseAmount = 0.0d;
                }
                if (douDecreaseAmount > douConsumeAmount) {
                    ToastUtil.show("满减金额不能大于消费金额");
                    return;
                }
            }
        }


        //4 赠送金额
        if (isGiveAmount && TextUtils.isEmpty(giveAmount)) {
            ToastUtil.show("请输入赠送金额");
            return;
        }

        //5 赠送积分
        if (isGivePoint && TextUtils.isEmpty(givePoint)) {
            ToastUtil.show("请输入赠送积分");
            return;
        }


        //6 赠送优惠券
        if (deliveryCoupon && TextUtils.isEmpty(giveConponJson)) {
            ToastUtil.show("请选择优惠券");
            return;
        }

        //7 活动时效是否选择
        if (selectIndex == -1) {
            ToastUtil.show("请选择活动时效");
            return;
        }

        //-------固定时间段---------------
        if (selectIndex == 0) {
            //活动有效开始时间
            String strStartTime = tvStartTime.getText().toString();

            //活动有效截止时间
            String strEndTime = tvEndTime.getText().toString();

            if (TextUtils.isEmpty(strStartTime)) {
                ToastUtil.show("请选择开始时间");
                return;
            }

            if (TextUtils.isEmpty(strEndTime)) {
                ToastUtil.show("请选择截止时间");
                return;
            }
            //截止时间不能早于 开始时间
            if (DateUtils.isEndBefore(strStartTime, strEndTime)) {
                ToastUtil.show("截止时间不能早于开始时间");
                return;
            }
        }


        //-------每周 每月---------------
        if (selectIndex == 1 || selectIndex == 2) {
            // Weekly and monthly types are checked through the label text; showValidDays leaves it
            // empty, and clears validDays, when nothing usable was selected.
            String strSelectTime = tvSelectTime.getText().toString();
            if (TextUtils.isEmpty(strSelectTime)) {
                ToastUtil.show("请选择具体时间");
                return;
            }

        }

        //满足以上条件，可以保存数据
        saveActivityData();

    }

    //-----弹出选择 活动时效类型---------
    private void selectActivityTime() {
        // When editing, the stored type 1–4 becomes the preselected position by subtracting one;
        // for a new activity 0 - 1 passes -1.
        if (activityTimeDialog == null) {    //创建时长选择对话框
            int index = 0;
            if (activityBean != null) {
                index = activityBean.getValidType();
            }
            activityTimeDialog = new MaterialDialog.Builder(this)
                    .title("请选择活动时效")
                    .positiveText("确认")
                    .items(array)
                    .itemsCallbackSingleChoice(index - 1, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            LogUtils.v("   " + which + "   " + text);
                            if (text != null) {
                                // The picked position goes straight to changeTimeShow, which
                                // resets the time fields and records it as selectIndex.
                                changeTimeShow(text.toString(), which);
                            }
                            return true;
                        }
                    })
                    .build();
        }
        activityTimeDialog.show();
    }

    //-----弹出选择固定时间段具体时刻的对话框---------
    private void selectRangTime() {
        //创建TimePickerView对象
        if (pvTime == null) {
            // Created once and reused; the callback reads isStartTime when a date is picked, so
            // one picker serves both fields.
            pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    //用来保存时间
                    String getTime;
                    //得到指定模范的时间
                    SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd");
                    //得到String类型的时间
                    getTime = sdf3.format(date);

                    // Only the date is kept. The start gets "000000" and the end gets "235959",
                    // and the dashes are removed, so yyyy-MM-dd becomes yyyyMMdd000000 for the
                    // start and yyyyMMdd235959 for the end. The chosen day is covered from its
                    // first to its last second.
                    if (isStartTime) {
                        LogUtils.d("  选择 开始 时间 ： " + getTime);

                        startTime = getTime + "000000";
                        startTime = startTime.replace("-", "");
                        tvStartTime.setText(getTime);
                    } else {
                        LogUtils.d("  选择 截止时间 ： " + getTime);

                        endTime = getTime + "235959";
                        endTime = endTime.replace("-", "");
                        tvEndTime.setText(getTime);
                    }
                }
            })
                    .setSubmitColor(Color.parseColor("#6fe2b8"))
                    .setCancelColor(Color.parseColor("#6fe2b8")).setType(new boolean[]{true, true, true, false, false, false}).build();
        }
        pvTime.show();

    }
    /**
     * 判断 date2 是否不早于 date1
     *
     * @param date1 yyyyMMddHHmmssSSS
     * @param date2 yyyyMMddHHmmssSSS
     * @return true   date1 不晚于 date2
     * false date1 晚于 date2
     */

    public boolean isDate2Bigger(String date1, String date2) {

        // Both strings must carry milliseconds in this 17-digit pattern, which is longer than the
        // 14-digit times used elsewhere in this class.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");

        boolean isBigger = false;

        Date dt1 = null;

        Date dt2 = null;

        try {

            dt1 = format.parse(date1);

            dt2 = format.parse(date2);

        } catch (ParseException e) {

            e.printStackTrace();

        }

        // Compares epoch milliseconds, so equal instants count as not later and return true.
        if (dt1.getTime() <= dt2.getTime() && dt1.getTime() <= dt2.getTime()) {

            isBigger = true;

        }

        return isBigger;

    }

    //-----修改 活动时间段---------
    private void changeTimeShow(String message, int index) {
        // Updates the label of the validity-type row with the chosen entry's text.
        tvActivityTime.setText(message);

        // Every section is hidden first, then only the one for the chosen type is shown. Type 3
        // shows the birthday overlap rule.
        rlSelectTime.setVisibility(View.GONE);
        llTimeRang.setVisibility(View.GONE);
        llSelectEvery.setVisibility(View.GONE);
        rlMemberBirthday.setVisibility(View.GONE);

        // Each case clears startTime, endTime, validDays and birthdayValidRule, so values from an
        // earlier type never reach the save. For example, switching from weekly to fixed period
        // drops the chosen weekdays, and the save sends "0" times until dates are picked.
        switch (index) {
            //固定时间段
            case 0:
                rlSelectTime.setVisibility(View.VISIBLE);
                llTimeRang.setVisibility(View.VISIBLE);
                tvSelectTime.setText("");
                tvStartTime.setText("");
                tvEndTime.setText("");
                validDays = "";
                startTime = "0";
                endTime = "0";
                birthdayValidRule = "0";

                break;

            //每周
            case 1:
                rlSelectTime.setVisibility(View.VISIBLE);
                llSelectEvery.setVisibility(View.VISIBLE);
                tvSelectTime.setText("");
                validDays = "";
                startTime = "0";
                endTime = "0";
                birthdayValidRule = "0";
                break;

            //每月
            case 2:
                rlSelectTime.setVisibility(View.VISIBLE);
                llSelectEvery.setVisibility(View.VISIBLE);
                tvSelectTime.setText("");
                validDays = "";
                startTime = "0";
                endTime = "0";
                birthdayValidRule = "0";
                break;


            //会员生日当天
            case 3:
                // The birthday type shows only the overlap-rule row; its rule is set again by the
                // radio group, or in edit mode by the system arguments.
                rlMemberBirthday.setVisibility(View.VISIBLE);
                tvSelectTime.setText("");
                validDays = "";
                startTime = "0";
                endTime = "0";
                birthdayValidRule = "0";
                break;

        }

        // Recorded after the sections are updated; checkParams, saveActivityData, showValidDays
        // and the day-selection request all read it.
        selectIndex = index;
    }

    private void saveActivityData() {
        // The loading indicator is hidden again in both the success and failure callbacks.
        showLoading();
        Map<String, String> map = new HashMap<>();
        //Id   新增时为空，修改时为活动Id
        if (activityBean != null) {
            // An empty Id means a new activity, and the bean's Id means an update to that
            // activity.
            map.put("Id", activityBean.getId());
        } else {
            map.put("Id", "");
        }

        //优惠活动名称
        map.put("ActName", actName);

        //ActType   1消费返利2充值有礼
        if (isRecharge) {
            map.put("ActType", "2");
        } else {
            map.put("ActType", "1");
        }

        //消费金额
        map.put("LimitUsedAmount", consumeAmount);

        // Each reward is sent as a 1/0 flag plus a value, and the value is "0" whenever the flag
        // is off, so text left in a disabled input is never sent.
        if (isDeductionAmount) {
            //IsReduceAmount   是否满减 1是0否
            map.put("IsReduceAmount", "1");
            //ReduceAmount    该项有值 IsReduceAmount必须为1
            map.put("ReduceAmount", decreaseAmount);
        } else {
            //IsReduceAmount   是否满减 1是0否
            map.put("IsReduceAmount", "0");
            //ReduceAmount    该项有值 IsReduceAmount必须为1
            map.put("ReduceAmount", "0");
        }

        if (isGiveAmount) {
            //IsGiveMoney   是否赠送金额 1是0否
            map.put("IsGiveMoney", "1");
            //GiveMoney     赠送多少金额  该项填写   IsGiveMoney 必须是1
            map.put("GiveMoney", giveAmount);
        } else {
            //IsGiveMoney   是否赠送金额 1是0否
            map.put("IsGiveMoney", "0");
            //GiveMoney     赠送多少金额  该项填写   IsGiveMoney 必须是1
            map.put("GiveMoney", "0");
        }

        if (isGivePoint) {
            //是否赠送积分，    1是0否
            map.put("IsGivePoint", "1");

            //赠送多少积分    该项填写IsGivePoint 必须是1
            map.put("GivePoint", givePoint);
        } else {
            //是否赠送积分，    1是0否
            map.put("IsGivePoint", "0");

            //赠送多少积分    该项填写IsGivePoint 必须是1
            map.put("GivePoint", "0");
        }


        //赠送优惠券  是否  1是0否
        if (deliveryCoupon) {
            map.put("IsGiveConpon", "1");
            //赠送优惠券  json
            map.put("GiveConponJson", giveConponJson);

        } else {
            map.put("IsGiveConpon", "0");
            //赠送优惠券  json
            map.put("GiveConponJson", "");
        }


        //活动有效期类型（1.固定时间段2.每周3.每月4.会员生日）
        map.put("ValidType", Integer.toString(selectIndex + 1));

        //开始时间： yyyyMMddHHmmss
        map.put("ValidStartTime", startTime);

        //截止时间：yyyyMMddHHmmss
        map.put("ValidEndTime", endTime);


        //有效月份、周集合：  逗号分隔
        map.put("ValidDays", validDays);

        //会员生日活动的优先规则：1生日优先2系统活动优先3活动叠加，其他类型为0；读回时为系统参数的BirthdayActivityRule
        map.put("BirthdayActivityRule", birthdayValidRule);

        //是否启用  1是0否
        if (ffEnableActivity) {
            map.put("IsEnable", "1");
        } else {
            map.put("IsEnable", "0");
        }

        //满减是否乘以倍数    key:SubIsDouble    0否1是
        map.put("SubIsDouble", "0");
        // A multiplier counts only when both its reward and its own box are checked: a checked
        // multiplier under an unchecked deduction still sends "0".
        if (scbDeductionAmount.isChecked() && scbMjMoney.isChecked()) {
            map.put("SubIsDouble", "1");
        }

        //送金额是否乘以倍数   key:ActIsDouble    0否1是
        map.put("ActIsDouble", "0");
        if (scbGiveAmount.isChecked() && scbMsMoney.isChecked()) {
            map.put("ActIsDouble", "1");
        }

        //赠送积分是否乘以倍数   key:PointIsDouble      0否1是
        map.put("PointIsDouble", "0");
        if (scbGivePoint.isChecked() && scbPonit.isChecked()) {
            map.put("PointIsDouble", "1");
        }


        // Posts the map as JSON to the SaveActivityData endpoint. On success the screen closes; on
        // failure the server message is shown and the form stays open with its values for another
        // try.
        NetClient.postJsonAsyn("SaveActivityData", map, new NetClient.ResultCallback<BaseResult<String, String, String>>() {
            @Override
            public void onSuccess(int statusCode, BaseResult<String, String, String> response) {
                LogUtils.d("  成功了 ");
                hideLoading();
                ToastUtil.show("操作成功");
                closeActivity();
            }

            @Override
            public void onFailure(int statusCode, String msg) {
                hideLoading();
                ToastUtil.show(msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.v("  requestCode:  " + requestCode + "   resultCode: " + resultCode);
        // Cancelled screens and results without data change nothing.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                switch (requestCode) {
                    //选择优惠券界面回调
                    case 201:
                        // Each returned coupon becomes one entry with quantity 1, so the label
                        // shows the list size: three coupons give "已选3张".
                        ArrayList<ListConponBean> list = data.getParcelableArrayListExtra("CouponList");
                        if (list != null && list.size() > 0) {
                            int couponCount = list.size();
                            ArrayList<GiveConponBean> listCoupon = new ArrayList<>();
                            for (ListConponBean bean : list) {
                                GiveConponBean giveConpon = new GiveConponBean();
                                giveConpon.setId(bean.getId());
                                giveConpon.setName(bean.getTitle());
                                giveConpon.setQty(1);
                                listCoupon.add(giveConpon);
                            }
                            tvDeliveryCoupon.setText(String.format("已选%d张", couponCount));

                            giveConponJson = new Gson().toJson(listCoupon);
                        } else {
                            // An empty or missing list resets the label and clears the JSON, so
                            // checkParams blocks the save while the coupon box stays ticked.
                            tvDeliveryCoupon.setText("请选择优惠券");
                            giveConponJson = "";
                        }
                        break;

                    //选择每周 或者 每月
                    case 340:
                        // The builder is cleared first because showValidDays only appends; without
                        // this, a second selection would be added after the first label.
                        showDays.setLength(0);
                        validDays = data.getStringExtra("selectDays");
                        LogUtils.d("  " + validDays);
                        showValidDays();

                        break;
                }
            }
        }
    }

    //显示 活动月份  或者 星期几
    private void showValidDays() {
        // The comma list is split and turned into a label according to selectIndex. Callers must
        // clear showDays first; the first call from iniview starts with the empty builder the
        // field was created with.
        String[] strings = validDays.split(",");

        //每周
        if (selectIndex == 1) {
            // Weekday codes run from 0 for Sunday to 6 for Saturday, and unknown codes are
            // skipped. "1,3" builds "每周一、周三、", and the trailing "、" is then removed.
            showDays.append("每");
            for (String s : strings) {
                if (s.equals("0")) {
                    showDays.append("周日、");
                }
                if (s.equals("1")) {
                    showDays.append("周一、");
                }
                if (s.equals("2")) {
                    showDays.append("周二、");
                }
                if (s.equals("3")) {
                    showDays.append("周三、");
                }
                if (s.equals("4")) {
                    showDays.append("周四、");
                }
                if (s.equals("5")) {
                    showDays.append("周五、");
                }
                if (s.equals("6")) {
                    showDays.append("周六、");
                }
            }

            // Removes the last character. With an empty list nothing after "每" is added, so only
            // "每" is removed, which leaves an empty label.
            showDays.deleteCharAt(showDays.length() - 1);
        }

        //每月
        else if (selectIndex == 2) {
            // Each entry is shown as a day of the month: "1,15" gives "每月1号、15号" after the
            // trailing "、" is removed.
            showDays.append("每月");
            for (String s : strings) {
                showDays.append(s + "号、");
            }
            showDays.deleteCharAt(showDays.length() - 1);
        }

        // An empty label, including every type other than weekly and monthly, clears validDays and
        // the other time fields. The empty row then makes checkParams ask for a selection.
        if (TextUtils.isEmpty(showDays.toString())) {
            validDays = "";
            startTime = "0";
            endTime = "0";
            birthdayValidRule = "0";
        }

        tvSelectTime.setText(showDays.toString());


    }
}
