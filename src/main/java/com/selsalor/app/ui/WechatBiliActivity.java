/*
 * Hosts two fragment pages, a bill list and a GoodHe page, in a ViewPager under a two-tab header.
 * The selected tab follows the pager on two paths. A swipe reaches setCurrentPager through
 * onPageSelected. A header click sets the pager item, which fires that same listener.
 * setCurrentPager marks the matching text and icon as selected and clears the other pair. Refresh
 * forwards to the bill fragment.
 */
package com.selsalor.app.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selsalor.app.fragment.BillFragment;
import com.selsalor.app.fragment.GoodHeFragment;
import com.selsalor.app.manager.BaseActivity;
import com.selsalor.shell.R;

public class WechatBiliActivity extends BaseActivity {
    @BindView(com.fn.sdk.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_good_list)
    TextView tvGoodList;
    @BindView(R.id.iv_good_list)
    ImageView ivGoodList;
    @BindView(R.id.tv_good_he)
    TextView tvGoodHe;
    @BindView(R.id.iv_good_he)
    ImageView ivGoodHe;
    @BindView(com.fn.sdk.R.id.viewpager)
    ViewPager viewpager;
    /**
     * Index 0 is the bill page and index 1 the GoodHe page. The adapter reads this array, so it
     * must be built before setAdapter.
     */
    private Fragment[] fargments;
    BillFragment biliFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_bili);
        ButterKnife.bind(this);
        tvTitle.setText("商城订单");
        // The page listener is attached only after the adapter, so the initial page 0 is marked
        // here directly.
        setCurrentPager(0);
        biliFragment = new BillFragment();
        GoodHeFragment goodHeFragment = new GoodHeFragment();
        fargments = new Fragment[]{biliFragment, goodHeFragment};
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

    @OnClick({R.id.rel_good_he, R.id.rel_good_list})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rel_good_he:
                // Skips setCurrentItem when the page is already shown. Otherwise the listener
                // updates the header once the page changes.
                if (viewpager.getCurrentItem() != 1) {
                    viewpager.setCurrentItem(1);
                }
                break;
            case R.id.rel_good_list:
                if (viewpager.getCurrentItem() != 0) {
                    viewpager.setCurrentItem(0);
                }
                break;
        }
    }

    /**
     * Position 0 selects the list pair and 1 selects the GoodHe pair. Any other value leaves all
     * four views unselected.
     */
    private void setCurrentPager(int position) {
        tvGoodList.setSelected(position == 0);
        ivGoodHe.setSelected(position == 1);
        tvGoodHe.setSelected(position == 1);
        ivGoodList.setSelected(position == 0);
    }


    /**
     * Serves fragments straight from the array by index, so getCount is 2.
     */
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

    /**
     * biliFragment is assigned in onCreate, so calling this earlier throws a NullPointerException.
     */
    public void Refresh(){
        biliFragment.Refresh();
    }
}
