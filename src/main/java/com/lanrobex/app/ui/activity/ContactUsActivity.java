/*
 * Shows the contact person whose MasterInfoBean a caller passes as the Serializable extra
 * "contactinfo": name, account, role, address and phone, each with a Chinese label. A null field
 * is shown as an empty string through show. When a phone number exists, tapping it opens the
 * dialer with that number.
 */
package com.lanrobex.app.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.net.http.response.MasterInfoBean;
import com.selsalor.shell.R;

/**
 * Shows the contact person HomeActivity fetched (GetMasterInfo), passed as "contactinfo". Tapping
 * the phone number opens the dialer with it.
 */
public class ContactUsActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contactus);
        Toolbar toolbar = findViewById(com.fn.sdk.R.id.toolbar);
        View view = initToolbar(toolbar);
        ((TextView) view.findViewById(com.fn.sdk.R.id.title)).setText("联系我们");

        // Without the extra, the method returns early, so only the toolbar title is set and the
        // contact fields keep their layout text.
        MasterInfoBean info = (MasterInfoBean) getIntent().getSerializableExtra("contactinfo");
        if (info == null) {
            return;
        }
        ((TextView) findViewById(R.id.tv_contact_name)).setText("联系人: " + show(info.getMasterName()));
        ((TextView) findViewById(R.id.tv_contact_account)).setText("账号: " + show(info.getMasterAccount()));
        ((TextView) findViewById(R.id.tv_contact_role)).setText("角色: " + show(info.getRoleName()));
        ((TextView) findViewById(R.id.tv_contact_address)).setText("地址: " + show(info.getAddress()));
        TextView mobile = findViewById(R.id.tv_contact_mobile);
        mobile.setText("电话: " + show(info.getMobile()));
        final String phone = info.getMobile();
        // The click listener is attached only for a non-empty number, so an empty phone line does
        // nothing when tapped.
        if (!TextUtils.isEmpty(phone)) {
            mobile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_DIAL only fills the dialer with the "tel:" number and leaves the user
                    // to place the call.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                }
            });
        }
    }

    /**
     * Turns null into "", so a missing value shows as the label alone, for example "电话: " with no
     * number.
     */
    private static String show(String value) {
        return value == null ? "" : value;
    }
}
