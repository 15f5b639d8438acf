/*
 * Shows one member's profile and routes staff to member actions. onCreate binds the views, then
 * iniview reads the member id and a card snapshot from the launching intent and calls
 * getMemDataByID. The fetch callback fills the text views and updates state, cardID, levelId and
 * shopID. onViewClicked checks a permission key and, for most actions, the snapshot, expiry and
 * lock state before it starts another screen. Three of those screens are started for result with
 * request code 600. When any of them returns RESULT_OK, onActivityResult fetches the member again,
 * so the shown values and the lock state follow edits made there.
 */
package com.lanrobex.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.bumptech.glide.Glide;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundRelativeLayout;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.data.bean.MemDetailsBean;
import com.lanrobex.app.data.share.ActivityShareData;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.MemCardBean;
import com.selsalor.modulebase.utils.CommonUtils;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.TimeUtil;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能概要: 会员信息
 */
public class MemberDetailsActivity extends BaseActivity{

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * toolbar:
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.use_img)
    ImageView useImg;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_address_value)
    TextView tvAddressValue;
    @BindView(R.id.level_tv)
    TextView levelTv;
    /**
     * Also the source of the card number passed to the change-card screen, so its text must stay
     * the raw card id from the fetch.
     */
    @BindView(R.id.card_tv)
    TextView cardTv;
    @BindView(R.id.ky_money_tv)
    TextView kyMoney;
    @BindView(R.id.ky_point_tv)
    TextView kyPoint;
    @BindView(R.id.sy_frequency_tv)
    TextView syFrequencyTv;
    @BindView(R.id.cardbranch)
    TextView cardbranch;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.vip_bd)
    TextView vipBd;
    @BindView(R.id.vip_status)
    TextView vipStatus;
    @BindView(R.id.open_time)
    TextView openTime;
    @BindView(R.id.expired_time)
    TextView expiredTime;
    @BindView(R.id.vip_money)
    TextView vipMoney;
    @BindView(R.id.referrer)
    TextView referrer;
    @BindView(R.id.employee)
    TextView employee;

    @BindView(R.id.lock_account)
    RoundLinearLayout lock_account;
    @BindView(R.id.change_password)
    RoundLinearLayout change_password;
    @BindView(R.id.membership_level)
    RoundLinearLayout membership_level;
    @BindView(R.id.change_card_number)
    RoundLinearLayout change_card_number;
    @BindView(R.id.succession)
    RoundLinearLayout succession;
    @BindView(R.id.fastcashregister)
    RoundLinearLayout fastcashregister;
    @BindView(R.id.memberrecharge)
    RoundLinearLayout memberrecharge;
    @BindView(R.id.productcashregister)
    RoundLinearLayout productcashregister;


    @BindView(R.id.rechargerecord)
    RoundRelativeLayout rechargerecord;
    @BindView(R.id.consumption)
    RoundRelativeLayout consumption;


    @BindView(R.id.vip_status_text)
    TextView vipStatusText;
    @BindView(R.id.open_time_text)
    TextView openTimeText;
    @BindView(R.id.expired_time_text)
    TextView expiredTimeText;

//    联系方式
    @BindView(R.id.phone_text)
    TextView phoneText;
    @BindView(R.id.vip_bd_text)
    TextView vipBdText;
//    开卡信息
    @BindView(R.id.vip_money_text)
    TextView vipMoneyText;
    @BindView(R.id.referrer_text)
    TextView referrerText;
    @BindView(R.id.employee_text)
    TextView employeeText;


    @BindView(R.id.text_card)
    TextView textCard;
    @BindView(R.id.kk_tetx)
    TextView kkTetx;
    /**
     * Glide fills this only when the fetched avatar path starts with "/".
     */
    @BindView(R.id.vip_img)
    AvatarImageView avatarImageView;

    @BindView(R.id.tv_mem_count_times)
    TextView tvMemCountTimes;
    /**
     * Text avatar, set from the card name when the member has no avatar.
     */
    @BindView(R.id.tv_mem_name_short)
    TextView tvMemNameShort;

    /**
     * iniview replaces this with the intent extra, which makes it null when the caller omitted the
     * extra; every check uses TextUtils.isEmpty, so null and empty are treated alike.
     */
    private String memberId = "";
    private String cardID = "";
    /**
     * Level id from the last successful fetch; until then it stays empty, so the level screen
     * opened before the response arrives receives an empty memLeveId.
     */
    private String levelId = "";
    /**
     * Shop id from the last fetch, handed to canDoAction to decide whether level and card-number
     * changes are allowed; null until a fetch succeeds.
     */
    private String shopID = null;
    /**
     * Member state comes from the intent data until the fetch sets it; 0 means normal, 1 locked, 2 lost.
     */
    int state = 0;


    //会员扣次 用数据对象
    private MemCardBean memConsumeData = null;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memberdetails);
        // Binding must come before iniview, because iniview hands the bound toolbar to initToolbar
        // and the fetch callback writes into bound views.
        ButterKnife.bind(this);
        iniview();
        // This check runs after the fetch call, which already returns early on an empty id, so the
        // toast is the only visible effect of a missing id.
        if (TextUtils.isEmpty(memberId)) {
            ToastUtil.show("未获取到会员ID");
            return;
        }
    }

    private void iniview() {
        // Sets the toolbar title, then copies the launch data into fields before the fetch starts,
        // so state holds the snapshot value while the response is pending.
        View view = initToolbar(toolbar);
        TextView title = (TextView) view.findViewById(R.id.title);
        title.setText("会员信息");

        // name and path are read only for the debug log below.
        String name = getIntent().getStringExtra("name");
        String path = getIntent().getStringExtra("path");
        memberId = getIntent().getStringExtra("memberId");

        // This intent snapshot is the only source for memConsumeData. The server fetch never
        // replaces it, so the expiry checks on the action buttons use the date the caller passed
        // in. The lock checks use state, which starts from the snapshot and follows each fetch.
        memConsumeData = getIntent().getParcelableExtra("memcardinfo");
        if (memConsumeData != null) {
            state = memConsumeData.getState();
        }

        LogUtils.d("   "+name+"    "+path+"    "+memberId);

        // Starts the asynchronous fetch; until it answers, the views show their layout text and
        // levelId and shopID keep their initial values.
        getMemDataByID(memberId,MemberDetailsActivity.this);

    }

    /**
     * 方法描述 获取会员资料（根据会员ID）
     */
    public void getMemDataByID(String memberId, final Activity activity) {
        // An empty or null id logs an error and sends no request, leaving every view and field
        // unchanged.
        if (TextUtils.isEmpty(memberId)) {
            LogUtils.e(" 会员ID 不能为空 ");
            return;
        }
        // The request body carries the single key "Id".
        Map<String, String> parmMap = new HashMap<>();
        parmMap.put("Id", memberId);
        // GetMemDataByID is posted as JSON; the typed callback receives the member details in the
        // data slot of BaseResult.
        NetClient.postJsonAsyn("GetMemDataByID", parmMap, new NetClient.ResultCallback<BaseResult<MemDetailsBean, String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<MemDetailsBean, String, String> bean) {
                // A response with null data is ignored, so the screen and the fields keep whatever
                // the previous fetch or the intent set.
                if (bean.getData() != null) {
                    // state is overwritten before any view is touched, so the action buttons use
                    // the server's lock state from this point on.
                    MemDetailsBean dataBean = bean.getData();
                    //类型名称
                    String cardName = dataBean.getCardName();
                    //卡表id
                    String cardID = dataBean.getCardID();
                    //会员等级
                    String levelName = dataBean.getLevelName();
                    //会员状态
                    state = dataBean.getState();
                    //会员余额
                    double Money = dataBean.getMoney();
                    //积分
                    double Point = dataBean.getPoint();
                    //剩余次数
                    double RemainingCount = dataBean.getRemainingCount();
                    //开卡门店
                    String ShopName = dataBean.getShopName();
                    //联系电话
                    String Mobile = dataBean.getMobile();
                    //地址
                    String Address = dataBean.getAddress();
                    //入会时间
                    long CreateTime = dataBean.getCreateTime();
                    //有效期
                    long PassDate = dataBean.getPassDate();
                    //开卡金额
                    double CardMoney = dataBean.getCardMoney();
                    //员工
                    String StaffName = dataBean.getStaffName();
                    //推荐人
                    String RefererName = dataBean.getRefererName();

                    // The local cardID shadows the field, so the qualified name is needed to store
                    // it; levelId and shopID feed the level, card-number and shop checks in
                    // onViewClicked.
                    MemberDetailsActivity.this.cardID = cardID;  //卡表id
                    levelId = dataBean.getLevelID();  //会员等级id
                    shopID = dataBean.getShopID();
                    String avatar = dataBean.getAvatar();
                    // With no avatar, the last two characters of the card name serve as a text
                    // avatar: "Gold" gives "ld", "VIP" gives "IP", and names of one or two
                    // characters are shown whole; a null name shows empty text.
                    if (TextUtils.isEmpty(avatar)) {
                        String cardnameShort = "";
                        if (cardName != null) {
                            if (cardName.length() >= 3) {
                                cardnameShort = cardName.substring(cardName.length() - 2, cardName.length());
                            } else {
                                cardnameShort = cardName;
                            }
                        }
                        tvMemNameShort.setText(cardnameShort);
                    } else if (avatar.startsWith("/")) {
                        // Only an avatar starting with "/" is loaded, by appending it to
                        // ImageAddr; any other non-empty value leaves both the image and the short
                        // name untouched. Glide gets the application context, so the load follows
                        // the application rather than this activity's lifecycle.
                        String url = NewNakeApplication.ImageAddr + avatar;
                        Glide.with(activity.getApplicationContext()).load(url).into(avatarImageView);
                    }

                    // The name falls back to "无" (none) when empty, while the other text fields
                    // below keep their earlier or layout text when the server value is empty.
                    if (!TextUtils.isEmpty(cardName)) {
                        nameTv.setText(cardName);
                    } else {
                        nameTv.setText("无");
                    }
                    if (!TextUtils.isEmpty(cardID)) {
                        cardTv.setText(String.valueOf(cardID));
                    }
                    if (!TextUtils.isEmpty(levelName)) {
                        levelTv.setText(levelName);
                    }
                    // Double.toString never returns an empty string, so money, points and
                    // remaining count are set on every successful fetch; the count is shown
                    // unformatted, so 5 remaining appears as "5.0".
                    if (!TextUtils.isEmpty(Double.toString(Money))) {
                        kyMoney.setText(CommonUtils.formatFloatNumber(Money));
                    }
                    if (!TextUtils.isEmpty(Double.toString(Point))) {
                        kyPoint.setText(CommonUtils.formatFloatNumber(Point));
                    }
                    if (!TextUtils.isEmpty(Double.toString(RemainingCount))) {
                        syFrequencyTv.setText(Double.toString(RemainingCount));
                    }
                    if (!TextUtils.isEmpty(ShopName)) {
                        cardbranch.setText(ShopName);
                    }
                    if (!TextUtils.isEmpty(Mobile)) {
                        phone.setText(Mobile);
                    }

                    // TimeUtil combines the three birthday parts; its result is set without an
                    // empty check.
                    String birthday= TimeUtil.getMemBirthday(dataBean.getBirthdayYear(),dataBean.getBirthdayMonth(),dataBean.getBirthdayDay());
                    vipBd.setText(birthday);

                    // A state outside 0, 1 and 2 leaves the status text empty.
                    String status="";
                    if (state == 0) { //状态 0 正常  1锁定  2.挂失
                        status="正常";
                    }else if (state == 1) {
                        status="锁定";
                    }else if (state == 2) {
                        status="挂失";
                    }
                    vipStatus.setText(status);
                    openTime.setText(TimeUtil.getTime(CreateTime));
                    // A PassDate of 0 is shown as "永久有效" (permanently valid) instead of being
                    // formatted as a time.
                    if (PassDate == 0) {
                        expiredTime.setText("永久有效");
                    } else {
                        expiredTime.setText(TimeUtil.getTime(PassDate));
                    }
                    // String.valueOf(100.0) yields "100.0", which deletePoopZero receives before
                    // the yuan sign is prepended.
                    vipMoney.setText("¥" + CommonUtils.deletePoopZero(String.valueOf(CardMoney)));
                    if (!TextUtils.isEmpty(StaffName)) {
                        employee.setText(StaffName);
                    }
                    if (!TextUtils.isEmpty(RefererName)) {
                        referrer.setText(RefererName);
                    }

                    if (!TextUtils.isEmpty(Address)) {
                        tvAddressValue.setText(Address);
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
                // A failure only shows the message; fields and views keep their earlier values.
                ToastUtil.show(message);
            }
        });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Every button listed here routes through one switch; countingcardinquiry has no field binding
     * and, like the two record rows, opens its screen without permission or state checks.
     */
    @OnClick({R.id.lock_account,
            R.id.change_password,
            R.id.membership_level,
            R.id.change_card_number,

            R.id.fastcashregister,//快速收银
            R.id.countingcardinquiry,//计次卡查询
            R.id.succession,

            R.id.memberrecharge,
            R.id.rechargerecord,
            R.id.productcashregister,

            R.id.consumption})
    public void onViewClicked(View view) {
        Intent intent;
        // Guarded actions share one order: the permission key must be present in the shared
        // permission map, then for level and card changes the shop check, then the snapshot must
        // exist, must not be expired, and state must not be 1; the first failing check shows a
        // toast and returns.
        switch (view.getId()) {
            case R.id.countingcardinquiry://计次卡查询
                startActivity(new Intent(this, CountingCardActivity.class).putExtra("memberid", memberId));
                break;

            // This is the one guarded action with no locked-state check. A locked member can still
            // reach the lock screen. That screen receives state, which comes from the intent data
            // until the first fetch succeeds.
            case R.id.lock_account:
                if (ActivityShareData.getmInstance().getMapPermission().containsKey("app.member.memberinfo.lock")) {
                    if (memConsumeData == null) {
                        ToastUtil.show("未获取到会员数据");
                        return;
                    }
                    if (CommonUtils.checkExpired(String.valueOf(memConsumeData.getPassDate()))) {//有效期
                        ToastUtil.show("会员已过期!");
                        return;
                    }
                    intent = new Intent(MemberDetailsActivity.this, AccountLockoutActivity.class);
                    intent.putExtra("memberid", memberId);
                    intent.putExtra("MemberState", state);

                    // Request code 600 is shared with the level and card-number screens; a
                    // RESULT_OK return from any of them triggers a fresh fetch, so the lock state
                    // shown and checked here follows the change.
                    startActivityForResult(intent, 600);

                } else {
                    ToastUtil.show("没有该功能权限");
                }

                break;

            case R.id.change_password:
                if (ActivityShareData.getmInstance().getMapPermission().containsKey("app.member.memberinfo.editpwd")) {
                    if (memConsumeData == null) {
                        ToastUtil.show("未获取到会员数据");
                        return;
                    }
                    if (CommonUtils.checkExpired(String.valueOf(memConsumeData.getPassDate()))) {//有效期
                        ToastUtil.show("会员已过期!");
                        return;
                    }
                    if (state == 1) {
                        ToastUtil.show("会员已锁定!");
                        return;
                    }
                    // Started without a result request, so a password change never triggers a
                    // fresh fetch.
                    startActivity(new Intent(this, MemberPasswordActivity.class).putExtra("memberid", memberId));
                } else {
                    ToastUtil.show("没有该功能权限");
                }
                break;
            case R.id.membership_level:
                if (ActivityShareData.getmInstance().getMapPermission().containsKey("app.member.memberinfo.changelevel")) {
                    // canDoAction decides from the member's shop id whether the level may be
                    // changed here; before the first fetch succeeds, shopID is still null.
                    if (NewNakeApplication.getInstance().canDoAction(shopID)) {
                        if (memConsumeData == null) {
                            ToastUtil.show("未获取到会员数据");
                            return;
                        }
                        if (CommonUtils.checkExpired(String.valueOf(memConsumeData.getPassDate()))) {//有效期
                            ToastUtil.show("会员已过期!");
                            return;
                        }
                        if (state == 1) {
                            ToastUtil.show("会员已锁定!");
                            return;
                        }
                        // Passes the level id from the last fetch as memLeveId so the level screen
                        // receives the member's current level.
                        startActivityForResult(new Intent(this, ModifyMembershipLevelActivity.class).putExtra("memLeveId", levelId).putExtra("memberid", memberId), 600);
                    } else {
                        ToastUtil.show("非本店会员，无法调整等级");
                    }
                } else {
                    ToastUtil.show("没有该功能权限");
                }
                break;
            case R.id.change_card_number:
                if (ActivityShareData.getmInstance().getMapPermission().containsKey("app.member.memberinfo.changecard")) {
                    if (NewNakeApplication.getInstance().canDoAction(shopID)) {
                        if (memConsumeData == null) {
                            ToastUtil.show("未获取到会员数据");
                            return;
                        }
                        if (CommonUtils.checkExpired(String.valueOf(memConsumeData.getPassDate()))) {//有效期
                            ToastUtil.show("会员已过期!");
                            return;
                        }
                        if (state == 1) {
                            ToastUtil.show("会员已锁定!");
                            return;
                        }
                        // The card number is read back from cardTv, which holds the fetched
                        // cardID, or the layout text if no fetch has set it.
                        startActivityForResult(new Intent(this, ChangeMembershipActivity.class).putExtra("cardno", cardTv.getText().toString()).putExtra("memberid", memberId), 600);
                    } else {
                        ToastUtil.show("非本店会员，无法更换卡号");
                    }
                } else {
                    ToastUtil.show("没有该功能权限");
                }
                break;
            case R.id.fastcashregister:
                if (ActivityShareData.getmInstance().getMapPermission().containsKey("app.workbench.quickconsume")) {
                    if (memConsumeData == null) {
                        ToastUtil.show("未获取到会员数据");
                        return;
                    }
                    if (CommonUtils.checkExpired(String.valueOf(memConsumeData.getPassDate()))) {//有效期
                        ToastUtil.show("会员已过期!");
                        return;
                    }
                    if (state == 1) {
                        ToastUtil.show("会员已锁定!");
                        return;
                    }
                    // The cashier, count-recharge and recharge screens receive the intent snapshot
                    // itself under "data", so they get the caller's card data rather than values
                    // from the fetch.
                    startActivity(new Intent(this, FastCashActivity.class).putExtra("data", memConsumeData));
                } else {
                    ToastUtil.show("没有该功能权限");
                }
                break;
            case R.id.succession:
                if (ActivityShareData.getmInstance().getMapPermission().containsKey("app.workbench.rechargecount")) {
                    if (memConsumeData == null) {
                        ToastUtil.show("未获取到会员数据");
                        return;
                    }
                    if (CommonUtils.checkExpired(String.valueOf(memConsumeData.getPassDate()))) {//有效期
                        ToastUtil.show("会员已过期!");
                        return;
                    }
                    if (state == 1) {
                        ToastUtil.show("会员已锁定!");
                        return;
                    }
                    startActivity(new Intent(this, SuccessionActivity.class).putExtra("data", memConsumeData));
                } else {
                    ToastUtil.show("没有该功能权限");
                }
                break;
            case R.id.productcashregister:
                if (ActivityShareData.getmInstance().getMapPermission().containsKey("app.workbench.goodsconsume")) {
                    if (memConsumeData == null) {
                        ToastUtil.show("未获取到会员数据");
                        return;
                    }
                    if (CommonUtils.checkExpired(String.valueOf(memConsumeData.getPassDate()))) {//有效期
                        ToastUtil.show("会员已过期!");
                        return;
                    }
                    if (state == 1) {
                        ToastUtil.show("会员已锁定!");
                        return;
                    }
                    startActivity(new Intent(this, CommodityCashRegisterActivity.class).putExtra("data", memConsumeData));
                } else {
                    ToastUtil.show("没有该功能权限");
                }
                break;
            case R.id.memberrecharge:
                if (ActivityShareData.getmInstance().getMapPermission().containsKey("app.workbench.topup")) {
                    if (memConsumeData == null) {
                        ToastUtil.show("未获取到会员数据");
                        return;
                    }
                    if (CommonUtils.checkExpired(String.valueOf(memConsumeData.getPassDate()))) {//有效期
                        ToastUtil.show("会员已过期!");
                        return;
                    }
                    if (state == 1) {
                        ToastUtil.show("会员已锁定!");
                        return;
                    }
                    startActivity(new Intent(this, MemberRechargeActivity.class).putExtra("data", memConsumeData));
                } else {
                    ToastUtil.show("没有该功能权限");
                }
                break;
            // The history screens take the extra key "MemID" rather than "memberid" and open
            // without permission or state checks.
            case R.id.rechargerecord:

                intent = new Intent(MemberDetailsActivity.this, HistoricalRechargeActivity.class);
                intent.putExtra("MemID", memberId);
                startActivity(intent);
                break;
            case R.id.consumption:
                intent = new Intent(MemberDetailsActivity.this, ConsumptionRecordActivity.class);
                intent.putExtra("MemID", memberId);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.v("  requestCode: "+requestCode+"   resultCode: "+resultCode);
        // Only request code 600 with RESULT_OK fetches again; cancelled returns and other requests
        // leave the screen as it is.
        if (resultCode == RESULT_OK && requestCode == 600) {
            getMemDataByID(memberId,MemberDetailsActivity.this);
        }
    }


}
