/*
 * Settles a checkout started by another screen: the launching intent carries the total, a discount
 * or bonus amount, points, an optional member and a goods or staff list. The amount due is split
 * into a balance part, a points part and a remainder paid by the chosen method. Switch flips, cash
 * edits, clicks and coupon results all end in update(), which recomputes that split from the same
 * three helpers and redraws the screen. pay() checks the input, encrypts each field into a form
 * map and posts it. On success it can print a receipt from those same helpers, then sets RESULT_OK
 * and finishes.
 */
package com.selsalor.app.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.selsalor.app.bean.MemberMessage;
import com.selsalor.app.bean.VolumeBean;
import com.selsalor.app.common.constant.HttpUrlConstant;
import com.selsalor.app.common.encrypt.DESEncryption;
import com.selsalor.app.http.SmartCallback;
import com.selsalor.app.http.SmartClient;
import com.selsalor.app.http.reponse.Result;
import com.selsalor.app.manager.BaseActivity;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.modulebase.device.BluetoothPrinter;
import com.selsalor.shell.R;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;

/**
 * 结算：会员充值（chong）、会员充次（type 6）或商品消费（type 4 会员、5 散客）。会员可先用余额、积分支付，其余按选中的支付方式（现金、银联、支付宝、微信）；
 * 现金要收够，显示找零。成功后按勾选打印小票，返回 RESULT_OK
 */
public class PayActivity extends BaseActivity {
    TextView cbGu, cbShang, tvTitle, tvYouhuiJuan, tvJifen, tvJifenpay, tvYuepay, zhaolingPay;
    Switch swYue, swJifen;
    View viewBg;
    EditText tvTotalmoney, shouldPay, nowPay, passwordEt, etRemark;
    RelativeLayout yingfuRel, zhaolinRel, shishouRel, yueRel, cashRel, unionRel, alipayRel, weixinRel, mimaRel, jifenRel, moneyRel, youhuirel;
    LinearLayout jiesuanlin, saomiaoLin;
    CheckBox printCb;

    /**
     * Indexed by payType, which onClick keeps within 0 to 3. The same name is sent as PayType and
     * printed on the receipt. Indexes 2 and 3 are the methods that show the scan area in update().
     */
    private static final String[] PAY_NAMES = {"现金", "银联", "支付宝", "微信"};
    /**
     * chong selects recharge mode for the whole screen. The customer copy starts checked and the
     * merchant copy unchecked. Clicks on cb_gu and cb_shang toggle them, and update() draws them
     * as box glyphs.
     */
    private boolean chong, printGu = true, printShang;
    private MemberMessage memberMessage;
    /** 应付：优惠前的应付（due）减去所选优惠券的金额 */
    private BigDecimal due, should;
    /**
     * 0 means cash is the selected method when the screen opens.
     */
    private int payType = 0;
    /**
     * Stays null until a coupon is picked, and put() skips nulls, so VolumeID is then left out of
     * the request.
     */
    private String volumeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oldscreens_pay);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        chong = intent.getBooleanExtra("chong", false);
        memberMessage = intent.getParcelableExtra("memberMessage");
        tvTitle.setText(chong ? "会员充值结算" : "消费结算");
        tvTotalmoney.setText(intent.getStringExtra("totalPrice"));
        // The total is shown but locked; what is collected comes from should instead.
        tvTotalmoney.setEnabled(false);
        // 充值时 DiscountPrice 是赠送金额，实付就是充值金额
        should = due = money(chong ? intent.getStringExtra("totalPrice") : intent.getStringExtra("DiscountPrice"));
        shouldPay.setText(should.toPlainString());
        shouldPay.setEnabled(false);
        // Balance, points and coupon controls apply only to a member who is consuming. For a
        // recharge or a walk-in sale they are hidden, so the switches that yuePay and jifenPay
        // read can't be turned on there.
        boolean memberPay = memberMessage != null && !chong;
        for (View v : new View[]{yueRel, swYue, tvYuepay, moneyRel, jifenRel, swJifen, tvJifen, tvJifenpay, youhuirel, tvYouhuiJuan}) {
            v.setVisibility(memberPay ? View.VISIBLE : View.GONE);
        }
        if (memberPay) {
            tvYuepay.setText("可用余额：" + memberMessage.getMoney());
            tvJifen.setText("可用积分：" + memberMessage.getPoint());
        }
        // Both switches share one listener because either change shifts the split between balance,
        // points and remainder.
        CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                update();
            }
        };
        swYue.setOnCheckedChangeListener(listener);
        swJifen.setOnCheckedChangeListener(listener);
        nowPay.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Recomputes the change on every edit of the cash received.
            public void afterTextChanged(Editable s) {
                update();
            }
        });
        // Draws the initial state before any input.
        update();
    }

    /**
     * Parses amounts leniently. A null value throws on trim, and text such as "" or "12a" fails to
     * parse; both are RuntimeExceptions and yield zero. So an empty cash field counts as 0
     * received.
     */
    private static BigDecimal money(String value) {
        try {
            return new BigDecimal(value.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    /** 余额支付的部分：余额开关打开时为余额和应付中较小者 */
    private BigDecimal yuePay() {
        // A negative balance is clamped to zero first. Example: should 50 with balance 30 gives
        // 30, and with balance 80 gives 50.
        return swYue.isChecked() ? should.min(money(memberMessage.getMoney()).max(BigDecimal.ZERO)) : BigDecimal.ZERO;
    }

    /** 积分抵扣的部分（1 积分抵 1 元，不超过余额付后剩下的） */
    private BigDecimal jifenPay() {
        // Example: should 50 with 30 paid from balance and 100 points gives min(20, 100) = 20, so
        // nothing is left. With the balance switch off and 12 points, it gives min(50, 12) = 12.
        return swJifen.isChecked() ? should.subtract(yuePay()).min(money(memberMessage.getPoint()).max(BigDecimal.ZERO)) : BigDecimal.ZERO;
    }

    /**
     * What the selected method must cover. Example: should 50, balance part 30 and points part 12
     * leave 8.
     */
    private BigDecimal rest() {
        return should.subtract(yuePay()).subtract(jifenPay());
    }

    /**
     * Only redraws; it changes no amounts, so it can run after any change.
     */
    private void update() {
        tvJifenpay.setText(swJifen.isChecked() ? "积分抵扣：" + jifenPay().toPlainString() : "");
        // The password is asked for whenever balance or points are used, which matches the check
        // in pay().
        mimaRel.setVisibility(swYue.isChecked() || swJifen.isChecked() ? View.VISIBLE : View.GONE);
        passwordEt.setVisibility(mimaRel.getVisibility());
        // Cash input and change show only for cash with something left to pay. They hide once
        // balance and points cover everything.
        boolean cash = payType == 0 && rest().signum() > 0;
        for (View v : new View[]{shishouRel, nowPay, zhaolinRel, zhaolingPay}) v.setVisibility(cash ? View.VISIBLE : View.GONE);
        // The scan area uses the same rule for methods 2 and 3.
        saomiaoLin.setVisibility(payType >= 2 && rest().signum() > 0 ? View.VISIBLE : View.GONE);
        // Change is cash received minus rest, shown as 0.00 when it is not positive. Example: 100
        // received with rest 8 shows 92, and 5 received shows 0.00.
        BigDecimal change = money(nowPay.getText().toString()).subtract(rest());
        zhaolingPay.setText("找零：" + (change.signum() > 0 ? change.toPlainString() : "0.00"));
        RelativeLayout[] rels = {cashRel, unionRel, alipayRel, weixinRel};
        // Highlights the row of the selected method and clears the other three.
        for (int i = 0; i < rels.length; i++) rels[i].setBackgroundColor(i == payType ? Color.parseColor("#BBDEFB") : Color.TRANSPARENT);
        cbGu.setText((printGu ? "☑" : "☐") + "顾客联");
        cbShang.setText((printShang ? "☑" : "☐") + "商户联");
    }

    /**
     * Every branch falls through to update(), so toggles and method changes show at once.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.cb_gu:
                printGu = !printGu;
                break;
            case R.id.cb_shang:
                printShang = !printShang;
                break;
            case R.id.cash_rel:
                payType = 0;
                break;
            case R.id.union_rel:
                payType = 1;
                break;
            case R.id.alipay_rel:
                payType = 2;
                break;
            case R.id.weixin_rel:
                payType = 3;
                break;
            case R.id.youhuirel:
                // Opens the coupon picker with this card and the pre-coupon amount due, so a
                // coupon is always judged against due and never against an already reduced should.
                // The result returns under request 300.
                startActivityForResult(new Intent(this, CouponActivity.class)
                        .putExtra("card", memberMessage.getCardID()).putExtra("consumeAmount", due.doubleValue()), 300);
                break;
            case R.id.do_pay:
                pay();
                break;
        }
        update();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a confirmed pick with data. Each pick recomputes from due, so a second
        // coupon replaces the first and does not stack.
        if (requestCode == 300 && resultCode == RESULT_OK && data != null) {
            VolumeBean volume = (VolumeBean) data.getSerializableExtra("vol");
            volumeId = volume.getID();
            // Example: due 80 with a 100 coupon gives should 0, not -20.
            should = due.subtract(money(volume.getMoney())).max(BigDecimal.ZERO);
            shouldPay.setText(should.toPlainString());
            tvYouhuiJuan.setText("已使用优惠券");
            update();
        }
    }

    /**
     * Encrypts and adds a field but skips null values. Optional extras such as the card, coupon,
     * activity fields and lists are then absent from the request.
     */
    private void put(HashMap<String, String> map, String key, String value) {
        if (value != null) map.put(key, DESEncryption.encrypt(value));
    }

    /**
     * The amounts sent are the same helper results that the screen shows and the receipt prints.
     */
    private void pay() {
        // Cash received must cover rest. Example: rest 8 with 5 entered is refused, while rest 0
        // skips this check.
        if (payType == 0 && rest().signum() > 0 && money(nowPay.getText().toString()).compareTo(rest()) < 0) {
            showMsg("实收金额不足");
            return;
        }
        if ((swYue.isChecked() || swJifen.isChecked()) && TextUtils.isEmpty(passwordEt.getText().toString().trim())) {
            showMsg("请输入会员密码");
            return;
        }
        Intent intent = getIntent();
        HashMap<String, String> map = new HashMap<>();
        // CompCode goes out as is; the other fields pass through put(), which encrypts them.
        map.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
        put(map, "MasterAccount", NaKeApplication.getInstance().getLoginInfo().getAccountName());
        if (memberMessage != null) put(map, "CardID", memberMessage.getCardID());
        put(map, "TotalMoney", intent.getStringExtra("totalPrice"));
        // In recharge mode DiscountPrice carries the bonus amount and is sent as GiveMoney;
        // otherwise it is sent as the discount.
        put(map, chong ? "GiveMoney" : "DiscountMoney", intent.getStringExtra("DiscountPrice"));
        put(map, "GivePoint", intent.getStringExtra("Points"));
        put(map, "PayType", PAY_NAMES[payType]);
        put(map, "PayMoney", rest().toPlainString());
        put(map, "YueMoney", yuePay().toPlainString());
        put(map, "PointMoney", jifenPay().toPlainString());
        put(map, "PassWord", passwordEt.getText().toString().trim());
        put(map, "VolumeID", volumeId);
        put(map, "ActivityID", intent.getStringExtra("ActivityID"));
        put(map, "ActType", intent.getStringExtra("ActType"));
        put(map, "ActValue1", intent.getStringExtra("ActValue1"));
        put(map, "ActValue2", intent.getStringExtra("ActValue2"));
        put(map, "Remark", etRemark.getText().toString().trim());
        // A recharge sends the staff list as Staffs and a sale sends goods as Details. Both are
        // turned into JSON before encryption.
        Serializable list = chong ? intent.getSerializableExtra("staff") : intent.getSerializableExtra("goodDatas");
        if (list != null) put(map, chong ? "Staffs" : "Details", new Gson().toJson(list));
        if (chong) put(map, "IsCustomGive", "" + intent.getIntExtra("IsCustomGive", 0));
        // Picks the server action: recharge, type 6 as a count recharge, or any other type as a
        // goods sale.
        put(map, "do", chong ? HttpUrlConstant.MemRecharge : intent.getIntExtra("type", 0) == 6 ? HttpUrlConstant.RechargeCount : HttpUrlConstant.GoodsConsume);
        showProgress();
        new SmartClient(this).post(HttpUrlConstant.Interface(), map, new SmartCallback<Result>() {
            @Override
            public void onSuccess(int code, Result result) {
                dismissProgress();
                showMsg(chong ? "充值成功" : "结算成功");
                // Prints before finishing, while the switches and should still hold what was sent.
                if (printCb.isChecked()) print();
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

    /**
     * Builds one receipt text and sends it once per checked copy. The first failed send shows an
     * error and stops, so the merchant copy is skipped if the customer copy fails.
     */
    private void print() {
        StringBuilder text = new StringBuilder(chong ? "会员充值小票\n" : "消费小票\n");
        if (memberMessage != null) text.append("会员：").append(memberMessage.getCardName()).append("(").append(memberMessage.getCardID()).append(")\n");
        text.append("总额：").append(tvTotalmoney.getText()).append("\n应付：").append(should.toPlainString())
                .append("\n余额支付：").append(yuePay().toPlainString()).append("\n积分抵扣：").append(jifenPay().toPlainString())
                .append("\n").append(PAY_NAMES[payType]).append("：").append(rest().toPlainString()).append("\n\n");
        for (boolean copy : new boolean[]{printGu, printShang}) {
            if (copy && !BluetoothPrinter.getInstance().send(text.toString())) {
                showMsg("打印失败，请检查蓝牙打印机");
                return;
            }
        }
    }
}
