/*
 * Shows a points-change screen with two JifenChangeFragment pages, built with type "0" and "1",
 * switched by the add and subtract tab rows or by swiping. The member is chosen in
 * MemListActivity, opened in selection mode with request code 800. onActivityResult stores the
 * result in memberMessage and fills the member panel that MemInfo manages under memRoot.
 * getMemberMessager and CleanMem let other code read or clear that selection.
 */
package com.selsalor.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selsalor.app.bean.MemberMessage;
import com.selsalor.app.bean.OperatorMessage;
import com.selsalor.app.common.util.CommonUtils;
import com.selsalor.app.fragment.JifenChangeFragment;
import com.selsalor.app.manager.BaseActivity;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.shell.R;

public class JiFenBianDongActivity extends BaseActivity {
    @BindView(com.fn.sdk.R.id.tv_title)
    TextView tvTitle;
    @BindView(com.fn.sdk.R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.iv_add_jifen)
    ImageView ivAddJifen;
    @BindView(R.id.tv_add_jifen)
    TextView tvAddJifen;
    @BindView(R.id.iv_subtract_jifen)
    ImageView ivSubtractJifen;
    @BindView(R.id.tv_subtract_jifen)
    TextView tvSubtractJifen;

    /**
     * Index 0 pairs with the add tab and index 1 with the subtract tab, matching onClick and
     * setCurrentPager.
     */
    private Fragment[] fargments;

    OperatorMessage loginInfo;
    MemberMessage memberMessage;
    String scanResult;

    MemInfo memInfo;
    @BindView(R.id.mem_root)
    RelativeLayout memRoot;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jifen_biandong);
        ButterKnife.bind(this);
        initView();
    }

    void initView() {
        tvTitle.setText("积分变动");
        loginInfo = NaKeApplication.getInstance().getLoginInfo();
        // Highlights the add tab directly, because the pager starts on page 0 and that first page
        // is never reported to onPageSelected.
        setCurrentPager(0);
        memInfo = new MemInfo();
        // memInfo must exist before onActivityResult or CleanMem uses it.
        memInfo.initMemView(this, memRoot);

        JifenChangeFragment fragment = new JifenChangeFragment();
        Bundle bd = new Bundle();
        bd.putString("type", "0");
        fragment.setArguments(bd);

        JifenChangeFragment f1 = new JifenChangeFragment();
        Bundle b2 = new Bundle();
        b2.putString("type", "1");
        f1.setArguments(b2);

        fargments = new Fragment[]{fragment, f1};
        // The adapter reads fargments, so the array is filled before the adapter is set.
        viewpager.setAdapter(new TabPageIndicatorAdapter(getSupportFragmentManager()));
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setCurrentPager(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public MemberMessage getMemberMessager() {
        return memberMessage;
    }

    public void CleanMem() {
        // Clears both the stored member and its panel, after which getMemberMessager returns null.
        memberMessage = null;
        memInfo.CleanData();
    }

    @OnClick({R.id.rel_add_jifen, R.id.rel_subtract_jifen, R.id.rel_select_mem})
    void onClick(View view) {
        // Uses the isFastClick overload without a view id, unlike the per-id check in
        // HomeActivity.
        if (CommonUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rel_add_jifen:
                if (viewpager.getCurrentItem() != 0) viewpager.setCurrentItem(0);
                break;
            case R.id.rel_subtract_jifen:
                if (viewpager.getCurrentItem() != 1) viewpager.setCurrentItem(1);
                break;
            case R.id.rel_select_mem:
                // Opens the member list in selection mode; the result comes back to
                // onActivityResult under request code 800.
                startActivityForResult(new Intent(this, MemListActivity.class)
                        .putExtra("IsSelect", true), 800);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 800) {
            // Any return from the picker, including a cancel, first clears the current member, so
            // cancelling leaves no member selected.
            memberMessage = null;  //清空
            memInfo.CleanData();
            if (resultCode == RESULT_OK) {
                // The picked member is read from the "mem" extra and shown only when
                // CommonUtils.canUse accepts it; otherwise memberMessage still holds it, but the
                // panel stays empty.
                memberMessage = data.getParcelableExtra("mem");
                if (CommonUtils.canUse(memberMessage)) {
                    memInfo.initData(memberMessage);
                }
            }
        }
    }

    public class TabPageIndicatorAdapter extends FragmentPagerAdapter {


        public TabPageIndicatorAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public Fragment getItem(int position) {
            return fargments[position];
        }


        @Override
        public int getCount() {
            return fargments.length;
        }
    }

    private void setCurrentPager(int position) {
        // Selects the icon and label of the add tab for position 0 and those of the subtract tab
        // for position 1; any other position deselects both.
        tvAddJifen.setSelected(position == 0);
        ivSubtractJifen.setSelected(position == 1);
        tvSubtractJifen.setSelected(position == 1);
        ivAddJifen.setSelected(position == 0);
    }
}
