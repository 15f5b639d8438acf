/*
 * Shows rebate entries in two tabs, turned on and not turned on, each a fragment in a pager linked
 * to a sliding tab bar. A toolbar add button opens AddEventActivity.
 */
package com.lanrobex.app.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.common.util.MyViewPager;
import com.lanrobex.app.ui.fragment.RabateTurnedOnFragment;
import com.lanrobex.app.ui.fragment.RebateUnopenedFragment;
import com.selsalor.shell.R;

import java.util.ArrayList;
import java.util.List;

public class ConsumerRebateActivity extends BaseActivity {
    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.fn.sdk.R.id.tablayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewpaegr)
    MyViewPager mViewPager;
    /**
     * Titles match fragmentList by index: index 0 is RabateTurnedOnFragment and index 1 is
     * RebateUnopenedFragment, so the two lists must keep the same order and length.
     */
    String[] tabstr = {"已开启", "未开启"};
    List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consumerrebate);
        ButterKnife.bind(this);

        iniview();

    }

    private void iniview() {
        //初始化toolbar，默认返回事件和标题
        View viewBar = initToolbar(toolbar);

        TextView tvTitle = viewBar.findViewById(com.fn.sdk.R.id.title);
        tvTitle.setText("消费返利");
        LinearLayout linearLayout = viewBar.findViewById(R.id.right_lay_two);
        linearLayout.setVisibility(View.VISIBLE);
        ImageView imageView = viewBar.findViewById(R.id.right_img_two);
        imageView.setImageResource(R.mipmap.add);
        slidingTabLayout.setVisibility(View.VISIBLE);
        mViewPager.setVisibility(View.VISIBLE);
        fragmentList.add(new RabateTurnedOnFragment());
        fragmentList.add(new RebateUnopenedFragment());
        // The raw ArrayList cast holds because fragmentList is built as an ArrayList. Both
        // fragments must be added before this call.
        slidingTabLayout.setViewPager(mViewPager, tabstr, this, (ArrayList) fragmentList);
        // With only two pages, an offscreen limit of 1 keeps both fragments alive while switching
        // tabs.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setNoScroll(true);


        //添加按钮
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add button opens the event screen without asking for a result, so the tabs
                // are not reloaded from here.
                startActivity(AddEventActivity.class);
            }
        });

    }
}
