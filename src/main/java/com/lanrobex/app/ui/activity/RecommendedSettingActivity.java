/*
 * Shows a screen whose only setup is a toolbar titled "推荐设置". The toolbar field is bound by
 * ButterKnife after setContentView, then passed to initToolbar. The title text view is found
 * inside the view that initToolbar returns.
 */
package com.lanrobex.app.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fn.sdk.R;
import com.lanrobex.app.common.base.BaseActivity;

/*
* 推荐设置
* */

public class RecommendedSettingActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout comes from com.selsalor.shell.R while the toolbar and title ids come from
        // com.fn.sdk.R.
        setContentView(com.selsalor.shell.R.layout.activity_recommended);
        // Binding must follow setContentView, or the toolbar view would not exist yet.
        ButterKnife.bind(this);
        iniview();
    }

    private void iniview(){
        View view2 = initToolbar(toolbar);
        TextView textView = view2.findViewById(R.id.title);
        textView.setText("推荐设置");
    }
}
