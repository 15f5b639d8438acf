/*
 * Shows a redemption receipt: order number and total from the "order_data" extra, and the time
 * from the "CreateTime" extra or, if absent, the current time. The toolbar's back control and the
 * save button both end with RESULT_OK and finish.
 */
package com.lanrobex.app.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.net.http.response.ResOrderBean;
import com.selsalor.shell.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SuccessfulRedemptionActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rtv_save)
    RoundTextView rtvSave;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_pay_point)
    TextView tvPayPoint;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redemptionsuccessful);
        ButterKnife.bind(this);
        iniview();
    }

    private void iniview() {
        View view = initToolbar(toolbar);
        ((TextView) view.findViewById(R.id.title)).setText("兑换成功");

        view.findViewById(R.id.ll_finsh_op).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes rtvSave so that onViewClicked's switch matches the save case and finishes
                // with RESULT_OK.
                onViewClicked(rtvSave);
            }
        });
        ResOrderBean billBean = getIntent().getParcelableExtra("order_data");
        if (billBean != null) {
            tvOrderNo.setText(billBean.getBillCode());
            // The total is formatted to two decimals in the default locale, so 12.5 shows as
            // "12.50".
            tvPayPoint.setText(String.format("%.2f", billBean.getTotalMoney()));
        }
        String createTime = getIntent().getStringExtra("CreateTime");
        if (createTime == null) {
            createTime = getCurTime();
        }
        tvPayTime.setText(createTime);
    }


    /**
     * Clicks on the toolbar itself also arrive here but match no case and do nothing.
     */
    @OnClick({R.id.toolbar,R.id.rtv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rtv_save:
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    private String getCurTime() {
        // Formatted with the device's default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());
        String curTime = simpleDateFormat.format(curDate);
        return curTime;
    }
}
