/*
 * Shows a small confirm screen for one order, passed in as the "orderDetailsBean" extra, and
 * builds its rows from the order's status: 1 takes a logistics company and tracking number, 7 and
 * 10 list refund amounts, and 8 writes off one product with chosen staff. Rows are added to
 * ll_dtadd in a fixed order, and later code finds them by child index (0 or 1) or by title text.
 * onActivityResult fills rows from the picker screens. The confirm button sends the request that
 * matches the status, and on success the screen finishes with result 200. The login's system
 * arguments set the payment choices and whether a password is needed.
 */
package com.lanrobex.app.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.data.bean.HXStasffBean;
import com.lanrobex.app.data.bean.LogistBean;
import com.lanrobex.app.data.bean.OrderDetailsBean;
import com.lanrobex.app.data.bean.OrderInnerPayments;
import com.lanrobex.app.data.bean.OrderProduct;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.LoginBean;
import com.lanrobex.app.net.http.response.PaymentConfigBean;
import com.lanrobex.app.net.http.response.StaffAndClassBean;
import com.lanrobex.app.net.http.response.SysArgumentsBean;
import com.lanrobex.app.ui.view.BgFrameLayout;
import com.selsalor.app.common.util.StringUtil;
import com.selsalor.app.manager.BaseActivity;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PopActivity extends BaseActivity {

    @BindView(R.id.tv_acttitle)
    TextView tv_acttitle;
    @BindView(R.id.ll_dtadd)
    LinearLayout ll_dtadd;
    @BindView(R.id.ll_pwd)
    LinearLayout ll_pwd;
    @BindView(R.id.tv_jinshj)
    TextView tv_jinshj;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.bgf_cancle)
    BgFrameLayout bgf_cancle;
    @BindView(R.id.bgf_sure)
    BgFrameLayout bgf_sure;

    /**
     * The order from the intent. When it is null, refreshView never runs, so no rows are built and
     * neither button gets a listener.
     */
    private OrderDetailsBean bean;
    /**
     * Payment options from the login's system arguments, with codes "010", "020" and "003" removed
     * in onCreate. Its positions match the dialog items and currentIndex.
     */
    private List<PaymentConfigBean> paymentConfigBeanList;
    /**
     * Payment used for a status 10 refund. It starts as the entry named "余额", if there is one, and
     * changes when the dialog's positive button is pressed. Confirm does nothing for status 10
     * while it is null.
     */
    private PaymentConfigBean currentPaymentConfig;
    /**
     * Company returned by LogistActivity under request 1000. sendOut will not post until it is
     * set.
     */
    private LogistBean logistBean;
    private AlertDialog paymentDialog;
    /**
     * Selected position in the payment dialog. It starts at 0 and is kept between openings, so the
     * dialog reopens on the last choice.
     */
    int currentIndex;
    /**
     * System flag. When it equals 1, statuses 7 and 10 ask for the revoke password.
     */
    private int IsEnableRevokePwd;
    /**
     * True only when the password row is shown. orderConsume then requires a non-empty password
     * and sends it.
     */
    private boolean openPwd;

    /**
     * Staff payload for orderWriteOff, serialized to JSON. It is rebuilt from each staff picker
     * result.
     */
    private ArrayList<HXStasffBean> toServiceStaff = new ArrayList<>();
    /**
     * Current staff selection, handed back to CommissionEmployeeActivity as "StaffList" each time
     * the picker opens.
     */
    private ArrayList<StaffAndClassBean> selectStaffList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_pop);
        ButterKnife.bind(this);
        // The password row starts hidden and not required; refreshView turns both on when the rule
        // matches.
        openPwd = false;
        ll_pwd.setVisibility(View.GONE);
        LoginBean dbLoginBean = NewNakeApplication.getInstance().getLoginInfo();
        if (dbLoginBean != null) {
            SysArgumentsBean sysArgumentsBean = dbLoginBean.getSysArguments();
            if (sysArgumentsBean != null) {
                IsEnableRevokePwd = sysArgumentsBean.getIsEnableRevokePwd();
                paymentConfigBeanList = sysArgumentsBean.getPaymentConfig();
                if (paymentConfigBeanList != null && paymentConfigBeanList.size() > 0) {
                    // Removes entries while indexing forward, so after each removal i and size are
                    // lowered and the element shifted into slot i is checked next. For codes [A,
                    // "010", "020", B], i=1 removes "010", i goes back to 0, then i=1 sees "020"
                    // and removes it, leaving [A, B].
                    for (int i = 0, size = paymentConfigBeanList.size(); i < size; i++) {
                        if (paymentConfigBeanList.get(i).getCode().equals("010")
                                || paymentConfigBeanList.get(i).getCode().equals("020")
                                || paymentConfigBeanList.get(i).getCode().equals("003")) {
                            paymentConfigBeanList.remove(i);
                            size = size - 1;
                            i = i - 1;
                        }
                    }
                    // If several entries are named "余额", the last one wins. If none is,
                    // currentPaymentConfig stays null.
                    for (PaymentConfigBean paymentConfigBean : paymentConfigBeanList) {
                        if (paymentConfigBean.getName().equals("余额")) {
                            currentPaymentConfig = paymentConfigBean;
                        }
                    }
                }
            }
        }
        bean = getIntent().getParcelableExtra("orderDetailsBean");
        if (bean != null) {
            refreshView();
        }
    }

    private void refreshView() {
        tv_jinshj.setVisibility(View.GONE);
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // Clears old rows first, so each build starts at child 0 and the index lookups elsewhere
        // stay correct.
        ll_dtadd.removeAllViews();
        if ((bean.getStatus() == 7 || bean.getStatus()==10) && IsEnableRevokePwd == 1) {
            openPwd = true;
            ll_pwd.setVisibility(View.VISIBLE);
        }
        // Status 1 builds child 0, the company picker, and child 1, the tracking number input.
        // onActivityResult and sendOut read these two positions.
        if (bean.getStatus() == 1) {
            tv_acttitle.setText("物流信息");
            View view = layoutInflater.inflate(R.layout.item_pop_01, null);
            LinearLayout ll_item = view.findViewById(R.id.ll_item);
            TextView tv_title = view.findViewById(R.id.tv_title);
            TextView tv_content = view.findViewById(R.id.tv_content);
            tv_title.setText("选择物流");
            tv_content.setHint("请选择物流公司");
            ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Request 1000; the result's "logistBean" is shown in child 0.
                    startActivityForResult(new Intent().setClass(PopActivity.this, LogistActivity.class), 1000);
                }
            });
            ll_dtadd.addView(view);

            View view1 = layoutInflater.inflate(R.layout.item_pop_02, null);
            TextView tv_title1 = view1.findViewById(R.id.tv_title);
            EditText et_content = view1.findViewById(R.id.et_content);
            tv_title1.setText("物流单号");
            et_content.setHint("请输入物流单号");
            ll_dtadd.addView(view1);
        }
        //订单退款
        if (bean.getStatus() == 7) {
            tv_acttitle.setText("订单退款");
            tv_jinshj.setVisibility(View.VISIBLE);
            // Runs payments.size() + 1 times: row 0 is the total and each later row is payment i -
            // 1. With two payments this makes three rows, and a null list gives only the total
            // row.
            for (int i = 0; i < (bean.getPayments() == null ? 0 : bean.getPayments().size()) + 1; i++) {
                View view = layoutInflater.inflate(R.layout.item_pop_01, null);
                TextView tv_title = view.findViewById(R.id.tv_title);
                TextView tv_content = view.findViewById(R.id.tv_content);
                ImageView iv_arrow = view.findViewById(R.id.iv_arrow);

                if (i == 0) {
                    tv_title.setText("应退总额");
                    // Total is discountMoney + postage − singleAmount. For example, 100 + 10 − 5
                    // gives 105, shown after "¥".
                    tv_content.setText("¥" + StringUtil.formatMoney(bean.getDiscountMoney() + bean.getPostage() - bean.getSingleAmount()));
                    iv_arrow.setVisibility(View.GONE);
                } else if (bean.getPayments() != null && bean.getPayments().size() > 0) {
                    tv_title.setText(bean.getPayments().get(i - 1).getPaymentName() + "应退");
                    tv_content.setText("¥" + StringUtil.formatMoney(bean.getPayments().get(i - 1).getPayAmount()));
                    iv_arrow.setVisibility(View.GONE);
                }
                ll_dtadd.addView(view);
            }
        }
        //商品核销
        if (bean.getStatus() == 8) {
            tv_acttitle.setText("商品核销");
            View view = layoutInflater.inflate(R.layout.item_pop_01, null);
            TextView tv_title = view.findViewById(R.id.tv_title);
            TextView tv_content = view.findViewById(R.id.tv_content);
            ImageView iv_arrow = view.findViewById(R.id.iv_arrow);
            tv_title.setText("品名");
            tv_content.setText(bean.getDetails().get(bean.getCurrentProductPosition()).getGoodsName());
            iv_arrow.setVisibility(View.GONE);
            ll_dtadd.addView(view);

            View view2 = layoutInflater.inflate(R.layout.item_pop_01, null);
            LinearLayout ll_item = view2.findViewById(R.id.ll_item);
            TextView tv_title2 = view2.findViewById(R.id.tv_title);
            tv_title2.setText("提成员工");
            ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // Opens the picker with StaffType 2 and the current selection under request
                    // 2000.
                    intent.putExtra("StaffType", 2);
                    intent.putParcelableArrayListExtra("StaffList", selectStaffList);
                    intent.setClass(PopActivity.this, CommissionEmployeeActivity.class);
                    startActivityForResult(intent, 2000);
                }
            });
            ll_dtadd.addView(view2);
        }
        // Same row count and total formula as status 7, but with item_pop_03. Only rows for
        // payments named "微信" or "支付宝" show the bottom section, which has a failure tip and a
        // selector that opens the payment dialog.
        if (bean.getStatus() == 10) {
            tv_acttitle.setText("退款失败");
            // ARGB value with full alpha (0xff), so the title color is opaque.
            tv_acttitle.setTextColor(0xffff514c);
            for (int i = 0; i < (bean.getPayments() == null ? 0 : bean.getPayments().size()) + 1; i++) {
                View view = layoutInflater.inflate(R.layout.item_pop_03, null);
                TextView tv_title = view.findViewById(R.id.tv_title);
                TextView tv_content = view.findViewById(R.id.tv_content);
                LinearLayout ll_bottom = view.findViewById(R.id.ll_bottom);
                TextView tv_tip = view.findViewById(R.id.tv_tip);
                LinearLayout ll_select = view.findViewById(R.id.ll_select);

                if (i == 0) {
                    tv_title.setText("应退总额");
                    tv_content.setText("¥" + StringUtil.formatMoney(bean.getDiscountMoney() + bean.getPostage() - bean.getSingleAmount()));
                    ll_bottom.setVisibility(View.GONE);
                } else if (bean.getPayments() != null && bean.getPayments().size() > 0) {
                    tv_title.setText(bean.getPayments().get(i - 1).getPaymentName() + "应退");
                    tv_content.setText("¥" + StringUtil.formatMoney(bean.getPayments().get(i - 1).getPayAmount()));
                    ll_bottom.setVisibility(View.GONE);
                    if (bean.getPayments().get(i - 1).getPaymentName().equals("微信")
                            || bean.getPayments().get(i - 1).getPaymentName().equals("支付宝")) {
                        ll_bottom.setVisibility(View.VISIBLE);
                        if (bean.getPayments().get(i - 1).getPaymentName().equals("微信")) {
                            tv_tip.setText("微信退款失败");
                        } else {
                            tv_tip.setText("支付宝退款失败");
                        }
                        ll_select.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getAlertTranseInfo();
                            }
                        });
                    }
                }
                ll_dtadd.addView(view);
            }
        }
        // Sends the request for the status. Status 7 passes an empty payment code, and status 10
        // passes the chosen config's code. Other statuses do nothing on confirm.
        bgf_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (bean.getStatus()) {
                    case 1:
                        sendOut();
                        break;
                    case 7:
                        orderConsume("");
                        break;
                    case 8:
                        orderWriteOff();
                        break;
                    case 10:
                        if(currentPaymentConfig != null){
                            orderConsume(currentPaymentConfig.getCode());
                        }
                        break;
                }
            }
        });
        bgf_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without data is ignored, and the rows keep their earlier content.
        if (data != null) {
            if (requestCode == 1000) {
                logistBean = data.getParcelableExtra("logistBean");
                // Assumes the status 1 layout, where child 0 is the company row.
                LinearLayout itemView = (LinearLayout) ll_dtadd.getChildAt(0);
                if (itemView != null) {
                    TextView tv_content = itemView.findViewById(R.id.tv_content);
                    if (tv_content != null) {
                        tv_content.setText(logistBean.getExpName());
                    }
                }
            }
            if (requestCode == 2000 && data != null) {
                // Both lists are cleared before refilling, so a new result replaces the old
                // selection and an empty result clears it.
                selectStaffList.clear();
                toServiceStaff.clear();
                ArrayList<StaffAndClassBean> praseList = data.getParcelableArrayListExtra("StaffList");
                StringBuilder staffNames = new StringBuilder();
                if (praseList != null && praseList.size() > 0) {
                    selectStaffList.addAll(praseList);
                    // Joins names with commas and no trailing comma: ["A", "B"] gives "A,B".
                    for (int i = 0; i < praseList.size(); i++) {
                        staffNames.append(praseList.get(i).getStaffName());
                        if (i != praseList.size() - 1) {
                            staffNames.append(",");
                        }
                        HXStasffBean hxStasffBean = new HXStasffBean();
                        hxStasffBean.setStaffId(praseList.get(i).getId());
                        // String concatenation turns the numeric commissionMoney into the text the
                        // payload carries.
                        hxStasffBean.setCommissionMoney(praseList.get(i).commissionMoney + "");
                        hxStasffBean.setRemark(praseList.get(i).remark);
                        toServiceStaff.add(hxStasffBean);
                    }
                }
                // Child 1 is the staff row in the status 8 layout.
                LinearLayout itemView = (LinearLayout) ll_dtadd.getChildAt(1);
                if (itemView != null) {
                    TextView tv_content = itemView.findViewById(R.id.tv_content);
                    if (tv_content != null) {
                        if (TextUtils.isEmpty(staffNames.toString())) {
                            tv_content.setText("");
                        } else {
                            tv_content.setText(staffNames.toString());
                        }
                    }
                }
            }
        }
    }

    private void getAlertTranseInfo() {
        AlertDialog.Builder builder = new AlertDialog.Builder(PopActivity.this);
        // The dialog is built only when payment options exist. The list does not change after
        // onCreate, so an empty list leaves paymentDialog null and the method returns before
        // resizing.
        if (paymentConfigBeanList != null && paymentConfigBeanList.size() > 0) {
            String[] arrStr = new String[paymentConfigBeanList.size()];
            for (int i = 0; i < paymentConfigBeanList.size(); i++) {
                arrStr[i] = paymentConfigBeanList.get(i).getName();
            }
            // Tapping an item only moves currentIndex. The choice is committed on the positive
            // button.
            builder.setSingleChoiceItems(arrStr, currentIndex, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    currentIndex = which;
                }
            });
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dismissProgress();
                    // Applies the choice, then finds the refund rows by the titles refreshView
                    // built (payment name + "应退") and writes the chosen name into their tv_select.
                    currentPaymentConfig = paymentConfigBeanList.get(currentIndex);
                    for (int i = 0; i < ll_dtadd.getChildCount(); i++) {
                        TextView textView = ll_dtadd.getChildAt(i).findViewById(R.id.tv_title);
                        if (textView.getText().toString().equals("微信应退") || textView.getText().toString().equals("支付宝应退")) {
                            TextView tv_select = ll_dtadd.getChildAt(i).findViewById(R.id.tv_select);
                            if (currentPaymentConfig != null) {
                                tv_select.setText(currentPaymentConfig.getName());
                            }
                        }
                    }
                }
            });
            paymentDialog = builder.create();
            paymentDialog.show();
        }
        if (paymentDialog == null) {
            return;
        }
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params =
                paymentDialog.getWindow().getAttributes();
        // Sets the dialog width to 95% of the display width, for example 1080 px gives 1026. The
        // size is applied after show(), once the window exists.
        params.width = (int) (display.getWidth() * 0.95);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        paymentDialog.getWindow().setAttributes(params);
    }

    /**
     * Checks the company first, then the tracking number, and shows a toast for the first one
     * missing.
     */
    private void sendOut() {
        if (logistBean == null) {
            ToastUtil.show("请选择物流公司");
            return;
        }
        String strExpressNo = "";
        // Reads the tracking number from child 1 of the status 1 layout.
        LinearLayout itemView = (LinearLayout) ll_dtadd.getChildAt(1);
        if (itemView != null) {
            EditText et_content = itemView.findViewById(R.id.et_content);
            if (et_content != null) {
                strExpressNo = et_content.getText().toString();
            }
        }
        if (TextUtils.isEmpty(strExpressNo)) {
            ToastUtil.show("请输入物流单号");
            return;
        }
        Map<String, String> map = new HashMap<>();
        if (bean != null) {
            map.put("OrderID", bean.getId());
        }
        map.put("ExpressCode", logistBean.getSimpleName());
        map.put("ExpressName", logistBean.getExpName());
        map.put("ExpressNo", strExpressNo);
        // On success the caller gets result 200 and the screen closes. On failure only the error
        // toast is shown and the input stays.
        NetClient.postJsonAsyn("DeliverMallOrder", map, new NetClient.ResultCallback<BaseResult<String, String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<String, String, String> response) {
                setResult(200, new Intent());
                finish();
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                ToastUtil.show(errorMsg);
            }
        });
    }

    private void orderWriteOff() {
        if (bean != null) {
            Map<String, String> map = new HashMap<>();
            map.put("WriteOffType", "1");
            // Writes off the detail at currentProductPosition, the same product shown in row 0.
            map.put("WriteOffId", bean.getDetails().get(bean.getCurrentProductPosition()).getId());
            // Staffs is left out of the request when no staff was chosen.
            if (toServiceStaff.size() > 0) {
                map.put("Staffs", new Gson().toJson(toServiceStaff));
            }
            NetClient.postJsonAsyn("WriteOffMallOrder", map, new NetClient.ResultCallback<BaseResult<String, String, String>>() {
                @Override
                public void onSuccess(int code, BaseResult<String, String, String> response) {
                    setResult(200, new Intent());
                    finish();
                }

                @Override
                public void onFailure(int code, String errorMsg) {
                    ToastUtil.show(errorMsg);
                }
            });
        }
    }

    /**
     * Despite the parameter name, it carries a payment code: empty for status 7 and the chosen
     * config's code for status 10.
     */
    private void orderConsume(String strPaymentName) {
        if (bean != null) {
            if (openPwd && TextUtils.isEmpty(et_pwd.getText().toString())) {
                ToastUtil.show("请输入超级密码");
                return;
            }
            Map<String, String> map = new HashMap<>();
            map.put("OrderID", bean.getId());
            map.put("PaymentCode", strPaymentName);
            // RevokePwd is sent only when the password row is active.
            if (openPwd) {
                map.put("RevokePwd", et_pwd.getText().toString());
            }
            NetClient.postJsonAsyn("RevokeConsumeOrder", map, new NetClient.ResultCallback<BaseResult<String, String, String>>() {
                @Override
                public void onSuccess(int code, BaseResult<String, String, String> response) {
                    ToastUtil.show("退款成功");
                    setResult(200, new Intent());
                    finish();
                }

                @Override
                public void onFailure(int code, String errorMsg) {
                    // Error code 300907 also closes with result 200, and its message is still
                    // shown.
                    if (300907 == code) {
                        setResult(200, new Intent());
                        finish();
                    }
                    ToastUtil.show(errorMsg);
                }
            });
        }
    }
}
