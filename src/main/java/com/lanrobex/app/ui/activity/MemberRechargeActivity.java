/*
 * Runs the member recharge screen: an operator picks a member, types a recharge amount, and is
 * sent on to payment with the bonus money, bonus points and promotional activities that apply. A
 * member can come from the launching intent, the search screen, a QR scan, an NFC tag or the card
 * swiper, and every path ends in setMemberInfo. setMemberInfo resets the activity selection and
 * calls getActivityList, whose response stores activityList and runs valueChanged. valueChanged
 * matches activities against totalPrice and fills the bonus fields. The fields shared across these
 * steps are memberinfo, totalPrice, getMoney, getPoint, actGetMoney and selectedActList, and the
 * confirm button sends them all to PaymentActivity.
 */
package com.lanrobex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.lanrobex.app.data.bean.MemDetailsBean;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.ActivityBean;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.LoginBean;
import com.lanrobex.app.net.http.response.MemCardBean;
import com.lanrobex.app.net.http.response.SysArgumentsBean;
import com.lanrobex.app.ui.widget.SwipeLinearLayout;
import com.selsalor.app.common.util.CommonUtils;
import com.selsalor.modulebase.device.NfcManager;
import com.selsalor.modulebase.intf.OnEventListener;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;
import com.selsalor.shell.device.SwipeCardFactory;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类名：会员充值
 */
public class MemberRechargeActivity extends BaseActivity {

    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.slide_itemView)
    RelativeLayout slideItemView;
    @BindView(R.id.edit_rounlay)
    RoundLinearLayout editRounlay;      //输入框整体区域
    @BindView(R.id.edit_lay)
    LinearLayout editLay;
    /**
     * Clicking this opens the member search screen, but only when card ID input is not forbidden.
     */
    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.ctiv_mem_header)
    AvatarImageView ctivMemHeader;
    @BindView(R.id.tv_mem_name_short)
    TextView tvMemNameShort;
    @BindView(R.id.tv_mem_name)
    TextView tvMemName;
    /**
     * Clicking this clears the selected member through setMemberInfo(null).
     */
    @BindView(R.id.del)
    TextView del;
    @BindView(R.id.tv_card_number)
    TextView tvCardNumber;
    @BindView(R.id.tv_mem_phone)
    TextView tvMemPhone;

    @BindView(R.id.genderqj)
    ImageView genderqj;
    /**
     * Shows the comma-joined names of the selected activities, or the "请选择" prompt when automatic
     * matching finds none.
     */
    @BindView(R.id.gender)
    TextView gender;
    @BindView(R.id.promotions_ray)
    RoundRelativeLayout promotionsRay;

    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_times)
    TextView tvTimes;
    @BindView(com.fn.sdk.R.id.tv_money)
    TextView tvMoney;

    @BindView(R.id.et_input_money)
    EditText etInputMoney;

    /**
     * Bonus money field, which is disabled unless IsAllowGiveWayMoney is 1. Its watcher parses the
     * text into getMoney, so any setText here also updates getMoney.
     */
    @BindView(R.id.et_givemoney)
    EditText etGivemoney;
    /**
     * Shows getPoint with two decimals, or "0" when no qualifying activity gives points.
     */
    @BindView(R.id.tv_givepoint)
    TextView tvGivepoint;

    /**
     * Shows the recharge amount plus the bonus money with two decimals; for example, 100 plus 20
     * shows "120.00".
     */
    @BindView(R.id.tv_totalmoney)
    TextView tvTotalmoney;

    @BindView(R.id.confirm_recharge_btn)
    RoundTextView confirm_recharge_btn;

    /**
     * Activities returned by the server for the current member. It is null until a response
     * arrives, and it is set back to null whenever the member changes.
     */
    private List<ActivityBean> activityList;  //本次活动
    private SysArgumentsBean sysArguments;

    /**
     * Copied from the system arguments at creation; only the value 1 makes the bonus money field
     * editable.
     */
    private int IsModify; //修改赠送金额

    /**
     * The selected member, or null when none is selected; confirm and activity selection refuse to
     * proceed without one.
     */
    private MemCardBean memberinfo;

    /**
     * Parsed from the amount field; it is 0 when that text is empty or cannot be parsed.
     */
    private double totalPrice;     //充值消费 总金额

    /**
     * Bonus money sent to payment. valueChanged computes it, and the bonus field watcher then
     * re-reads it from the displayed text.
     */
    private double getMoney;
    /**
     * Bonus points sent to payment; only valueChanged sets them.
     */
    private double getPoint;

    /**
     * The bonus money exactly as valueChanged computed it, kept so that confirm can tell whether
     * the operator edited it.
     */
    private double actGetMoney;    //最初计算的赠送金额

    @BindView(com.fn.sdk.R.id.text)
    RoundTextView text;

    @BindView(R.id.swipe_item)
    SwipeLinearLayout swipeItem;

    private NfcManager nfcManager_ = null;
    private SwipeCardFactory swipeCardFactory = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memberrecharge);
        // Must run before any bound view is used, or those fields would still be null.
        ButterKnife.bind(this);
        nfcManager_ = new NfcManager();
        nfcManager_.initAdapter(this);
        swipeCardFactory = SwipeCardFactory.getInstance();
        View v = initToolbar(toolbar);

         /*扫码图标*/
        LinearLayout right_lay_two = (LinearLayout) v.findViewById(R.id.right_lay_two);
        right_lay_two.setVisibility(View.VISIBLE);
        ImageView right_img_two = (ImageView) v.findViewById(R.id.right_img_two);
        right_img_two.setImageResource(R.mipmap.sao);
        TextView title = (TextView) v.findViewById(com.fn.sdk.R.id.title);
        title.setText("会员充值");

        // Disabled by default; the block below enables it only when system arguments allow editing
        // the bonus.
        etGivemoney.setEnabled(false);

        LoginBean loginInfo = NewNakeApplication.getInstance().getLoginInfo();

        if (loginInfo != null) {
            sysArguments = loginInfo.getSysArguments();
            //是否可以修改赠送金额
            if (sysArguments != null) {
                IsModify = sysArguments.getIsAllowGiveWayMoney();
                // The custom filter caps the field at two decimals and LengthFilter(7) caps the
                // whole text at seven characters, such as "1234.56".
                if (IsModify == 1) {
                    etGivemoney.setEnabled(true);
                    //限制输入框金额的最大长度和小数点位数
                    etGivemoney.setFilters(new InputFilter[]{lengthFilter, new InputFilter.LengthFilter(7)});
                }
            }
        }


        // A member handed over by the caller is preselected. setMemberInfo then issues its own
        // activity request for that member.
        MemCardBean memCardBean = getIntent().getParcelableExtra("data");
        if (memCardBean != null) {
            setMemberInfo(memCardBean);
        }

        // Loads activities for the current member id, or for an empty id when no member is
        // selected.
        getActivityList();


        //扫描
        MemberRechargeActivity activity = this;

        // Camera permission is requested on each click; only when it is granted does the scanner
        // open.
        right_lay_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //相机权限受保护，显示扫描二维码界面的时候必须确保权限允许
                RxPermissions rxPermissions = new RxPermissions(activity);
                rxPermissions.request("android.permission.CAMERA")
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (!granted) {
                                    Toast.makeText(activity, "权限授权失败", Toast.LENGTH_SHORT).show();
                                } else {
                                    Intent intent = new Intent(activity, FullScreenScanActivity.class);
                                    // The scan result comes back through onActivityResult under
                                    // request code 205.
                                    startActivityForResult(intent, 205);
                                }
                            }
                        });
            }
        });
        //删除
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setMemberInfo(null);
            }
        });

        etInputMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reset first so that empty or unparseable text, such as a lone ".", counts as
                // zero.
                totalPrice = 0;
                String string = charSequence.toString();
                if (!TextUtils.isEmpty(string)) {
                    try {
                        totalPrice = Double.valueOf(string);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                // Without a member nothing is recalculated. Otherwise valueChanged(false)
                // re-matches activities, which replaces any selection made by hand.
                if (memberinfo != null) {
                    valueChanged(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        etGivemoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // getMoney stays 0 unless the recharge amount is at least one cent and the text
                // parses. An amount of 0.004 rounds to 0 cents, so the bonus is then ignored.
                getMoney = 0;
                if (Math.round(totalPrice * 100) > 0 && !TextUtils.isEmpty(editable.toString())) {
                    try {
                        getMoney = Double.parseDouble(editable.toString());
                    } catch (Exception w) {
                    }

                }

                //充值金额与赠送金额合计
                tvTotalmoney.setText(String.format("%.2f", totalPrice + getMoney));
            }
        });


    }

    /**
     * 限制输入框金额的最大长度和小数点位数
     */
    private InputFilter lengthFilter = new InputFilter() {
        // Keeps at most two decimal digits by looking at the text the field would hold after the
        // input. Digits beyond the second decimal are cut from the end of the input. Returning null
        // accepts the input unchanged.
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                   int dstart, int dend) {

            // 删除等特殊字符，直接返回
            if ("".equals(source.toString())) {
                // A deletion arrives as an empty source, and returning null keeps it unchanged.
                return null;
            }
            // Builds the text the field would hold after the edit. For example, typing "5" at the
            // end of "12.34" gives "12.345", and pasting "5.678" into an empty field gives
            // "5.678".
            String dValue = dest.toString().substring(0, dstart) + source.subSequence(start, end) + dest.toString().substring(dend);
            String[] splitArray = dValue.split("\\.");
            if (splitArray.length > 1) {
                String dotValue = splitArray[1];
                int diff = dotValue.length() - 2;
                if (diff > 0) {
                    // Cuts the excess digits from the end of the input. "12.345" loses one digit,
                    // so the typed "5" becomes empty and is rejected, while the pasted "5.678"
                    // becomes "5.67". Math.max stops the end index from falling below start.
                    return source.subSequence(start, Math.max(start, end - diff));
                }
            }
            return null;
        }
    };

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //读 Android NFC
        LoginBean loginInfo = NewNakeApplication.getInstance().getLoginInfo();
        // The card type from the login info tells readData how to read the tag.
        int m1Type = loginInfo.getM1Type();
        // NFC tags reach this activity as new intents because foreground dispatch is enabled in
        // onResume.
        nfcManager_.readData(intent, m1Type, new OnEventListener() {
            @Override
            public void onCardResultListener(boolean success, String readNo, int readType, String message) {
                // Only a successful read with a non-empty card number starts a member search.
                if (success && !TextUtils.isEmpty(readNo)) {
                    LogUtils.i(" 卡号: " + readNo);
                    exactSearch(readNo);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Foreground dispatch is active only between onResume and onPause, while this screen is in
        // front.
        nfcManager_.enableForegroundDispatch(this);

        // The swiper callback is registered on each resume and cleared on pause. A failed read
        // restarts the check so the swiper keeps polling.
        swipeCardFactory.setOnCallBackListener(new OnEventListener() {
            @Override
            public void onCardResultListener(boolean success, String readNo, int readType, String message) {
                if (success) {
                    LogUtils.v("  从实例回调到页面 的  " + readNo);
                    exactSearch(readNo);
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
        nfcManager_.disableForegroundDispatch(this);
        // Detaches the callback before stopping, so a late read can no longer reach this paused
        // screen.
        swipeCardFactory.setOnCallBackListener(null);
        swipeCardFactory.stopCheck();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        nfcManager_ = null;
        swipeCardFactory.setOnCallBackListener(null);
        swipeCardFactory.stopCheck();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Only RESULT_OK results are handled; a cancelled screen leaves all state as it was.
        switch (resultCode) {
            case RESULT_OK:
                MemCardBean memCardBean;
                switch (requestCode) {
                    case 201:
                        //输入或搜索
                        memCardBean = data.getParcelableExtra("data");
                        setMemberInfo(memCardBean);
                        break;
                    case 202:
                        //选择活动
                        if (data != null) {
                            String activityName = "";
                            // The returned list replaces the previous selection; when it is
                            // missing or empty, no activity stays selected and the name is blank.
                            selectedActList.clear();

                            ArrayList<ActivityBean> activityList = data.getParcelableArrayListExtra("ActivityList");
                            if (activityList != null) {
                                selectedActList.addAll(activityList);
                            }

                            if (selectedActList.size() > 0) {
                                boolean isAdd = false;
                                for (ActivityBean item : selectedActList) {
                                    if (isAdd) {
                                        activityName += ",";
                                    } else {
                                        isAdd = true;
                                    }
                                    activityName += item.getActName();
                                }
                            }
                            // The valueChanged(true) call that follows keeps this manual selection
                            // and only recomputes bonus money and points from it.
                            gender.setText(activityName);

                            //根据活动计算充值优惠
                            valueChanged(true);
                        }
                        break;
                    case 203:
                        //支付完成
                        etInputMoney.setText("");
                        // After payment every amount is zeroed, so no stale bonus or total carries
                        // over into the next recharge.
                        etGivemoney.setText("0");
                        tvGivepoint.setText("0");
                        tvTotalmoney.setText("0");
                        totalPrice = 0;
                        getMoney = 0;
                        getPoint = 0;
                        actGetMoney = 0;
                        // When IsReservedMember is 1, the card id is saved before the member is
                        // cleared and then searched again, so the same member comes back with data
                        // loaded fresh from the server.
                        if (memberinfo != null && sysArguments != null && sysArguments.getIsReservedMember() == 1) {
                            String cardID = memberinfo.getCardID();

                            //清除会员信息
                            setMemberInfo(null);
                            exactSearch(cardID);
                        } else {
                            //清除会员信息
                            setMemberInfo(null);
                        }

                        break;
                    case 205:
                        //打开二维码扫描得到结果
                        if (data != null) {
                            // The scanned text is used directly as the card number for the search.
                            String barCodeValue = data.getStringExtra("scan_result");
                            LogUtils.v("  扫描结果 : " + barCodeValue);
                            exactSearch(barCodeValue);
                        }
                        break;
                }
                break;
            default:
                break;
        }

    }

    /**
     * Does nothing for an empty number. Otherwise the search result replaces the current member,
     * and when nothing is found the member is cleared and a toast shows the error or a default
     * message.
     */
    private void exactSearch(String cardNumber) {
        if (!TextUtils.isEmpty(cardNumber)) {
            searchMember(false, false, cardNumber, false, new SearchMemberCallBack() {
                @Override
                public void setSearchMember(MemCardBean cardBean, MemDetailsBean detailsBean, String error) {
                    if (cardBean == null) {
                        ToastUtil.show(error == null ? "未找到会员信息" : error);
                    }
                    setMemberInfo(cardBean);
                }
            });
        }
    }

    @OnClick({R.id.confirm_recharge_btn, R.id.edit, R.id.promotions_ray})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_recharge_btn:

                if (memberinfo == null) {
                    ToastUtil.show("请选择会员");
                    return;
                }

                // Amounts are compared in cents, so a value below half a cent counts as no amount.
                if (Math.round(totalPrice * 100) > 0) {
                    //赠送金额是否被手动修改
                    int isModify = (Math.round(actGetMoney * 100) != Math.round(getMoney * 100)) ? 1 : 0;

                    // Both TotalMoney and DiscountMoney carry totalPrice, and the payment result
                    // returns under request code 203.
                    Intent intent = new Intent(MemberRechargeActivity.this, PaymentActivity.class)
                            .putExtra("ConsumeType", 2)
                            .putExtra("MemberInfo", memberinfo)
                            .putExtra("TotalMoney", totalPrice)
                            .putExtra("DiscountMoney", totalPrice)
                            .putExtra("GetPoint", getPoint)
                            .putExtra("GiveMoney", getMoney)
                            .putExtra("IsModify", isModify)
                            .putParcelableArrayListExtra("ActivityList", selectedActList);
                    startActivityForResult(intent, 203);


                } else {
                    ToastUtil.show("请输入充值金额");

                }
                break;
            case R.id.edit:
                LoginBean loginInfo1 = NewNakeApplication.getInstance().getLoginInfo();
                if (loginInfo1 != null) {
                    SysArgumentsBean sysArguments1 = loginInfo1.getSysArguments();
                    // Reads the login info fresh on each click; when IsForbidInputCardID is not 0,
                    // the click does nothing.
                    if (sysArguments1 != null && sysArguments1.getIsForbidInputCardID() == 0) {
                        Intent intent = new Intent(MemberRechargeActivity.this, SearchVipActivity.class);
                        intent.putExtra("SearchType", 0);
                        // Animates editRounlay into the search screen as the shared element
                        // "input", and the result returns under code 201.
                        startActivityForResult(intent, 201, ActivityOptionsCompat.makeSceneTransitionAnimation(this, editRounlay, "input").toBundle());
                    }
                }


                break;
            case R.id.promotions_ray:
                //选择活动
                if (memberinfo == null) {
                    ToastUtil.show("请选择会员");
                    return;
                }
                // Passes the member id, the current amount, activity type 2 and any current
                // selection so the chooser can show it; the choice returns under code 202.
                String id = memberinfo.getId();
                Intent intent = new Intent(MemberRechargeActivity.this, ChooseOfferActivity.class);
                intent.putExtra("memberId", id);
                intent.putExtra("ConsumeAmount", totalPrice);
                intent.putExtra("ActivityType", 2);
                if (selectedActList.size() > 0) {
                    intent.putParcelableArrayListExtra("ActivityList", selectedActList);
                }
                startActivityForResult(intent, 202);
                break;
        }
    }


    /**
     * Activities applied to this recharge. Automatic matching or a manual choice fills it, confirm
     * sends it to payment, and a member change clears it.
     */
    private ArrayList<ActivityBean> selectedActList = new ArrayList<>();

    /**
     * A null member brings back the input box and blanks every display field, but the typed amount
     * and totalPrice stay. A non-null member fills the display, drops the old selection and
     * activity list, and fetches new activities. Any typing done before that response arrives is
     * matched against a null list.
     */
    private void setMemberInfo(MemCardBean memCardBean) {
        this.memberinfo = memCardBean;
        if (memCardBean == null) {

            swipeItem.setVisibility(View.GONE);
            editRounlay.setVisibility(View.VISIBLE);

            swipeItem.scrollAuto(1);

            ctivMemHeader.setImageResource(R.mipmap.header_default);
            tvMemNameShort.setText("");
            tvMemName.setText("");
            tvMemPhone.setText("");
            tvCardNumber.setText("");
            tvPoint.setText("");
            tvMoney.setText("");
            tvTimes.setText("");
            // Setting the bonus text to "0" also sets getMoney to 0 through the bonus field
            // watcher.
            etGivemoney.setText("0");
            tvGivepoint.setText("0");
            tvTotalmoney.setText("0");
            selectedActList.clear();
            gender.setText("");
            activityList = null;
        } else {


            editRounlay.setVisibility(View.GONE);
            swipeItem.setVisibility(View.VISIBLE);

            if (TextUtils.isEmpty(memCardBean.getAvatar())) {
                ctivMemHeader.setImageResource(R.mipmap.header_default);
                String cardName = memCardBean.getCardName();
                // Names of three or more characters show only their last two, while shorter names
                // are shown whole.
                if (cardName.length() >= 3) {
                    cardName = cardName.substring(cardName.length() - 2, cardName.length());
                }
                tvMemNameShort.setText(cardName);
            } else {
                // The avatar path is appended to the image address base. Glide is given the
                // application context rather than the activity.
                String url = NewNakeApplication.ImageAddr + memCardBean.getAvatar();

                Glide.with(getApplicationContext()).load(url).into(ctivMemHeader);
                tvMemNameShort.setText("");
            }
            tvMemName.setText(memCardBean.getCardName());
            tvCardNumber.setText(memCardBean.getCardID());
            tvMemPhone.setText(memCardBean.getMobile());
            tvPoint.setText("积分 " + CommonUtils.formatFloatThreeNumber(memCardBean.getPoint()));
            tvMoney.setText("余额 ¥ " + CommonUtils.formatFloatNumber(memCardBean.getMoney()));
            tvTimes.setText("次数 " + String.valueOf(memCardBean.getRemainingCount()));
            selectedActList.clear();
            gender.setText("");
            activityList = null;
            getActivityList();
        }
    }


    /**
     * Recomputes bonus money and points from totalPrice. With false it first replaces
     * selectedActList with the activities that automatically match the amount. With true it keeps
     * the selection as it is. Both paths reset getMoney, getPoint and actGetMoney to 0 first.
     */
    private void valueChanged(boolean isSelected) {
        String giveMoneyText = "0";
        String givePointText = "0";
        getMoney = 0;
        getPoint = 0;
        actGetMoney = 0;     //最初计算的赠送金额

        if (!isSelected) {
            // Automatic matching discards any selection made by hand.
            selectedActList.clear();
            //活动查询,计算满足满额的所有活动
            List<ActivityBean> matchedActivity = CalcProductPrice.getMatchedActivity(totalPrice, activityList, memberinfo != null);

            String name = "";

            //计算活动
            if (matchedActivity != null && matchedActivity.size() > 0) {

                if (matchedActivity.size() == 1) {
                    name = matchedActivity.get(0).getActName();
                    selectedActList.add(matchedActivity.get(0));
                } else {
                    StringBuilder buffer = new StringBuilder();
                    for (int i = 0; i < matchedActivity.size(); i++) {
                        selectedActList.add(matchedActivity.get(i));
                        buffer.append(matchedActivity.get(i).getActName());
                        if (i != matchedActivity.size() - 1) {
                            buffer.append(",");
                        }
                    }
                    name = buffer.toString();
                }
            } else {
                name = "请选择";
            }
            gender.setText(name);
        }


        // Thresholds are compared in cents to avoid floating-point error; for example, 99.999
        // rounds to 10000 and so meets a limit of 100.
        long roundPrice = Math.round(totalPrice * 100);
        if (roundPrice > 0 && selectedActList.size() > 0) {
            boolean isMoney = false;
            boolean isPoint = false;
            for (ActivityBean item : selectedActList) {
                if (roundPrice >= Math.round(item.getLimitUsedAmount() * 100)) {

                    // count is how many whole times the limit fits into the amount. An amount of
                    // 250 with a limit of 100 gives 2, so a doubling activity that gives 10 adds
                    // 20, and a non-doubling one adds 10.
                    int count = (int) ((totalPrice / item.getLimitUsedAmount()));
                    if (item.getIsGiveMoney() == 1) {
                        if (item.getActIsDouble() == 1) {
                            getMoney += item.getGiveMoney() * count;
                        } else {
                            getMoney += item.getGiveMoney();
                        }
                        isMoney = true;
                    }

                    if (item.getIsGivePoint() == 1) {
                        if (item.getPointIsDouble() == 1) {
                            getPoint += item.getGivePoint() * count;
                        } else {
                            getPoint += item.getGivePoint();
                        }
                        isPoint = true;
                    }
                }
            }

            // Taken before any manual edit, so confirm can compare the bonus against it.
            actGetMoney = getMoney;

            // The texts stay "0" when no qualifying activity gives money or points.
            if (isMoney) {
                giveMoneyText = String.format("%.2f", getMoney);
            }
            if (isPoint) {
                givePointText = String.format("%.2f", getPoint);
            }

        }
        // This setText fires the bonus field watcher, which re-reads getMoney from the two-decimal
        // text. getMoney becomes 0 there when the amount is not positive.
        etGivemoney.setText(giveMoneyText);
        tvGivepoint.setText(givePointText);
    }


    /**
     * Posts BindActivityListSelect with ActType "2" and the current member id, or an empty id when
     * no member is selected.
     */
    public void getActivityList() {
        String memId = "";
        if (memberinfo != null) {
            memId = memberinfo.getId();
        }
        // Captured so the response can be checked against the member selected when it arrives.
        final String requestMemId = memId;
        Map<String, String> map = new HashMap<>();
        map.put("ActType", "2");
        map.put("MemID", memId);
        NetClient.postJsonAsyn("BindActivityListSelect", map, new NetClient.ResultCallback<BaseResult<List<ActivityBean>, String, String>>() {
            @Override
            public void onSuccess(int requestCode, BaseResult<List<ActivityBean>, String, String> response) {
                LogUtils.d("  成功了 ");
                String currentMemId = memberinfo != null ? memberinfo.getId() : "";
                // A response for a member who is no longer selected is dropped, so a slow reply
                // cannot overwrite the list of the current member.
                if (!TextUtils.equals(requestMemId, currentMemId)) {
                    return;
                }
                //活动
                activityList = response.getData();
                // Recalculates with the new list, which replaces the activity selection with the
                // automatic matches.
                valueChanged(false);

            }

            @Override
            public void onFailure(int requestCode, String error) {
                // On failure only a toast is shown, and activityList keeps its previous value.
                ToastUtil.show(error);
            }
        });
    }

}
