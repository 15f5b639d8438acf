/*
 * Records a manual points change for one member. The member is picked through NFC, the swipe-card
 * reader, a camera scan or the search screen. The operator then chooses add or deduct, enters an
 * amount, and MemPointAdjust posts it. All of these lookup paths feed setMemberInfo, which refuses
 * expired or locked members and switches the layout between the search box and the member card.
 * Card readers are armed in onResume and disarmed in onPause, so cards are only read while the
 * screen is in front. A successful change sends the response to the shared print routine and
 * resets the form.
 */
package com.lanrobex.app.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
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
import com.flyco.roundview.RoundTextView;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.data.bean.MemDetailsBean;
import com.lanrobex.app.data.share.ActivityShareData;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.LoginBean;
import com.lanrobex.app.net.http.response.MemCardBean;
import com.lanrobex.app.net.http.response.PointExchangeResBean;
import com.lanrobex.app.net.http.response.SysArgumentsBean;
import com.lanrobex.app.ui.widget.SwipeLinearLayout;
import com.selsalor.modulebase.device.NfcManager;
import com.selsalor.modulebase.intf.OnEventListener;
import com.selsalor.modulebase.utils.CommonUtils;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;
import com.selsalor.shell.device.SwipeCardFactory;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class PointChangeActivity extends BaseActivity {

    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_add_point)
    TextView tvAddPoint;
    @BindView(R.id.v_add)
    View vAdd;

    @BindView(R.id.rl_add_point)
    RelativeLayout rlAddPoint;
    @BindView(R.id.tv_deduction_point)
    TextView tvDeductionPoint;
    @BindView(R.id.v_deducte)
    View vDeducte;

    @BindView(R.id.rl_deducte_point)
    RelativeLayout rlDeductePoint;
    @BindView(R.id.tv_times)
    TextView tvTimes;
    @BindView(R.id.tv_mem_name)
    TextView tvMemName;
    @BindView(R.id.tv_card_number)
    TextView tvCardNumber;
    @BindView(com.fn.sdk.R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_point)
    TextView tvPoint;

    @BindView(R.id.tv_mem_phone)
    TextView tvMemPhone;
    @BindView(R.id.ctiv_mem_header)
    AvatarImageView ctivMemHeader;
    @BindView(R.id.tv_mem_name_short)
    TextView tvMemNameShort;

    @BindView(R.id.slide_itemView)
    RelativeLayout slideItemView;
    @BindView(R.id.del)
    TextView del;
    @BindView(R.id.swipe_item)
    SwipeLinearLayout swipeItem;
    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.edit_lay)
    LinearLayout editLay;
    @BindView(R.id.edit_rounlay)
    RoundLinearLayout editRounlay;

    @BindView(R.id.et_chg_num)
    EditText etChgNum;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.rtv_confirm)
    RoundTextView rtvConfirm;
    @BindView(com.fn.sdk.R.id.text)
    RoundTextView text;

    String[] tabstr = {"增加积分", "扣除积分"};

    /**
     * Direction of the next change, set only by changeStytle. true sends Index 0 (add) and false
     * sends Index 1 (deduct); the screen starts in add mode.
     */
    private boolean addPoint = true;
    /**
     * Selected member. null means none is chosen, which MemPointAdjust refuses and the layout
     * shows as the search box.
     */
    private MemCardBean memberinfo = null;

    private NfcManager nfcManager_ = null;
    private SwipeCardFactory swipeCardFactory = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pointchange);
        ButterKnife.bind(this);
        iniview();


        // Binds the NFC adapter to this activity. Foreground dispatch is switched on and off in
        // onResume and onPause.
        nfcManager_ = new NfcManager();
        nfcManager_.initAdapter(this);


        // The reader factory is a shared instance that outlives this screen, so its listener is
        // cleared when the screen pauses and when it is destroyed.
        swipeCardFactory = SwipeCardFactory.getInstance();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Foreground dispatch delivers tags here as new intents. The card type from the login
        // record is handed to readData, and only a successful, non-empty read starts a lookup.
        int m1Type = NewNakeApplication.getInstance().getLoginInfo().getM1Type();
        nfcManager_.readData(intent, m1Type, new OnEventListener() {
            @Override
            public void onCardResultListener(boolean isSuccess, String data, int i11, String message) {
                if (isSuccess && !TextUtils.isEmpty(data)) {
                    LogUtils.i(" 卡号: " + data);
                    exactSearch(data);
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        nfcManager_.enableForegroundDispatch(this);

        // The listener is replaced on every resume so the shared reader calls back into this
        // instance. A failed read restarts polling, so the reader keeps waiting for the next card
        // instead of stopping.
        swipeCardFactory.setOnCallBackListener(new OnEventListener() {
            @Override
            public void onCardResultListener(boolean isSuccess, String data, int i11, String message) {
                if (isSuccess) {
                    LogUtils.v("  从实例回调到页面 的  " + data);
                    exactSearch(data);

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
        // Clearing the listener before stopping keeps a late read from reaching a paused screen.
        nfcManager_.disableForegroundDispatch(this);

        swipeCardFactory.setOnCallBackListener(null);
        swipeCardFactory.stopCheck();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        nfcManager_ = null;
        // Repeats the onPause cleanup on the shared reader.
        swipeCardFactory.setOnCallBackListener(null);
        swipeCardFactory.stopCheck();
    }


    private void iniview() {

        View appbar = initToolbar(toolbar);
        LinearLayout right_two = (LinearLayout) appbar.findViewById(R.id.right_lay_two);
        right_two.setVisibility(View.VISIBLE);

        ImageView right_img_two = (ImageView) appbar.findViewById(R.id.right_img_two);
        right_img_two.setImageResource(R.mipmap.sao);

        PointChangeActivity activity = this;

        // Each tap asks for camera permission. Only a grant opens the scanner, with request code
        // 205, which onActivityResult routes to exactSearch.
        right_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new RxPermissions(activity).request(Manifest.permission.CAMERA)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (!aBoolean) {
                                    Toast.makeText(activity, "权限授权失败", Toast.LENGTH_SHORT).show();
                                } else {
                                    Intent in = new Intent(activity, FullScreenScanActivity.class);
                                    startActivityForResult(in, 205);
                                }
                            }
                        });

            }
        });


        TextView title = (TextView) appbar.findViewById(com.fn.sdk.R.id.title);
        title.setText("积分变动");

    }

    /**
     * 用来切换styple
     */
    private void changeStytle(boolean add) {
        // Sets the mode flag and recolours the two tabs. The chosen tab gets green text and a
        // green underline; the other gets black text and a white underline.
        if (add) {
            LogUtils.v(" 加 ");
            addPoint = true;
            tvAddPoint.setTextColor(Color.parseColor("#09DB8D"));
            vAdd.setBackgroundColor(Color.parseColor("#09DB8D"));
            tvDeductionPoint.setTextColor(Color.parseColor("#000000"));
            vDeducte.setBackgroundColor(Color.parseColor("#FFFFFF"));

        } else {
            LogUtils.v(" 减 ");
            addPoint = false;
            tvAddPoint.setTextColor(Color.parseColor("#000000"));
            vAdd.setBackgroundColor(Color.parseColor("#FFFFFF"));
            tvDeductionPoint.setTextColor(Color.parseColor("#09DB8D"));
            vDeducte.setBackgroundColor(Color.parseColor("#09DB8D"));

        }

    }

    /**
     * 积分变动
     *
     * @param val
     * @param point
     * @param remark
     */
    public void MemPointAdjust(boolean val, String point, String remark) {

        // Without a member there is nothing to adjust, so no request is made.
        if (memberinfo == null) {
            ToastUtil.show("请先选择会员");
            return;
        }

        showLoading();
        Map<String, String> map = new HashMap<>();

        // Index carries the direction. Point is sent as the trimmed text the user typed, with no
        // numeric check here.
        map.put("Id", memberinfo.getId());
        if (val) {
            // 增加
            map.put("Index", "0");
        } else {
            // 减少
            map.put("Index", "1");
        }
        map.put("Point", point);
        map.put("Remark", remark);

        NetClient.postJsonAsyn("MemPointAdjust", map,
                new NetClient.ResultCallback<BaseResult<PointExchangeResBean, String, String>>() {
                    @Override
                    public void onSuccess(int tag, BaseResult<PointExchangeResBean, String, String> result) {
                        hideLoading();
                        LogUtils.d("  成功了 ");
                        ToastUtil.show("积分变动成功");


                        // The order and template from the response go to the shared print routine
                        // before the form is cleared.
                        ActivityShareData.getmInstance().GenernalPrint(false, null, result.getData().getOrder(), null, result.getData().getTemplate(), 6, 0);


                        // Clearing the member and both inputs means a second confirm only shows
                        // the choose-a-member prompt until a new member is picked.
                        setMemberInfo(null);
                        etChgNum.setText("");
                        etRemark.setText("");

                    }

                    @Override
                    public void onFailure(int tag, String e) {
                        hideLoading();
                        ToastUtil.show(e);
                    }
                });


    }

    @OnClick({R.id.del, R.id.edit, R.id.rl_add_point, R.id.rl_deducte_point, R.id.rtv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.del:
                setMemberInfo(null);
                break;
            case R.id.edit:

                // The search screen opens only when the login record and its system arguments both
                // exist and IsForbidInputCardID is 0. Otherwise the tap does nothing.
                LoginBean loginInfo = NewNakeApplication.getInstance().getLoginInfo();
                if (loginInfo != null) {
                    SysArgumentsBean sysArguments = loginInfo.getSysArguments();
                    if (sysArguments != null) {

                        if (0 == sysArguments.getIsForbidInputCardID()) {
                            Intent intent = new Intent(this, SearchVipActivity.class);
                            intent.putExtra("SearchType", 0);
                            // Request code 201 is answered in onActivityResult. The transition
                            // animates editRounlay under the shared name "input".
                            startActivityForResult(intent, 201, ActivityOptionsCompat.makeSceneTransitionAnimation(this, editRounlay, "input").toBundle());
                        }
                    }
                }
                break;
            case R.id.rl_add_point:
                changeStytle(true);
                break;
            case R.id.rl_deducte_point:
                changeStytle(false);
                break;
            case R.id.rtv_confirm:
                // An empty amount stops with a prompt. The remark may be empty and is sent as an
                // empty string.
                String point = etChgNum.getText().toString().trim();
                if (TextUtils.isEmpty(point)){
                    ToastUtil.show("请输入变动积分数");
                    return;
                }

                String s = etRemark.getText().toString().trim();

                MemPointAdjust(addPoint,point,s);

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        LogUtils.v("    requestCode: " + requestCode + "   resultCode: " + resultCode);

        // Cancelled results are ignored. Code 201 returns a chosen member, while 205 returns a
        // scanned string that still needs an exact search.
        if (RESULT_OK == resultCode) {

            switch (requestCode) {
                case 201:
                    // The search screen returns the member as a Parcelable under "data", which
                    // goes straight to setMemberInfo.
                    MemCardBean m = data.getParcelableExtra("data");
                    setMemberInfo(m);
                    break;

                case 205:
                    if (data != null) {
                        String stringExtra = data.getStringExtra("scan_result");
                        LogUtils.v("  扫描结果 : " + stringExtra);
                        exactSearch(stringExtra);
                    }
                    break;

                default:
                    break;
            }

        }
    }

    /**
     * NFC  ，扫码  精确查找数据
     *
     * @param data
     */
    private void exactSearch(String data) {
        // Empty input makes no request. When nothing is found, the toast shows the returned code
        // text, or a not-found message when the code is null. setMemberInfo(null) then clears any
        // member shown before.
        if (!TextUtils.isEmpty(data)) {
            searchMember(false, false, data, false,
                    new SearchMemberCallBack() {
                        @Override
                        public void setSearchMember(MemCardBean memCard, MemDetailsBean memDetails, String code) {
                            if (memCard == null) {
                                ToastUtil.show(code == null ? "未找到会员信息" : code);
                            }
                            setMemberInfo(memCard);
                        }
                    });
        }
    }

    private void setMemberInfo(MemCardBean m) {

        // An expired or locked member is refused with a toast, and the method returns before
        // memberinfo changes, so a previously selected member stays selected.
        if (m != null) {


            if (CommonUtils.checkExpired(String.valueOf(m.getPassDate()))) {
                ToastUtil.show("会员已过期!");
                return;
            }


            // A state of 1 is refused with the locked message.
            if (m.getState() == 1) {
                ToastUtil.show("会员已锁定!");
                return;
            }

        }

        // Only null or a member that passed both checks reaches this assignment.
        memberinfo = m;

        // Clearing restores the search box and blanks every member field, so nothing from the
        // previous member stays on screen.
        if (memberinfo == null) {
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


        } else {

            editRounlay.setVisibility(View.GONE);
            swipeItem.setVisibility(View.VISIBLE);

            // Without an avatar, the default image is shown with a short name. Names of three or
            // more characters keep their last two, so "Abcde" gives "de"; shorter names are shown
            // whole.
            if (TextUtils.isEmpty(memberinfo.getAvatar())) {

                ctivMemHeader.setImageResource(R.mipmap.header_default);

                String cardName = m.getCardName();
                String s = cardName;
                int length = cardName.length();
                if (length >= 3) {
                    s = cardName.substring(length - 2, length);
                }

                tvMemNameShort.setText(s);

            } else {
                // With an avatar, the image address is the application's image base plus the
                // avatar path, and the short-name label is emptied.
                String imgUrl = NewNakeApplication.ImageAddr + memberinfo.getAvatar();
                Glide.with(getApplicationContext()).load(imgUrl).into(ctivMemHeader);
                tvMemNameShort.setText("");
            }

            tvMemName.setText(m.getCardName());
            tvCardNumber.setText(m.getCardID());
            tvMemPhone.setText(m.getMobile());



            // Points, balance and remaining count are shown with their labels; points and money go
            // through different CommonUtils formatters.
            tvPoint.setText("积分 " + CommonUtils.formatFloatThreeNumber(m.getPoint()));
            tvMoney.setText("余额 ¥ " + CommonUtils.formatFloatNumber(m.getMoney()));
            tvTimes.setText("次数 " + String.valueOf(m.getRemainingCount()));
        }

    }
}
