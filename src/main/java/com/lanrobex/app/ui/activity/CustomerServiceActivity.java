/*
 * Shows a fixed note asking the user to contact the software provider, followed by the company
 * name, company code and shop name taken from the application's login info. A button opens
 * FeedbackActivity. Nothing is fetched over the network.
 */
package com.lanrobex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.net.http.response.LoginBean;
import com.selsalor.shell.R;

/**
 * Customer service: tells the user to contact the software provider, shows the company details
 * the provider asks for (name, code, shop), and leads to the feedback form.
 */
public class CustomerServiceActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customerservice);
        Toolbar toolbar = findViewById(com.fn.sdk.R.id.toolbar);
        View view = initToolbar(toolbar);
        ((TextView) view.findViewById(com.fn.sdk.R.id.title)).setText("联系客服");

        ((TextView) findViewById(R.id.tv_service_tips)).setText("使用中遇到问题，请联系您的软件服务商，并提供以下企业信息");
        // With no login info, the three company fields are not filled and keep whatever the layout
        // gives them.
        LoginBean login = NewNakeApplication.getInstance().getLoginInfo();
        if (login != null) {
            ((TextView) findViewById(R.id.tv_comp_name)).setText("企业名称: " + login.getCompName());
            ((TextView) findViewById(R.id.tv_comp_code)).setText("企业代码: " + login.getCompCode());
            ((TextView) findViewById(R.id.tv_shop_name)).setText("店铺: " + login.getShopName());
        }
        findViewById(R.id.btn_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Feedback opens on top of this screen, so back returns here.
                startActivity(new Intent(CustomerServiceActivity.this, FeedbackActivity.class));
            }
        });
    }
}
