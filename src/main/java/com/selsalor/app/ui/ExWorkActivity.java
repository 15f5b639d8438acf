/*
 * Shows an operator's shift-handover summary and submits the handover. onCreate binds the views
 * and then calls GetWork. GetWork posts the company code and the encrypted account name with the
 * UserWorkData action. On success it stores the returned WorkBean in workBean and fills the
 * summary TextViews from it. The button handler reads that same field, so a handover can be
 * submitted only after GetWork has received data that carries a create time. AddWork sends that
 * create time back with the UserWorkSave action; on success it returns RESULT_OK to the caller and
 * closes the screen.
 */
package com.selsalor.app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selsalor.app.bean.WorkBean;
import com.selsalor.app.common.constant.HttpUrlConstant;
import com.selsalor.app.common.encrypt.DESEncryption;
import com.selsalor.app.common.util.CommonUtils;
import com.selsalor.app.http.SmartCallback;
import com.selsalor.app.http.SmartClient;
import com.selsalor.app.http.reponse.Result;
import com.selsalor.app.http.reponse.impl.WorkResult;
import com.selsalor.app.manager.BaseActivity;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;

import java.util.HashMap;

/**
 * 操作员换班
 */

public class ExWorkActivity extends BaseActivity {


    @BindView(com.fn.sdk.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.extime)
    TextView extime;
    @BindView(R.id.new_mem)
    TextView newMem;
    @BindView(R.id.sail_card)
    TextView sailCard;
    @BindView(R.id.cut_yue)
    TextView cutYue;
    @BindView(R.id.consume_yue)
    TextView consumeYue;
    @BindView(R.id.consume_cash)
    TextView consumeCash;
    @BindView(R.id.iv_long_line)
    ImageView ivLongLine;
    @BindView(R.id.consume_union)
    TextView consumeUnion;
    @BindView(R.id.consume_juan)
    TextView consumeJuan;
    @BindView(R.id.ci_yue)
    TextView ciYue;
    @BindView(R.id.ci_cash)
    TextView ciCash;
    @BindView(R.id.ci_union)
    TextView ciUnion;
    @BindView(R.id.recharge_early)
    TextView rechargeEarly;
    @BindView(R.id.recharge_cash)
    TextView rechargeCash;
    @BindView(R.id.recharge_union)
    TextView rechargeUnion;
    @BindView(R.id.recharge_send)
    TextView rechargeSend;
    @BindView(R.id.total_cash)
    TextView totalCash;
    @BindView(R.id.total_union)
    TextView totalUnion;
    @BindView(R.id.total_sale)
    TextView totalSale;
    @BindView(R.id.total_zong)
    TextView totalZong;
    @BindView(R.id.good_num)
    TextView goodNum;
    @BindView(R.id.ci_num)
    TextView ciNum;
    @BindView(R.id.gift_num)
    TextView giftNum;
    @BindView(R.id.total_point)
    TextView totalPoint;

    /**
     * Null until GetWork receives a response with data. It stays null if the request fails or the
     * response has no data, and OnClick then refuses to submit.
     */
    WorkBean workBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ex_work);
        // Must run after setContentView so the annotated fields resolve against the inflated
        // layout, and before tvTitle or any other field is used.
        ButterKnife.bind(this);
        tvTitle.setText("操作员换班");
        // Loads the summary at once. Until this call's response sets workBean, OnClick blocks the
        // handover button.
        GetWork();
    }

    /**
     * Requests the shift summary. The request goes to the shared Interface() endpoint, and the
     * encrypted "do" parameter picks the action rather than the URL.
     */
    private void GetWork() {
        // Both callback branches below call dismissProgress, so the indicator shown here is closed
        // on success and on failure.
        showProgress();
        SmartClient smartClient = new SmartClient(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
        // CompCode is sent as it is, while the account name and the action pass through
        // DESEncryption.encrypt first; AddWork builds its parameters the same way.
        params.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
        params.put("do", DESEncryption.encrypt(HttpUrlConstant.UserWorkData));

        smartClient.post(HttpUrlConstant.Interface(), params, new SmartCallback<WorkResult>() {
            @Override
            public void onSuccess(int statusCode, WorkResult obj) {
                dismissProgress();
                // A success with null data changes nothing. The views keep their layout text and
                // workBean keeps its earlier value, so a later click can still be rejected.
                if (obj.getData() != null) {
                    workBean = obj.getData();
                    // The create time is displayed formatted by CommonUtils.getDate but kept raw
                    // in workBean, because AddWork sends that raw value back.
                    extime.setText("交班时间：" + CommonUtils.getDate(workBean.getCreateTime()));
                    newMem.setText(workBean.getMembership() + "");
                    sailCard.setText(CommonUtils.formatFloatNumber(workBean.getPriceAmount()));
                    cutYue.setText(CommonUtils.formatFloatNumber(workBean.getDeducting()));
                    consumeYue.setText(CommonUtils.formatFloatNumber(workBean.getPaymentAmount()));
                    consumeCash.setText(CommonUtils.formatFloatNumber(workBean.getCashAmount()));
                    // The CUP and coupon amounts use plain string concatenation instead of
                    // formatFloatNumber, so they show exactly as their values convert to text.
                    consumeUnion.setText(workBean.getCUPAmount() + "");
                    consumeJuan.setText(workBean.getCouponAmount() + "");
                    ciCash.setText(CommonUtils.formatFloatNumber(workBean.getCashAmount_Count()));
                    ciUnion.setText(CommonUtils.formatFloatNumber(workBean.getCUPAmount_Count()));
                    ciYue.setText(CommonUtils.formatFloatNumber(workBean.getPaymentAmount_Count()));

                    rechargeEarly.setText(CommonUtils.formatFloatNumber(workBean.getInitialRecharge()));
                    rechargeCash.setText(CommonUtils.formatFloatNumber(workBean.getCashTop()));
                    rechargeUnion.setText(workBean.getCUPRecharge() + "");
                    rechargeSend.setText(workBean.getPrepaidGift() + "");

                    totalCash.setText(CommonUtils.formatFloatNumber(workBean.getTotalCash()));
                    totalUnion.setText(CommonUtils.formatFloatNumber(workBean.getTotalCUP()));
                    totalSale.setText(CommonUtils.formatFloatNumber(workBean.getTotalsales()));
                    totalZong.setText(CommonUtils.formatFloatNumber(workBean.getTotalrevenue()));

                    // These three counts are also shown through concatenation; in this block only
                    // AccumulatedRedeem goes through formatFloatNumber.
                    goodNum.setText(workBean.getQuantityConsumption() + "");
                    ciNum.setText(workBean.getNumberDeduction() + "");
                    giftNum.setText(workBean.getGiftRedemptionAmount() + "");
                    totalPoint.setText(CommonUtils.formatFloatNumber(workBean.getAccumulatedRedeem()));

                }
            }

            @Override
            public void onFailure(int statusCode, String msg) {
                dismissProgress();
                // Shows the message passed to onFailure and leaves workBean as it was, so the
                // handover stays blocked if no summary was loaded before.
                showMsg(msg);
            }
        }, WorkResult.class);


    }

    /**
     * Wired to btn_add_work by the view binding. The id check means a click from any other view
     * does nothing.
     */
    @OnClick(R.id.btn_add_work)
    void OnClick(View v) {
        if (v.getId() == R.id.btn_add_work) {
            // Both checks run before AddWork because AddWork dereferences workBean and sends its
            // create time. Each failing check shows a toast and submits nothing.
            if (workBean == null) {
                ToastUtil.show(this, "未获取到交班信息");
                return;
            } else if (workBean.getCreateTime() == null) {
                ToastUtil.show(this, "未获取到交班时间");
                return;
            }
            AddWork();
        }
    }

    /**
     * 交班
     */
    private void AddWork() {
        showProgress();
        SmartClient smartClient = new SmartClient(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
        params.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
        // Sends back the create time exactly as GetWork received it, encrypted like the other
        // values; OnClick has already ensured it is not null.
        params.put("CreateTime", DESEncryption.encrypt(workBean.getCreateTime()));
        params.put("do", DESEncryption.encrypt(HttpUrlConstant.UserWorkSave));

        smartClient.post(HttpUrlConstant.Interface(), params, new SmartCallback<Result>() {
            @Override
            public void onSuccess(int statusCode, Result obj) {
                dismissProgress();
                ToastUtil.show(ExWorkActivity.this, "交班成功");
                // The calling screen receives RESULT_OK only on this path. On failure the screen
                // stays open and the button can be pressed again.
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(int statusCode, String msg) {
                dismissProgress();
                showMsg(msg);
            }
        }, Result.class);
    }
}
