/*
 * Shows a screen with a titled toolbar and two tab pages, each backed by its own fragment and
 * switched through a sliding tab strip. onCreate sets the layout and binds the annotated fields
 * with ButterKnife before iniview runs, so the fields are non-null when the tabs are built.
 */
package com.lanrobex.app.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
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

public class RedeemGoodsActivity extends BaseActivity {


    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.lay)
    LinearLayout lay;
    @BindView(com.fn.sdk.R.id.tablayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(com.fn.sdk.R.id.viewpager)
    MyViewPager mViewPager;

    /**
     * Tab titles in page order: index 0 labels RabateTurnedOnFragment and index 1 labels
     * RebateUnopenedFragment, so this array and fragmentList must keep the same length and order.
     */
    String[] tabstr = {"已开启", "未开启",};

    /**
     * Declared as List but created as ArrayList, which the cast passed to setViewPager depends on.
     */
    List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeemgoods);
        ButterKnife.bind(this);
        iniview();
    }

    private void iniview() {
        // The toolbar returned by the BaseActivity helper is the one searched for the title view.
        Toolbar t = initToolbar(toolbar);
        TextView tv = t.findViewById(com.fn.sdk.R.id.title);
        tv.setText("兑换商品");

        RabateTurnedOnFragment turnedOnFragment = new RabateTurnedOnFragment();
        RebateUnopenedFragment unopenedFragment = new RebateUnopenedFragment();

        fragmentList.add(turnedOnFragment);
        fragmentList.add(unopenedFragment);

        // The tab strip pairs each title with the fragment at the same index and attaches them to
        // the pager.
        slidingTabLayout.setViewPager(mViewPager, tabstr, this, (ArrayList<Fragment>) fragmentList);
        // A limit of 1 keeps one page on each side of the current page alive, so with two tabs
        // both fragments stay created while this screen is open.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setNoScroll(true);

    }
}
