/*
 * Shows a menu of message template types: the customize tile opens CustomizeTemplateActivity, and
 * the coupon tile opens CouponTemplateActivity with a "muban" extra set to "ok". Every one of
 * these actions finishes this screen, and the back text and the system back key both start
 * SmsSendActivity. ButterKnife.bind in onCreate fills the annotated view fields, so it has to run
 * before iniview uses them.
 */
package com.selsalor.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selsalor.app.manager.BaseActivity;
import com.selsalor.shell.R;

public class SelectMubanActivity extends BaseActivity {
    @BindView(R.id.customize)
    RelativeLayout customize;
    @BindView(R.id.coupon)
    RelativeLayout coupon;
    @BindView(com.fn.sdk.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tv_back;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectmuban);
        ButterKnife.bind(this);
        iniview();
    }

    /**
     * Starts SmsSendActivity after the default back handling, the same as tapping tv_back.
     */
    @Override
    public void onBackPressed() {
            super.onBackPressed();
            startActivity(SmsSendActivity.class);
            finish();
    }

    void iniview()
    {
        tvTitle.setText("客户关怀");
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SmsSendActivity.class);
                finish();
            }
        });

        customize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(CustomizeTemplateActivity.class);
                finish();
            }
        });

        coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(SelectMubanActivity.this,CouponTemplateActivity.class);
                intent.putExtra("muban","ok");
                startActivity(intent);
                finish();
            }
        });
    }
}
