/*
 * Lets staff look up a coupon or an order for write-off from typed text, a camera scan or a card
 * read. The int extra "tagMark" (default 0) picks the mode. In mode 0 a code goes to
 * CouponWriteOffListActivity as "searchInput". In mode 1 it is posted to GetPreWriteOffOrder, and
 * the returned OrderDetailsBean is opened in ShopOrderDetailsAc. Card numbers from nfcManager_
 * (via onNewIntent) or swipeCardFactory go to the list screen whatever the mode, and card
 * listening is switched on in onResume and off in onPause.
 */
package com.lanrobex.app.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.data.bean.OrderDetailsBean;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.selsalor.modulebase.device.NfcManager;
import com.selsalor.modulebase.intf.OnEventListener;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;
import com.selsalor.shell.device.SwipeCardFactory;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class CouponWriteOffActivity extends BaseActivity {


    /**
     * The toolbar id comes from com.fn.sdk.R while the other two views use com.selsalor.shell.R;
     * CouponWriteOffActivity_ViewBinding resolves them the same way.
     */
    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_tip1)
    TextView tv_tip1;
    @BindView(R.id.et_coupon_input)
    EditText etCouponInput;


    private NfcManager nfcManager_ = null;  //m1卡模块
    private SwipeCardFactory swipeCardFactory = null; //磁条卡
    /**
     * Mode from the launching intent: 0 is coupon search and 1 is order or pick-up code lookup;
     * any other value keeps the layout's title and makes the search key do nothing.
     */
    private int tagMark;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read before iniview runs, because iniview and all later input paths branch on it.
        tagMark = getIntent().getIntExtra("tagMark", 0);

        setContentView(R.layout.activity_couponwriteoff);
        ButterKnife.bind(this);


        // Set up once here; onResume and onPause switch its dispatch on and off for this activity.
        nfcManager_ = new NfcManager();
        nfcManager_.initAdapter(this);

        // Shared instance; this screen attaches its listener only while resumed and clears it
        // again in onPause and onDestroy.
        swipeCardFactory = SwipeCardFactory.getInstance();

        iniview();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The card type is taken from the current login info on every read, so it follows the
        // session at the time of the read.
        int m1Type = NewNakeApplication.getInstance().getLoginInfo().getM1Type();  //m1卡type
        nfcManager_.readData(intent, m1Type, new OnEventListener() {
            @Override
            public void onCardResultListener(boolean resultCode, String cardNumber1, int type, String msg) {
                // A failed read shows a no-member toast, while a successful read with an empty
                // number is ignored without any message.
                if (resultCode) {
                    if (!TextUtils.isEmpty(cardNumber1)) {
                        LogUtils.i(" 卡号: " + cardNumber1);
                        jumpToList(cardNumber1);
                    }

                } else {
                    ToastUtil.show("未查询到会员");
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        nfcManager_.enableForegroundDispatch(this);

        // The listener is set before startCheck so a swipe result has a receiver; a failed result
        // restarts the check, so listening continues until onPause stops it.
        swipeCardFactory.setOnCallBackListener(new OnEventListener() {
            @Override
            public void onCardResultListener(boolean data1, String data2, int data3, String data4) {
                if (data1) {
                    LogUtils.v("  从实例回调到页面 的  " + data2);
                    jumpToList(data2);
                } else {
                    //重开启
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

        // Clearing the listener and stopping the check keep swipe results from reaching this
        // screen while it is paused.
        swipeCardFactory.setOnCallBackListener(null);
        swipeCardFactory.stopCheck();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only nfcManager_ is dropped; swipeCardFactory is a shared instance, so just its listener
        // and check are cleared.
        nfcManager_ = null;
        swipeCardFactory.setOnCallBackListener(null);
        swipeCardFactory.stopCheck();
    }

    private void iniview() {

        View initToolbar = initToolbar(toolbar);

        TextView tvTitle = initToolbar.findViewById(com.fn.sdk.R.id.title);

        // Mode 0 sets only the title and keeps the layout's own tip and hint text.
        if (tagMark==0){
            tvTitle.setText("优惠券核销");
        }
        if (tagMark==1){
            tvTitle.setText("单据核销");
            tv_tip1.setText("请顾客出示卡券，输入提货码或订单编号");
            etCouponInput.setHint("请输入订单编号、提货码");
        }



        //呼出扫码
        LinearLayout img_two_layout = initToolbar.findViewById(R.id.right_lay_two);
        ImageView imgTwo = initToolbar.findViewById(R.id.right_img_two);
        img_two_layout.setVisibility(View.VISIBLE);
        imgTwo.setImageResource(R.mipmap.sao);
        // The second right-hand toolbar button is made visible with the scan icon and starts the
        // camera scan flow.
        img_two_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchMemCoupon();
            }
        });

        etCouponInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search IME action is handled; the text is trimmed, so input made only
                // of spaces counts as empty and just clears the field.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    LogUtils.d(" 搜索 按下了  ");
                    hintKeyBoard();
                    String couponCode = etCouponInput.getText().toString().trim();
                    if (!TextUtils.isEmpty(couponCode)) {
                        // Mode 0 clears the field after opening the list, while mode 1 keeps the
                        // text on screen during the order lookup.
                        if (tagMark==0){
                            startActivity(
                                    new Intent(CouponWriteOffActivity.this, CouponWriteOffListActivity.class)
                                            .putExtra("searchInput", couponCode));
                            etCouponInput.setText("");
                        }

                        if (tagMark==1){
                            showLoading();
                            getDetails(couponCode);
                        }

                    } else {
                        etCouponInput.setText("");
                    }
                    // Both paths return false, so the editor action is never reported as consumed.
                    return false;
                }
                return false;
            }
        });

    }


//    扫码方法


    private void searchMemCoupon() {
        // Camera permission is requested on every tap; if it is granted, FullScreenScanActivity is
        // started with request code 200, which onActivityResult matches.
        RxPermissions rxPermissions = new RxPermissions(CouponWriteOffActivity.this);
        rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (!aBoolean) {
                    Toast.makeText(CouponWriteOffActivity.this, "权限授权失败", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(CouponWriteOffActivity.this, FullScreenScanActivity.class);
                    startActivityForResult(intent, 200);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result that carries data for request code 200 is used; a missing or empty
        // "scan_result" is ignored.
        if (RESULT_OK == resultCode && null != data) {
            //  扫码
            if (requestCode == 200) {
                String scan_code = data.getStringExtra("scan_result");
                if (!TextUtils.isEmpty(scan_code)) {
                    // Unlike the typed path, mode 0 here leaves the input field untouched, while
                    // mode 1 copies the scanned code into it before the lookup.
                    if (tagMark==0){
                        startActivity(
                                new Intent(this, CouponWriteOffListActivity.class)
                                        .putExtra("searchInput", scan_code));
                    }

                    if (tagMark==1){
                        showLoading();
                        etCouponInput.setText(scan_code);
                        getDetails(scan_code);
                    }
                }
            }
        }
    }


    /**
     * 刷卡
     * 跳转到 优惠券列表
     */
    private void jumpToList(String cardNumber) {
        // An empty number is ignored; otherwise the list screen gets the card number as
        // "searchInput" and the field is cleared, regardless of tagMark.
        if (!TextUtils.isEmpty(cardNumber)) {
            startActivity(
                    new Intent(this, CouponWriteOffListActivity.class)
                            .putExtra("searchInput", cardNumber));
            etCouponInput.setText("");
        }
    }

    private void getDetails(String code) {
        // Sends {"Code": code} to GetPreWriteOffOrder; callers show loading first because both
        // callbacks hide it.
        Map<String,String> params = new HashMap<>();
        params.put("Code",code);
        NetClient.postJsonAsyn("GetPreWriteOffOrder",params,
                new NetClient.ResultCallback<BaseResult<OrderDetailsBean, String, String>>() {
                    @Override
                    public void onSuccess(int code, BaseResult<OrderDetailsBean, String, String> result) {
                        // Non-null data opens ShopOrderDetailsAc with the bean under
                        // "orderDetailsBean"; null data shows the server's message instead.
                        if (result.getData() != null) {
                            OrderDetailsBean data = result.getData();
                            Intent intent = new Intent();
                            intent.putExtra("orderDetailsBean", data);
                            intent.setClass(CouponWriteOffActivity.this, ShopOrderDetailsAc.class);
                            startActivity(intent);
                        } else {
                            ToastUtil.show(result.getMsg());
                        }
                        hideLoading();

                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        hideLoading();
                        ToastUtil.show(errorMsg);
                    }
                });
    }
}
