/*
 * Lets an operator pick a stored-value member, enter a recharge amount, and optionally choose a
 * promotion and commission staff, then hands everything to PayActivity. The recharge field's
 * watcher copies its text into totalMoney and calls setCouponMoeny. That method reads the
 * promotion at position in couponList, computes giveMoney or givePoint, and writes the gift field
 * and total label. Writing the gift field fires a second watcher, which re-reads giveMoney from
 * the text, raises IsModify when a permitted operator changes the gift, and rewrites the total.
 * onActivityResult refreshes member, promotion and staff state from the screens started by
 * onClick, and a successful payment clears the form.
 */
package com.selsalor.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selsalor.app.bean.ActInfo;
import com.selsalor.app.bean.CouponBean;
import com.selsalor.app.bean.MemberMessage;
import com.selsalor.app.bean.OperatorMessage;
import com.selsalor.app.bean.SelectStaffBean;
import com.selsalor.app.common.util.CommonUtils;
import com.selsalor.app.manager.BaseActivity;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;

import java.util.ArrayList;

public class MemberRechargeActivity extends BaseActivity {

    @BindView(com.fn.sdk.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_youhui_huodong)
    TextView tvActivity;//优惠活动
    @BindView(R.id.et_recharge_money)
    EditText etRechargeMoney;
    @BindView(R.id.et_zengong_money)
    EditText etZengSongMoney;
    @BindView(R.id.tv_recharge_total)
    TextView tvRechargeTotal;
    @BindView(R.id.tv_ticheng)
    TextView tvTicheng;//提成员工
    @BindView(R.id.mem_root)
    RelativeLayout memRoot;
    /**
     * Fills and clears the member block under memRoot; it is cleared whenever a member is
     * reselected or a payment succeeds.
     */
    MemInfo memInfo;
    MemberMessage memberMessage;
    String scanResult;
    /**
     * Replaced whole by the list returned from ChooseCouponActivity, and set to null when that
     * screen returns nothing.
     */
    ArrayList<CouponBean> couponList;//优惠集合
    /**
     * Only set to a non-negative index while iterating a non-null couponList, so any index here
     * points into the current list.
     */
    int position = -1;//优惠活动选中的是哪一个
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_recharge);
        // Binding must follow setContentView so the views exist, and initView below uses the bound
        // fields.
        ButterKnife.bind(this);
        initView();
    }

    void initView() {
        tvTitle.setText("会员充值");
        memInfo = new MemInfo();
        memInfo.initMemView(this, memRoot);
        // The permission is read before setEditListener runs, because that method decides from it
        // whether the gift field is editable.
        OperatorMessage operatorMessage = NaKeApplication.getInstance().getLoginInfo();
        if (null != operatorMessage) {
            IsAllowGiveWayMoney = operatorMessage.getIsAllowGiveWayMoney();
        }
        etRechargeMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text becomes "0" so setCouponMoeny takes its zero branch and clears the
                // gift and total.
                if (TextUtils.isEmpty(editable.toString()))
                    totalMoney = "0";
                else
                    totalMoney = editable.toString().trim();
                setCouponMoeny();
            }
        });
        setEditListener();
    }

    ArrayList<SelectStaffBean> staffMem;
    /**
     * 1 means the gift was set by hand; it is sent to PayActivity as IsCustomGive.
     */
    private int IsModify = 0;
    private String totalMoney = "0";
    private double activityGiveMoney = 0;        //根据活动设置的赠送金额,用于对比比较是否进行改价
    private double orgGiveMoney = 0;
    private int IsAllowGiveWayMoney = 0;        //是否可以赠送/改价       1：可以，其他：不可以

    /**
     * Only an act type of 0 gives money; any other type gives points and keeps the money gift at
     * 0. For example, with value1e 100, value2e 20, isDouble 1 and a recharge of 250, type is 2,
     * giveMoney is 40 and the label shows ¥290.0; without isDouble the gift is 20.
     */
    private void setCouponMoeny() {
        // These exact strings and a lone "." return before new Double, which would reject ".";
        // other zero forms such as "0.000" go on and are compared as numbers.
        if (TextUtils.isEmpty(totalMoney) || totalMoney.equals("0") || totalMoney.equals("0.0") || totalMoney.equals("0.00") || totalMoney.equals(".")) {
            tvRechargeTotal.setText("¥0");
            etZengSongMoney.setText("0");
            return;
        }

        if (null != couponList && couponList.size() > 0) {
            if (position != -1 && position != couponList.size()) {
                if (couponList.get(position).getActType() == 0) { //赠送金额
                    // The rule is kept as a JSON string on the coupon and parsed again on every
                    // recalculation.
                    ActInfo actInfo = new Gson().fromJson(couponList.get(position).getActInfo(), ActInfo.class);
                    if (new Double(totalMoney) >= actInfo.getValue1e()) {   //满足金额
                        if (actInfo.getIsDouble() == 1) { //满x金额送y金额，N倍赠送
                            // The cast truncates, so 250 / 100 = 2.5 gives two multiples of the
                            // gift.
                            int type = (int) (new Double(totalMoney) / actInfo.getValue1e());
                            giveMoney = actInfo.getValue2e() * type;
                            activityGiveMoney = giveMoney;
                            // Runs the gift watcher after activityGiveMoney already holds this
                            // gift.
                            etZengSongMoney.setText(giveMoney + "");
                            tvRechargeTotal.setText("¥" + (new Double(totalMoney) + giveMoney));
                        } else {
                            giveMoney = actInfo.getValue2e();
                            activityGiveMoney = giveMoney;
                            etZengSongMoney.setText(giveMoney + "");
                            tvRechargeTotal.setText("¥" + (new Double(totalMoney) + giveMoney));
                        }
                        activityGiveMoney = giveMoney;
                    } else { //消费金额小于最低要求的消费金额
                        giveMoney = 0;
                        // Setting the gift field first lets its watcher write a two-decimal total,
                        // which the next line then replaces with the ¥ form.
                        etZengSongMoney.setText("0");
                        tvRechargeTotal.setText("¥" + totalMoney);
                    }

                    // A money promotion grants no points, so points left from an earlier points
                    // promotion are dropped.
                    givePoint = 0;      //赠送积分

                } else { //赠送积分
                    givePoint = 0;
                    ActInfo actInfo = new Gson().fromJson(couponList.get(position).getActInfo(), ActInfo.class);
                    if (new Double(totalMoney) >= actInfo.getValue1e()) {   //满足金额
                        if (actInfo.getIsDouble() == 1) { //满x金额送y积分，N倍赠送
                            int type = (int) (new Double(totalMoney) / actInfo.getValue1e());
                            // Points scale the same way as money: 250 against a threshold of 100
                            // with 30 points gives 60.
                            givePoint = actInfo.getValue2e() * type;
                        } else {
                            givePoint = actInfo.getValue2e();
                        }
                    }
                    // Setting the gift to "0" also runs the gift watcher, which resets giveMoney
                    // and leaves IsModify unchanged because the gift is not positive.
                    giveMoney = 0;
                    etZengSongMoney.setText("0");
                    tvRechargeTotal.setText("¥" + totalMoney);
                }
            } else {
                givePoint = 0;
                // The gift watcher resets giveMoney when this text is set, so no promotion means
                // no money gift.
                etZengSongMoney.setText("0");
                tvRechargeTotal.setText("¥" + totalMoney);
            }
        } else {
            giveMoney = 0;
            givePoint = 0;
            etZengSongMoney.setText("0");
            tvRechargeTotal.setText("¥" + totalMoney);
        }
    }

    /**
     * Each request code started here is matched in onActivityResult: 210 promotion, 10001 payment,
     * 800 member, 925 staff.
     */
    @OnClick({R.id.rel_youhui_activity, R.id.btn_register, R.id.mem_root, R.id.rel_ti})
    void onClick(View v) {
        // Repeated quick taps are dropped so a screen is not started twice.
        if (CommonUtils.isFastClick())
            return;
        switch (v.getId()) {
            case R.id.rel_youhui_activity://  选择优惠活动
                if (null == memberMessage) {
                    showMsg("请选择会员");
                    return;
                }
                // The current list is sent only once one has come back; the first open sends just
                // the member.
                if (null != couponList)
                    startActivityForResult(new Intent(this, ChooseCouponActivity.class)
                            .putExtra("member", memberMessage).putExtra("coupon", couponList).putExtra("chong", true), 210);
                else
                    startActivityForResult(new Intent(this, ChooseCouponActivity.class)
                            .putExtra("member", memberMessage).putExtra("chong", true), 210);
                break;
            case R.id.btn_register://充值
                if (null == memberMessage) {
                    showMsg("未获取到会员信息，请重新录入会员卡号");
                    return;
                }
                Intent intent = new Intent(this, PayActivity.class);

                intent.putExtra("chong", true);
                //总金额
                intent.putExtra("totalPrice", "" + CommonUtils.CheckPrecision(0, etRechargeMoney.getText().toString().trim()));
                //金额
                intent.putExtra("DiscountPrice", "" + CommonUtils.CheckPrecision(0, String.valueOf(giveMoney)));
                //赠送积分
                intent.putExtra("Points", "" + CommonUtils.CheckPrecision(0, String.valueOf(givePoint)));

                intent.putExtra("mem", scanResult);
                intent.putExtra("memname", memberMessage.getCardName());
                intent.putExtra("memberMessage", memberMessage);
                intent.putExtra("staff", staffMem);
                // Operators without permission always send IsCustomGive 0, whatever IsModify was
                // raised to.
                if (IsAllowGiveWayMoney != 1)
                    IsModify = 0;
                LogUtils.v("  是否改价 : " + IsModify);
                intent.putExtra("IsCustomGive", IsModify);
                // A non-negative position only exists after a non-null couponList came back, so
                // couponList is set when the size is checked.
                if (position != -1 && position < couponList.size()) {//选择活动了
                    intent.putExtra("you", true);
                    intent.putExtra("ActivityID", couponList.get(position).getId());//活动ID
                    intent.putExtra("ActType", String.valueOf(couponList.get(position).getActType()));
                    intent.putExtra("ActName", couponList.get(position).getActName());
                }
                startActivityForResult(intent, 10001);
                break;
            case R.id.mem_root://选择会员
                startActivityForResult(new Intent(this, MemListActivity.class)
                        .putExtra("IsSelect", true), 800);
                break;
            case R.id.rel_ti://选择员工
                startActivityForResult(new Intent(this,
                        SelectEmployeActivity.class).putExtra("CommType", 2), 925);
                break;
        }
    }

    /**
     * 处理选择会员、支付、优惠活动和员工的返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The previous member is dropped before reading the result, so a cancelled pick leaves no
        // member selected.
        if (requestCode == 800) {//会员选择
            memberMessage = null;
            memInfo.CleanData();
            if (resultCode == RESULT_OK) {
                memberMessage = data.getParcelableExtra("mem");
                if (CommonUtils.canUse(memberMessage)) {
                    // A member whose IsCard is "0" is refused; leaving memberMessage null makes
                    // the recharge button ask for a member again.
                    if("0".equals(memberMessage.getIsCard())) {
                        memberMessage = null;
                        ToastUtil.showShortToast(this, "该会员不是储值卡");
                        return;
                    }
                    memInfo.initData(memberMessage);
                }
            }
        } else if (requestCode == 10001) {//支付
            if (resultCode == RESULT_OK) {
                memberMessage = null;
                memInfo.CleanData();
                // Clearing this text runs its watcher, which sets totalMoney to "0" and zeroes the
                // gift and total.
                etRechargeMoney.setText("");
                tvActivity.setText("请选择");
                position = -1;
                IsModify = 0;
                // The caller is told a recharge finished, while this screen stays open and empty
                // for the next one.
                setResult(RESULT_OK);
            }
        } else if (requestCode == 210) {//优惠选择
            // The result code is not checked; any returned data replaces the list, and the first
            // entry flagged as selected becomes position.
            if (null != data) {
                couponList = data.getParcelableArrayListExtra("coup");
                if (couponList != null) {
                    position = -1;
                    tvActivity.setText("请选择");
                    for (int i = 0; i < couponList.size(); i++) {
                        if (couponList.get(i).getIsSel()) {
                            tvActivity.setText(couponList.get(i).getActName());
                            position = i;
                            break;
                        }
                    }
                } else {
                    couponList = null;
                    activityGiveMoney = 0;
                    position = -1;
                    tvActivity.setText("请选择");
                }
            } else {
                couponList = null;
                activityGiveMoney = 0;
                position = -1;
                tvActivity.setText("请选择");
            }
            // Runs after every promotion change, including clearing, so the gift and total follow
            // the new choice.
            setCouponMoeny();
        } else if (requestCode == 925) {//选择员工
            if (resultCode == RESULT_OK && null != data) {
                // Names are joined with commas and no trailing comma, e.g. three staff give
                // "A,B,C"; a cancelled pick clears the staff and label.
                staffMem = data.getParcelableArrayListExtra("staff");
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < staffMem.size(); i++) {
                    if (i != staffMem.size() - 1) {
                        builder.append(staffMem.get(i).getStaffName() + ",");
                    } else {
                        builder.append(staffMem.get(i).getStaffName());
                    }
                }
                tvTicheng.setText(builder);
            } else {
                staffMem = null;
                tvTicheng.setText("");
            }
        }
    }

    /**
     * Filled by setCouponMoeny and the gift watcher, and sent to PayActivity as DiscountPrice and
     * Points.
     */
    double giveMoney;
    double givePoint;

    /**
     * Limits the gift to two decimal places. It counts decimals in the whole current text and
     * applies only when typing after the point. With "12.34" already typed, diff is 1, so a single
     * character typed after the point is cut to nothing.
     */
    private InputFilter lengthFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // An empty source is a deletion and passes unchanged.
            if ("".equals(source.toString())) {
                return null;
            }
            String dValue = dest.toString();
            String[] splitArray = dValue.split("\\.");
            if (splitArray.length > 1 && dstart > dValue.indexOf(".")) {
                String dotValue = splitArray[1];
                int diff = dotValue.length() + 1 - 2;
                if (diff > 0) {
                    return source.subSequence(start, end - diff);
                }
            }
            return null;
        }
    };

    private void setEditListener() {
        LogUtils.v(" IsAllowGiveWayMoney: " + IsAllowGiveWayMoney);
        // The gift field gets the two-decimal and 7-character filters only when it is enabled for
        // a permitted operator.
        etZengSongMoney.setEnabled(false);//默认不可以编辑
        if (IsAllowGiveWayMoney == 1) {
            etZengSongMoney.setEnabled(true);
            etZengSongMoney.setFilters(new InputFilter[]{lengthFilter, new InputFilter.LengthFilter(7)});
        }

        // The watcher is added whatever the permission, so every setText from setCouponMoeny runs
        // it.
        etZengSongMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // giveMoney is reset first so empty or unparsable gift text leaves it at 0.
                giveMoney = 0;
                double total = 0;
                try {
                    total = Double.parseDouble(totalMoney);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // The amount is compared in cents, so a recharge of 0.004 rounds to 0 and counts
                // as no recharge.
                long consumeAmountLong = Math.round(total * 100);//充值金额（分）
                LogUtils.v(" consumeAmountLong: " + consumeAmountLong);
                // With no recharge the typed gift is ignored and the label shows only the total.
                if (consumeAmountLong > 0) {
                    if (!TextUtils.isEmpty(editable.toString())) {
                        try {
                            giveMoney = Double.parseDouble(editable.toString());//编辑后的金额
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (IsAllowGiveWayMoney == 1) {
                            // IsModify is only raised here: a positive gift that differs from the
                            // promotion's gift, or any positive gift with no promotion gift. It
                            // returns to 0 after a successful payment.
                            if (activityGiveMoney > 0 && giveMoney > 0 && activityGiveMoney != giveMoney) {
                                IsModify = 1;
                            } else if (activityGiveMoney == 0 && giveMoney > 0) {
                                IsModify = 1;
                            }
                        }
                    }
                }
                // For 250 plus a gift of 40 this shows "290.00" with no ¥; when setCouponMoeny set
                // the gift, its next line overwrites this label.
                tvRechargeTotal.setText(String.format("%.2f", total + giveMoney));//四舍五入2位数
            }
        });

    }
}
