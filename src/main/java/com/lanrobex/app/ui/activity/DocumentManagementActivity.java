/*
 * Shows a screen with a vertical list and four tabs, marking the selected tab by recoloring a
 * label and an indicator. onCreate sets the layout, binds the annotated fields, then calls
 * iniview. iniview sets the toolbar title, attaches an adapter built over documentManagementBeans,
 * fills that list with twenty entries and notifies the adapter. A click on any of the four tab
 * containers goes to onViewClicked, which calls the matching method to highlight that tab and
 * reset the other three; switching tabs does not change the list.
 */
package com.lanrobex.app.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.data.bean.DocumentManagementBean;
import com.lanrobex.app.ui.adapter.DocumentManagementAdapter;
import com.selsalor.shell.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/*单据管理*/
public class DocumentManagementActivity extends BaseActivity {
    /**
     * The toolbar and title ids come from com.fn.sdk.R, while the other bound ids come from
     * com.selsalor.shell.R.
     */
    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;
    /**
     * Filled by ButterKnife.bind from activity_documentmanagement, so the layout must contain this
     * id as a RecyclerView.
     */
    @BindView(R.id.recy)
    RecyclerView recyclerView;
    /**
     * Created in iniview, so it is null until onCreate has run.
     */
    DocumentManagementAdapter documentManagementAdapter;
    /**
     * The adapter is constructed with this list, and iniview adds rows here and then notifies the
     * adapter.
     */
    List<DocumentManagementBean> documentManagementBeans = new ArrayList<>();
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Each of the four tabs has a clickable container, a label whose text color marks selection,
     * and a RoundTextView whose background acts as the indicator.
     */
    @BindView(R.id.one_lay)
    LinearLayout oneLay;
    @BindView(R.id.one_text)
    TextView oneText;
    @BindView(R.id.one_view)
    RoundTextView oneView;
    @BindView(R.id.two_lay)
    LinearLayout twoLay;
    @BindView(R.id.two_text)
    TextView twoText;
    @BindView(R.id.two_view)
    RoundTextView twoView;
    @BindView(R.id.three_lay)
    LinearLayout threeLay;
    @BindView(R.id.three_text)
    TextView threeText;
    @BindView(R.id.three_view)
    RoundTextView threeView;
    @BindView(R.id.four_lay)
    LinearLayout fourLay;
    @BindView(R.id.four_text)
    TextView fourText;
    @BindView(R.id.four_view)
    RoundTextView fourView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the layout must be set before bind, and bind must run before iniview,
        // which uses the bound toolbar and RecyclerView.
        setContentView(R.layout.activity_documentmanagement);
        ButterKnife.bind(this);
        iniview();
    }

    private void iniview(){
        // The title is looked up inside the view that initToolbar returns; if that view lacks the
        // title id, findViewById gives null and setText throws.
        TextView textView = (TextView) initToolbar(toolbar).findViewById(com.fn.sdk.R.id.title);
        textView.setText("单据管理");
        documentManagementAdapter = new DocumentManagementAdapter(R.layout.documentmenagement_item, documentManagementBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(documentManagementAdapter);
        documentManagementAdapter.setEmptyView(R.layout.couponempty, recyclerView);
        // Adds twenty rows whose names are the prefix plus an index from 0 to 19, so the last row
        // ends in 19.
        for (int i = 0; i < 20; i++) {
            DocumentManagementBean documentManagementBean = new DocumentManagementBean();
            documentManagementBean.setName("会员" + i);
            documentManagementBeans.add(documentManagementBean);
        }
        // One full refresh after the loop, because rows were added directly to the list rather
        // than through the adapter.
        documentManagementAdapter.notifyDataSetChanged();
    }

    /**
     * One handler serves all four containers. The switch has no default, so any other id does
     * nothing.
     */
    @OnClick({R.id.two_lay, R.id.three_lay, R.id.four_lay, R.id.one_lay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.two_lay:
                two_lay();
                break;
            case R.id.three_lay:
                three_lay();
                break;
            case R.id.four_lay:
                four_lay();
                break;
            case R.id.one_lay:
                one_lay();
                break;

        }
    }

    /**
     * The chosen label and indicator get #0EC783, the other labels get #333333, and the other
     * indicators get #00000000, whose zero alpha hides them. Each tab method sets all eight views,
     * so the result never depends on which tab was selected before.
     */
    void one_lay() {
        oneText.setTextColor(Color.parseColor("#0EC783"));
        oneView.getDelegate().setBackgroundColor(Color.parseColor("#0EC783"));
        twoText.setTextColor(Color.parseColor("#333333"));
        twoView.getDelegate().setBackgroundColor(Color.parseColor("#00000000"));
        threeText.setTextColor(Color.parseColor("#333333"));
        threeView.getDelegate().setBackgroundColor(Color.parseColor("#00000000"));
        fourText.setTextColor(Color.parseColor("#333333"));
        fourView.getDelegate().setBackgroundColor(Color.parseColor("#00000000"));
    }

    /**
     * Same pattern as one_lay, with the second tab highlighted.
     */
    void two_lay() {
        twoText.setTextColor(Color.parseColor("#0EC783"));
        twoView.getDelegate().setBackgroundColor(Color.parseColor("#0EC783"));
        oneText.setTextColor(Color.parseColor("#333333"));
        oneView.getDelegate().setBackgroundColor(Color.parseColor("#00000000"));
        threeText.setTextColor(Color.parseColor("#333333"));
        threeView.getDelegate().setBackgroundColor(Color.parseColor("#00000000"));
        fourText.setTextColor(Color.parseColor("#333333"));
        fourView.getDelegate().setBackgroundColor(Color.parseColor("#00000000"));
    }

    /**
     * Same pattern as one_lay, with the third tab highlighted.
     */
    void three_lay() {
        threeText.setTextColor(Color.parseColor("#0EC783"));
        threeView.getDelegate().setBackgroundColor(Color.parseColor("#0EC783"));
        oneText.setTextColor(Color.parseColor("#333333"));
        oneView.getDelegate().setBackgroundColor(Color.parseColor("#00000000"));
        twoText.setTextColor(Color.parseColor("#333333"));
        twoView.getDelegate().setBackgroundColor(Color.parseColor("#00000000"));
        fourText.setTextColor(Color.parseColor("#333333"));
        fourView.getDelegate().setBackgroundColor(Color.parseColor("#00000000"));
    }

    /**
     * Same pattern as one_lay, with the fourth tab highlighted.
     */
    void four_lay() {
        fourText.setTextColor(Color.parseColor("#0EC783"));
        fourView.getDelegate().setBackgroundColor(Color.parseColor("#0EC783"));
        oneText.setTextColor(Color.parseColor("#333333"));
        oneView.getDelegate().setBackgroundColor(Color.parseColor("#00000000"));
        twoText.setTextColor(Color.parseColor("#333333"));
        twoView.getDelegate().setBackgroundColor(Color.parseColor("#00000000"));
        threeText.setTextColor(Color.parseColor("#333333"));
        threeView.getDelegate().setBackgroundColor(Color.parseColor("#00000000"));
    }
}
