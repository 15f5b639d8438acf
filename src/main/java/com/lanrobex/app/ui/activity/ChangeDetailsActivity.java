/*
 * Shows a screen whose only content handled here is a toolbar with a fixed title.
 */
package com.lanrobex.app.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fn.sdk.R;
import com.lanrobex.app.common.base.BaseActivity;

public class ChangeDetailsActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.selsalor.shell.R.layout.activity_changedetails);
        // Binding must come after setContentView, because the toolbar is looked up in the layout
        // just set and iniview uses it straight away.
        ButterKnife.bind(this);
        iniview();

    }

    private void iniview() {
        Toolbar m_toolbar = initToolbar(toolbar);
        TextView topbartitle = m_toolbar.findViewById(R.id.title);
        topbartitle.setText("变动详情");
    }
}
