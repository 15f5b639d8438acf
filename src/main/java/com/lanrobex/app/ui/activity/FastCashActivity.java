/*
 * Runs a quick-checkout screen. The cashier types amounts on a keypad as a "+"-joined expression.
 * It is summed, discounted by the attached member's rate into totalPrice, and then matched against
 * activities; calcActivityCallBack writes the amount due into discountPrice. A member can be
 * attached by NFC card, swipe-card reader, QR scan, plate recognition, the search screen or the
 * launching intent, and every path ends in setMemberInfo. setMemberInfo checks expiry and lock
 * state, redraws the member panel, reloads activities and recomputes the total. Settling opens
 * payment with these values, and a successful payment result clears the screen.
 */
package com.lanrobex.app.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.bumptech.glide.Glide;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.lanrobex.app.common.app.CalcProductPrice;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.common.util.GeneralUtils;
import com.lanrobex.app.data.bean.MemDetailsBean;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.ActivityBean;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.LoginBean;
import com.lanrobex.app.net.http.response.MemCardBean;
import com.lanrobex.app.net.http.response.SysArgumentsBean;
import com.lanrobex.app.scan.car.PlateRecognizerActivity;
import com.lanrobex.app.ui.widget.SwipeLinearLayout;
import com.selsalor.app.common.util.CommonUtils;
import com.selsalor.app.common.util.OnNoDoubleClickListener;
import com.selsalor.modulebase.device.NfcManager;
import com.selsalor.modulebase.intf.OnEventListener;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;
import com.selsalor.shell.device.SwipeCardFactory;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 *     desc   : 快速收银
 * </pre>
 */
public class FastCashActivity extends BaseActivity {

    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ctiv_mem_header)
    AvatarImageView ctivMemHeader;
    @BindView(R.id.tv_mem_name_short)
    TextView tvMemNameShort;
    @BindView(R.id.tv_card_number)
    TextView tvCardNumber;
    @BindView(R.id.tv_mem_name)
    TextView tvMemName;
    @BindView(R.id.tv_mem_phone)
    TextView tvMemPhone;
    @BindView(R.id.activity_name)
    TextView tvActivityName;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(com.fn.sdk.R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_get_point)
    TextView tvGetPoint;
    @BindView(R.id.tv_times)
    TextView tvTimes;
    @BindView(R.id.hd_ray)
    RoundRelativeLayout hdRay;
    @BindView(R.id.tv_show_detail)
    TextView tvShowDetail;
    @BindView(R.id.tv_show_result)
    TextView tvShowResult;
    @BindView(R.id.tv_should_pay)
    TextView tvShouldPay;

    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.edit_rounlay)
    RoundLinearLayout editRounlay;

    @BindView(R.id.swipe_item)
    SwipeLinearLayout swipeItem;

    @BindView(R.id.edit_lay)
    LinearLayout editLay;

    @BindView(com.fn.sdk.R.id.text)
    RoundTextView text;

    /**
     * Keypad sum multiplied by the member's discount percent, or the plain sum when no member is
     * attached; this is the base for activity matching and point calculation.
     */
    private double totalPrice = 0;  //总价
    /**
     * Written only by calcActivityCallBack; settlement is allowed only while it is above zero, and
     * it is also sent to the offer chooser as ConsumeAmount.
     */
    private double discountPrice = 0;   //折后总价
    private double getMoney = 0;
    /**
     * Points the sale earns, as reported by the activity calculation; sent to payment as GetPoint.
     */
    private double getPoint = 0;
    /**
     * Activity amount reported by the activity calculation; sent to payment as ActivityAmount.
     */
    private double activityAmount = 0;

    /**
     * Set in iniview to no grouping and at most two fraction digits; used here only in log output.
     */
    private NumberFormat df = NumberFormat.getNumberInstance();
    private DecimalFormat dfs = new DecimalFormat("0.00");
    /**
     * Null means a walk-in sale. It is assigned only inside setMemberInfo, so expired or locked
     * members are never kept here.
     */
    private MemCardBean memberinfo = null;

    /**
     * Stays null when there is no login info; the checks at its use sites guard that case.
     */
    private SysArgumentsBean sysArgumentsBean;   //读取登陆是下载的配置信息

    /**
     * NFC卡管理器
     */
    private NfcManager nfcManager_ = null;

    /**
     * 磁条卡管理
     */
    private SwipeCardFactory swipeCardFactory = null;

    /******  活动相关的内容  ******/
    private List<ActivityBean> activityList = null;
    /**
     * Activities applied to this sale: rebuilt by valueChanged(false), replaced by the offer
     * chooser's result, and passed to both the chooser and payment.
     */
    private ArrayList<ActivityBean> selectedActList = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fastcash);
        ButterKnife.bind(this);
        // The adapter is set up here so onResume can enable foreground dispatch on it.
        nfcManager_ = new NfcManager();
        nfcManager_.initAdapter(this);

        // Shared swipe-card reader; its listener is attached per resume and detached on pause.
        swipeCardFactory = SwipeCardFactory.getInstance();
        iniview();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The M1 card type from the login info tells the NFC reader how to read the tag delivered
        // in this intent.
        int cardType = NewNakeApplication.getInstance().getLoginInfo().getM1Type();
        nfcManager_.readData(intent, cardType, new OnEventListener() {
            @Override
            public void onCardResultListener(boolean isRead, String cardNo, int cardType, String msg) {
                // Only a successful read with a non-empty card number starts a member lookup.
                if (isRead && !TextUtils.isEmpty(cardNo)) {
                    LogUtils.i(" 卡号: " + cardNo);
                    exactSearch(cardNo);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While this screen is in front, NFC tag intents are routed to it and arrive in
        // onNewIntent.
        nfcManager_.enableForegroundDispatch(this);

        // Registered on every resume because onPause clears it. A failed read restarts checking,
        // so the reader keeps polling until a card is read.
        swipeCardFactory.setOnCallBackListener(new OnEventListener() {
            @Override
            public void onCardResultListener(boolean isRead, String cardNo, int cardType, String msg) {
                if (isRead) {
                    LogUtils.v("  从实例回调到页面 的  " + cardNo);
                    exactSearch(cardNo);
                } else {
                    swipeCardFactory.startCheck();
                }
            }
        });
        swipeCardFactory.startCheck();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Undoes the resume setup so a card read while another screen is in front does not reach
        // this one.
        nfcManager_.disableForegroundDispatch(this);
        swipeCardFactory.setOnCallBackListener(null);
        swipeCardFactory.stopCheck();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The reader is detached again here in case onDestroy follows without a matching pause.
        nfcManager_ = null;
        swipeCardFactory.setOnCallBackListener(null);
        swipeCardFactory.stopCheck();
    }


    private void iniview() {
        View toolbar_view = initToolbar(toolbar);
        TextView title = (TextView) toolbar_view.findViewById(com.fn.sdk.R.id.title);
        LinearLayout right_lay_one = (LinearLayout) toolbar_view.findViewById(R.id.right_lay_one);
        ImageView right_img_one = (ImageView) toolbar_view.findViewById(R.id.right_img_one);
        LinearLayout right_lay_two = (LinearLayout) toolbar_view.findViewById(R.id.right_lay_two);
        ImageView right_img_two = (ImageView) toolbar_view.findViewById(R.id.right_img_two);

        // The plate-recognition button stays hidden unless the device can plate-scan and the
        // licensed module JSON contains the license-plate module key.
        right_lay_one.setVisibility(View.GONE);
        //判断 是否支持 车牌识别功能
        if (GeneralUtils.canUsePlateScan()) {
            LoginBean loginInfo = NewNakeApplication.getInstance().getLoginInfo();
            // 判断当前授权的 信息 是否支持
            if (loginInfo != null && loginInfo.getSoftModuleJson().contains("app.consume.licenseplate")) {
                right_lay_one.setVisibility(View.VISIBLE);
                right_img_one.setImageResource(R.drawable.icon_carmark);
            }
        }
        right_lay_two.setVisibility(View.VISIBLE);
        right_img_two.setImageResource(R.mipmap.sao);

        title.setText("快速收银");

        // Fixes the number format before any calculation can log with it.
        df.setGroupingUsed(false);
        df.setMaximumFractionDigits(2);

        LoginBean loginInfo = NewNakeApplication.getInstance().getLoginInfo();
        if (loginInfo != null) {
            sysArgumentsBean = loginInfo.getSysArguments();
        }

        // The launching intent may pass a member in "data"; it goes through the same expiry and
        // lock checks as any other source, and null simply shows the empty panel.
        setMemberInfo((MemCardBean) getIntent().getParcelableExtra("data"));

        //车牌识别功能
        right_lay_one.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The plate recognizer answers on request 1000, which is handled by
                // getMemByCarNum.
                startActivityForResult(new Intent(FastCashActivity.this, PlateRecognizerActivity.class).putExtra("title", "快速收银"), 1000);
            }
        });
        //扫码功能
        right_lay_two.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The camera permission is requested first; the QR scanner opens on request 205
                // only when it is granted.
                RxPermissions rxPermissions = new RxPermissions(FastCashActivity.this);
                rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            Intent qrcode_intent = new Intent(FastCashActivity.this, FullScreenScanActivity.class);
                            qrcode_intent.putExtra("barcode", false);
                            startActivityForResult(qrcode_intent, 205);
                        } else {
                            Toast.makeText(FastCashActivity.this, "权限授权失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });

        // The chooser gets the current due amount and member, plus the current selection when
        // there is one, and answers on request 202.
        hdRay.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Intent inent_del = new Intent(FastCashActivity.this, ChooseOfferActivity.class);
                inent_del.putExtra("ConsumeAmount", discountPrice);
                if (memberinfo != null) {
                    inent_del.putExtra("memberId", memberinfo.getId());
                    inent_del.putExtra("IsDaughterCard", memberinfo.getIsDaughterCard());
                }
                if (selectedActList.size() > 0) {
                    inent_del.putParcelableArrayListExtra("ActivityList", selectedActList);
                }
                startActivityForResult(inent_del, 202);
            }
        });
    }


    /**
     * 计算金额前 检查输入是否正确、
     *
     * @param input
     * @param view
     */
    private void calculatePrice(String input, View view) {

        //先判断输入 是否合法
        int posDot = input.lastIndexOf(".");
        // Both positions are taken in the current expression, before the pressed digit is
        // appended.
        int posJia = input.lastIndexOf("+");

        // With no dot, or a trailing "+", the digit starts or continues a whole number, so no
        // decimal limit applies.
        if (posDot == -1 || input.endsWith("+")) {
            LogUtils.v(" 没有找到  ");
        } else {
            int spac = input.length() - posDot;
            // The dot belongs to the last number only when no "+" follows it. For example,
            // "1.25+3" has posJia 5 > posDot 1, so the digit is allowed.
            if (posJia < posDot) {
                LogUtils.v("  相差位置 ： " + spac);
                // Caps the last number at two decimals. "12.34" gives spac 5-2=3, so a further
                // digit is refused; "12.3" gives spac 2, so "12.35" is allowed. A null view
                // (recalculation from setMemberInfo) is never refused.
                if (spac > 2 && view != null) {
                    LogUtils.v("  小数位数只能是两位");
                    return;
                }
            } else {
                LogUtils.d("  ----here  ");
            }
        }

        // Only a keypad press appends its label; with a null view the existing expression is just
        // recalculated, for example after the member's discount changes.
        if (view != null) {
            TextView textView = (TextView) view;
            String temp = (input + textView.getText().toString().trim());
            LogUtils.d(" value :  " + input + textView.getText());
            LogUtils.v("  str:  " + input + "   temp: " + temp);
            input = temp;
        }


        calculate(input);

    }


    @OnClick({R.id.ba_text, R.id.ling_text, R.id.returntozero_text, R.id.edit,
            R.id.del_ray, R.id.er_text, R.id.san_text, R.id.si_text, R.id.wu_text, R.id.liu_text,
            R.id.qi_text, R.id.jia_ray, R.id.del, R.id.yi_text, R.id.jiu_text,
            R.id.rtv_settle_accounts, R.id.dian_text})
    public void onViewClicked(View view) {
        //输入的上一步
        String last = tvShowDetail.getText().toString().trim();

        LogUtils.v("  输入前的内容  " + last);

        // The expression on screen (last) is the state every key works from; each key either
        // appends to it, trims it or clears it.
        switch (view.getId()) {
            case R.id.yi_text:
            case R.id.er_text:
            case R.id.san_text:
            case R.id.si_text:
            case R.id.wu_text:
            case R.id.liu_text:
            case R.id.qi_text:
            case R.id.ba_text:
            case R.id.jiu_text:
            case R.id.ling_text:
                // Digits go through calculatePrice, which enforces the two-decimal limit before
                // appending.
                calculatePrice(last, view);
                break;

            // A dot is refused on an empty expression, right after "+", or right after another
            // dot.
            case R.id.dian_text:
                if (TextUtils.isEmpty(last)) {
                    ToastUtil.show("输入错误");
                    return;
                } else if (last.endsWith("+")) {
                    ToastUtil.show("输入错误");
                    return;
                } else if (last.endsWith(".")) {
                    ToastUtil.show("输入错误");
                    return;
                } else {
                    //验证前输入是否合法
                    int posJia = last.lastIndexOf("+");
                    if (posJia == -1 || posJia == last.length()) {
                        // A number with no "+" before it: "5.2" has posDot 1 and length 3, so
                        // 3-1=2 and the second dot is refused.
                        int posDot = last.indexOf(".");
                        if (posDot != -1) {
                            //表示输入的是属于 小数
                            if (last.length() - posDot >= 2) {
                                LogUtils.v(" 两位小数不能再输入小数点了  ");
                                return;
                            }
                        }
                    } else {
                        //否则 就是说前面包含  + 号的计算公式
                        String after = last.substring(posJia + 1, last.length());
                        LogUtils.v(" 最后一个数字为多少:  " + after);
                        LogUtils.v("   " + after.length() + "   posDot:" + posJia);
                        // Same test applied to the text after the last "+": "3+1.5" gives after
                        // "1.5", and 3-1=2 refuses the dot.
                        int posDot = after.indexOf(".");
                        if (posDot != -1) {
                            int i = after.length() - posDot;
                            if (i >= 2) {
                                LogUtils.v(" 两位小数不能再输入小数点了  ");
                                return;
                            }
                        }
                    }
                }
                // The dot is appended and the whole expression goes through calculate, which
                // stores it only if every part passes validation.
                TextView textView = (TextView) view;
                LogUtils.d(" value :  " + last + textView.getText());
                String temp1 = (last + textView.getText().toString().trim());
                LogUtils.v("  str:  " + last + "   temp1: " + temp1);
                calculate(temp1);
                break;

            case R.id.jia_ray:
                if (TextUtils.isEmpty(last)) {
                    ToastUtil.show(this, "输入格式错误");
                    return;
                } else {
                    // "+" is only appended; the totals keep the previous sum until a digit
                    // follows. Pressing "+" twice makes "12++", and the next digit is rejected by
                    // calculate because of the empty part.
                    tvShowDetail.setText(last + "+");
                }
                break;

            case R.id.del_ray:
                if (last != null && !"".equals(last)) {
                    // The shortened text is shown before recalculation. When nothing is left, the
                    // totals are zeroed and activities are matched again against a zero total.
                    tvShowDetail.setText(last.substring(0, last.length() - 1));
                    String str = tvShowDetail.getText().toString().trim();
                    if (!TextUtils.isEmpty(str)) {
                        calculate(str);
                    } else {
                        totalPrice = 0;
                        discountPrice = 0;
                        tvShowResult.setText("0");
                        tvShouldPay.setText("0");
                        valueChanged(false);
                    }
                }
                break;

            case R.id.returntozero_text:
                // Clears the expression and both totals, then matches activities again against
                // zero so the due amount resets through the callback.
                tvShowDetail.setText("");
                tvShowResult.setText("0");
                totalPrice = 0;
                discountPrice = 0;
                tvShouldPay.setText("0");
                valueChanged(false);
                break;

            case R.id.edit:
                // The member search screen opens only when manual card entry is allowed (flag 0);
                // it includes daughter cards and answers on request 201 with a shared-element
                // transition on editRounlay.
                if (sysArgumentsBean != null && sysArgumentsBean.getIsForbidInputCardID() == 0) {
                    Intent rent_edit = new Intent(FastCashActivity.this, SearchVipActivity.class);
                    rent_edit.putExtra("SearchType", 0);
                    rent_edit.putExtra("IsSearchDaughterCard", 1);
                    startActivityForResult(rent_edit, 201, ActivityOptionsCompat.makeSceneTransitionAnimation(this, editRounlay, "input").toBundle());
                }
                break;
            case R.id.del:
                // Detaches the member; setMemberInfo(null) then recalculates the expression
                // without the discount.
                setMemberInfo(null);
                break;

            case R.id.rtv_settle_accounts:
                //此处 判断是否 可以继续支付
                if (discountPrice > 0) {
                    // Walk-in sales are refused when the DisableSankeConsume setting is 1.
                    if (memberinfo == null && NewNakeApplication.getInstance().getLoginInfo() != null && NewNakeApplication.getInstance().getLoginInfo().getSysArguments() != null && NewNakeApplication.getInstance().getLoginInfo().getSysArguments().getDisableSankeConsume() == 1) {
                        ToastUtil.show("请选择会员");
                        return;
                    }

                    // TotalMoney is the raw keypad sum shown on screen, before the member
                    // discount; DiscountMoney is the amount due.
                    double money = Double.valueOf(tvShowResult.getText().toString());
                    // The payment screen answers on request 203, and a successful payment clears
                    // the screen.
                    startActivityForResult(new Intent(this, PaymentActivity.class).putExtra("ConsumeType", 0).putExtra("MemberInfo", memberinfo).putExtra("TotalMoney", money).putExtra("DiscountMoney", discountPrice).putExtra("GetPoint", getPoint).putExtra("ActivityAmount", activityAmount).putParcelableArrayListExtra("ActivityList", selectedActList), 203);
                } else {
                    ToastUtil.show("快速消费支付金额为0，无法支付");
                }
                break;
        }
    }


    /**
     * 支付成功后的 操作
     */
    private void clearData() {
        // With IsReservedMember set to 1, the same member is looked up again by the daughter-card
        // ID for daughter cards, or the card ID otherwise, so the panel reloads fresh data. The
        // lookup is asynchronous, so the panel is cleared first.
        if (memberinfo != null && sysArgumentsBean != null && sysArgumentsBean.getIsReservedMember() == 1) {
            String cardid;
            if (memberinfo.getIsDaughterCard() == 1) {
                cardid = memberinfo.getDauCardID();
            } else {
                cardid = memberinfo.getCardID();
            }
            setMemberInfo(null);
            exactSearch(cardid);
        } else {
            setMemberInfo(null);
        }
        // The sale fields are zeroed after the member reset, which has already run its
        // recalculation on the old expression.
        tvShowDetail.setText("");
        tvShowResult.setText("0");
        tvShouldPay.setText("0");
        tvGetPoint.setText("0");
        totalPrice = 0;
        discountPrice = 0;
        getMoney = 0;
        getPoint = 0;
        activityAmount = 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results returned with RESULT_OK are handled; a cancelled screen leaves the sale
        // unchanged.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 201:
                    // The member chosen on the search screen comes back in "data".
                    setMemberInfo((MemCardBean) data.getParcelableExtra("data"));
                    break;
                case 202:
                    if (data != null) {
                        String actnames = "";
                        // The chooser's list replaces the current selection completely; an empty
                        // or missing list leaves no activities selected.
                        selectedActList.clear();
                        ArrayList<ActivityBean> list = data.getParcelableArrayListExtra("ActivityList");
                        if (list != null) {
                            selectedActList.addAll(data.getParcelableArrayListExtra("ActivityList"));
                        }
                        if (selectedActList.size() > 0) {
                            boolean isFirst = false;
                            // Builds a comma-separated name list: the flag is false only for the
                            // first entry, so commas go between names.
                            for (ActivityBean actbean : selectedActList) {
                                if (isFirst) {
                                    actnames += ",";
                                } else {
                                    isFirst = true;
                                }
                                actnames += actbean.getActName();
                            }
                            tvActivityName.setText(actnames);
                            // true keeps the chooser's selection instead of auto-matching; only
                            // the due amount and points are recalculated.
                            valueChanged(true);
                        } else {
                            tvActivityName.setText("");
                            valueChanged(true);
                        }
                    }
                    break;
                case 203:   //支付
                    // Payment finished, so the sale and member are reset.
                    clearData();
                    break;
                case 205:
                    if (data != null) {
                        String resultString = data.getStringExtra("scan_result");
                        LogUtils.v("  扫描结果 : " + resultString);
                        // The scanned QR content is used directly as a card number for the member
                        // lookup.
                        exactSearch(resultString);
                    }
                    break;

                case 1000: {
                    if (data != null) {
                        LogUtils.i("   扫码 查会员信息   ");
                        String car_number = data.getStringExtra("result");
                        // The recognized plate number is used to look up the member.
                        getMemByCarNum(car_number);
                    }
                    break;
                }
            }
        }
    }


    /**
     * 精准查询
     *
     * @param cardNumber
     */
    private void exactSearch(String cardNumber) {
        // An empty card number starts no lookup.
        if (!TextUtils.isEmpty(cardNumber)) {
            super.searchMember(true, false, cardNumber, false, new SearchMemberCallBack() {
                @Override
                public void setSearchMember(MemCardBean memberinfo, MemDetailsBean memdetails, String message) {
                    // A failed lookup shows the server message or a default text, then
                    // setMemberInfo(null) clears the panel.
                    if (memberinfo == null) {
                        ToastUtil.show(message == null ? "未找到会员信息" : message);
                    }
                    setMemberInfo(memberinfo);
                }
            });
        }
    }

    private void getMemByCarNum(String car_number) {
        Map<String, String> paramrs = new HashMap<>();
        // IsSearchDaughterCard "1" lets daughter cards match the plate as well.
        paramrs.put("PlateNumber", car_number);
        paramrs.put("IsSearchDaughterCard", "1");
        NetClient.postJsonAsyn("GetMemByPlateNumber", paramrs, new NetClient.ResultCallback<BaseResult<List<MemCardBean>, String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<List<MemCardBean>, String, String> response) {
                // When several members come back, only the first one is attached.
                if (response != null && response.getData() != null && response.getData().size() > 0) {
                    setMemberInfo(response.getData().get(0));
                } else {
                    ToastUtil.show("未查询到会员信息");
                    setMemberInfo(null);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                // A failed request also detaches any member shown before.
                setMemberInfo(null);
                ToastUtil.show(message);
            }
        });
    }


    private void setMemberInfo(MemCardBean memberinfo1) {
        // Assigned first and then validated: an expired pass date or State 1 (locked) turns the
        // member back into null, so a rejected member behaves like a walk-in.
        this.memberinfo = memberinfo1;
        if (this.memberinfo != null) {

            //判读 是否已经过期  判读 是否被锁
            if (CommonUtils.checkExpired(String.valueOf(this.memberinfo.getPassDate()))) {
                ToastUtil.show("会员已过期!");
                this.memberinfo = null;
            } else if (this.memberinfo.getState() == 1) {
                ToastUtil.show("会员已锁定!");
                this.memberinfo = null;
            }
        }

        if (this.memberinfo == null) {
            swipeItem.setVisibility(View.GONE);
            editRounlay.setVisibility(View.VISIBLE);

            // The panel is reset to its empty state, with the entry box shown and the member card
            // hidden.
            swipeItem.scrollAuto(1);

            ctivMemHeader.setImageResource(R.mipmap.header_default);
            tvMemNameShort.setText("");
            tvMemName.setText("");
            tvMemPhone.setText("");
            tvCardNumber.setText("");

            tvPoint.setText("");
            tvMoney.setText("");
            tvTimes.setText("");

        } else {
            editRounlay.setVisibility(View.GONE);
            swipeItem.setVisibility(View.VISIBLE);

            if (TextUtils.isEmpty(memberinfo.getAvatar())) {
                ctivMemHeader.setImageResource(R.mipmap.header_default);
                String str;
                if (this.memberinfo.getIsDaughterCard() == 1) {
                    str = memberinfo.getDauCardName();
                } else {
                    str = memberinfo.getCardName();
                }
                // Without an avatar the badge shows the name: names of three or more characters
                // keep only the last two, so "ABC" becomes "BC"; shorter names stay whole.
                String charA = str;
                if (str.length() >= 3) {
                    charA = str.substring(str.length() - 2, str.length());
                }
                tvMemNameShort.setText(charA);
            } else {
                // The avatar path is relative and is prefixed with the application's image address
                // before Glide loads it.
                String url = NewNakeApplication.ImageAddr + memberinfo.getAvatar();
                Glide.with(this).load(url).into(ctivMemHeader);
                tvMemNameShort.setText("");
            }

            //判断 是否属于 子卡
            if (this.memberinfo.getIsDaughterCard() == 1) {
                tvMemName.setText(this.memberinfo.getDauCardName());
                text.setText("子卡号");
                tvCardNumber.setText(this.memberinfo.getDauCardID());
                tvMemPhone.setText("主卡号 " + this.memberinfo.getCardID());
                tvTimes.setText("余额 ¥" + CommonUtils.deletePoopZero(CommonUtils.doubleHalfUpStr(this.memberinfo.getMoney(), 2)));

                if (this.memberinfo.getIsLimitQuota() == 0) {
                    tvMoney.setText("可用额度：不限额度");
                } else {
                    tvMoney.setText("可用额度 ¥" + CommonUtils.deletePoopZero(CommonUtils.doubleHalfUpStr(this.memberinfo.getSurplusQuota(), 2)));
                }

                if (this.memberinfo.getSingleQuota() == 0) {
                    tvPoint.setText("单笔限额：不限额度");
                } else {
                    tvPoint.setText("单笔限额 ¥" + CommonUtils.deletePoopZero(CommonUtils.doubleHalfUpStr(this.memberinfo.getSingleQuota(), 2)));
                }
            } else { //属于主卡
                text.setText("卡号");

                tvMemName.setText(this.memberinfo.getCardName());
                tvCardNumber.setText(this.memberinfo.getCardID());
                tvMemPhone.setText(this.memberinfo.getMobile());
                // Points are shown with three decimals, and the balance with two.
                tvPoint.setText("积分 " + CommonUtils.deletePoopZero(CommonUtils.doubleHalfUpStr(this.memberinfo.getPoint(), 3)));
                tvMoney.setText("余额 ¥" + CommonUtils.deletePoopZero(CommonUtils.doubleHalfUpStr(this.memberinfo.getMoney(), 2)));
                tvTimes.setText("次数 " + this.memberinfo.getRemainingCount());
            }
        }

        // Activities depend on the member, so the selection is cleared and the list reloaded.
        // Until the fetch returns, matching runs with a null list.
        selectedActList.clear();
        tvActivityName.setText("");
        activityList = null;
        valueChanged(false);
        getActivityList();
        // Recalculates the existing expression with no key, so the new member's discount applies
        // without appending anything.
        if (!TextUtils.isEmpty(tvShowDetail.getText().toString().trim())) {
            calculatePrice(tvShowDetail.getText().toString().trim(), null);
        }
    }

    private void calculate(String dis) {
        String str = dis;
        // Each part between "+" signs must be non-empty and must not start with "."; for example,
        // "12.5+7" sums to 19.5.
        String[] split = str.split("\\+");
        double res = 0;
        for (int x = 0; x < split.length; x++) {
            if (TextUtils.isEmpty(split[x])) {
                LogUtils.w(" 空的 ");
                ToastUtil.show(this, "输入格式错误");
                return;
            }
            if (split[x].startsWith(".")) {
                ToastUtil.show(this, "输入格式错误");
                return;
            }
            res = CommonUtils.doubleSum(res, CommonUtils.getDoubleValue(split[x]));
        }
        LogUtils.d("  org :" + str);
        // The expression is stored only after every part has passed validation, so a rejected key
        // press leaves the previous text.
        tvShowDetail.setText(str);
        LogUtils.v("详细 长度: " + tvShowDetail.getText().length());
        LogUtils.d("  " + df.format(res) + "   " + dfs.format(res));

        // Above 1,000,000 the expression stays shown, but the result, totalPrice and activities
        // keep their previous values.
        if (res > 1000000) {
            ToastUtil.show("输入长度超过限制");
            return;
        }

        // The sum is formatted to two decimals and passed through deletePoopZero before display.
        tvShowResult.setText(CommonUtils.deletePoopZero(String.format("%.2f", res)));
        // Members get their discount percent applied through doubleMulti with a scale of 2;
        // walk-ins keep the raw sum.
        totalPrice = memberinfo != null ? CommonUtils.doubleMulti(res, memberinfo.getDiscountPercent(), 2) : res;
        valueChanged(false);
    }


    private void valueChanged(boolean isCtrlAct) {
        // false recomputes the selection from totalPrice and member presence; true keeps the
        // current selection.
        if (!isCtrlAct) {
            selectedActList.clear();
            List<ActivityBean> matchedActivity = CalcProductPrice.getMatchedActivity(totalPrice, activityList, memberinfo != null);
            if (null != matchedActivity && matchedActivity.size() > 0) {
                // Every matched activity is selected, and their names are joined with commas; with
                // no match the label prompts the user to choose.
                if (matchedActivity.size() == 1) {
                    tvActivityName.setText(matchedActivity.get(0).getActName());
                    selectedActList.add(matchedActivity.get(0));
                } else {
                    StringBuilder acts = new StringBuilder();
                    for (int i = 0; i < matchedActivity.size(); i++) {
                        selectedActList.add(matchedActivity.get(i));
                        acts.append(matchedActivity.get(i).getActName());
                        if (i != matchedActivity.size() - 1) {
                            acts.append(",");
                        }
                    }
                    tvActivityName.setText(acts.toString());
                }
            } else {
                tvActivityName.setText("请选择");
            }
        }

        double point = 0;
        double percent = 0;
        // Points are totalPrice times the member's point percent; walk-ins use zero for both.
        if (null != memberinfo) {
            percent = memberinfo.getPointPercent();
            point = CommonUtils.doubleMulti(totalPrice, percent);
        }
        NewNakeApplication.getInstance().getLoginInfo();
        // The activity calculation gets the selection, total, points, member flag, point percent
        // and settings; its results come back through calcActivityCallBack.
        CalcProductPrice.calcActivity(selectedActList, null, totalPrice, point, 0.00, null != memberinfo, percent, true, sysArgumentsBean, calcActivityCallBack);
    }

    //设置金额相关参数
    CalcProductPrice.OnCallBack calcActivityCallBack = new CalcProductPrice.OnCallBack() {
        @Override
        public void setCalcedPrice(boolean isUse, double actMoney, double pointMoney, double menPercent, double result, double getPointNum, String resultPrice, String getPointStr, double overMoney) {
            // result becomes the amount due that settlement checks; the display strings come back
            // already formatted.
            discountPrice = result;
            tvShouldPay.setText(resultPrice);
            tvGetPoint.setText(getPointStr);
            // pointMoney, getPointNum and actMoney are kept for the payment intent.
            getMoney = pointMoney;
            getPoint = getPointNum;
            activityAmount = actMoney;
        }
    };

    /**
     * 获取活动列表
     */
    public void getActivityList() {
        Map<String, String> paramrs = new HashMap<>();
        // MemID stays blank for walk-ins; members also send their daughter-card flag.
        paramrs.put("ActType", "1");
        paramrs.put("MemID", "");
        if (memberinfo != null) {
            paramrs.put("MemID", memberinfo.getId());
            paramrs.put("IsDaughterCard", "" + memberinfo.getIsDaughterCard());
        }
        NetClient.postJsonAsyn("BindActivityListSelect", paramrs, new NetClient.ResultCallback<BaseResult<List<ActivityBean>, String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<List<ActivityBean>, String, String> response) {
                LogUtils.d("  成功了 ");
                // When the list arrives, matching runs again with the current total, which
                // replaces any selection made on the chooser in the meantime.
                activityList = response.getData();
                valueChanged(false);
            }

            @Override
            public void onFailure(int code, String message) {
                // On failure activityList stays null, so no activities can match.
                ToastUtil.show(message);
            }
        });
    }
}
