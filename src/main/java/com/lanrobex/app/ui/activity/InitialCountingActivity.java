package com.lanrobex.app.ui.activity;

import android.content.Intent;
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

import com.fn.sdk.R;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.data.share.ActivityShareData;
import com.lanrobex.app.net.http.response.ShowGoodsBean;
import com.lanrobex.app.ui.adapter.RechargeCountGoodAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A member level's initial count items (初始计次), opened by AddMemLevelActivity: lists the goods
 * and quantities held in ActivityShareData's show-goods list, changes them there, and adds more
 * through RechargeCountGoodActivity. The caller reads that shared list back when this closes.
 */
public class InitialCountingActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.selsalor.shell.R.id.recycler_view)
    RecyclerView recyclerView;

    private final List<ShowGoodsBean> items = new ArrayList<>();
    private RechargeCountGoodAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.selsalor.shell.R.layout.activity_initial_counting);
        ButterKnife.bind(this);
        View view = initToolbar(toolbar);
        ((TextView) view.findViewById(R.id.title)).setText("初始计次");
        LinearLayout llRightLay = view.findViewById(com.selsalor.shell.R.id.ll_right_lay);
        ((TextView) view.findViewById(com.selsalor.shell.R.id.tv_righttitle)).setText("添加");
        llRightLay.setVisibility(View.VISIBLE);
        llRightLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(InitialCountingActivity.this, RechargeCountGoodActivity.class));
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new RechargeCountGoodAdapter(com.selsalor.shell.R.layout.addshop_item, items);
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(com.selsalor.shell.R.layout.shop_empty, recyclerView);
    }

    /**
     * Shows the shared list again each time the screen comes back, e.g. from the goods picker.
     */
    @Override
    protected void onResume() {
        super.onResume();
        items.clear();
        items.addAll(ActivityShareData.getmInstance().getShowGoods());
        adapter.notifyDataSetChanged();
    }
}
