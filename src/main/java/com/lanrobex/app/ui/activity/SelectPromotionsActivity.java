/*
 * Shows a screen with a toolbar titled "history consumption records" over a RecyclerView from
 * activity_selectpromotions. onCreate inflates the layout, binds both views, then sets the title,
 * and nothing here sets an adapter or loads data.
 */
package com.lanrobex.app.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrobex.app.common.base.BaseActivity;
import com.selsalor.shell.R;

public class SelectPromotionsActivity extends BaseActivity {

    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recy)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectpromotions);
        ButterKnife.bind(this);
        iniview();
    }

    /**
     * The title TextView is found inside the view initToolbar returns.
     */
    private void iniview() {
        View toolbar1 = initToolbar(toolbar);
        TextView title = toolbar1.findViewById(com.fn.sdk.R.id.title);

        title.setText("历史消费记录");
    }
}
