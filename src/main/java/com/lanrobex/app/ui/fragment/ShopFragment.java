/*
 * Lists redeemable goods in a vertical RecyclerView. onCreateView inflates and binds the layout,
 * then iniview attaches an adapter over the field list and fills that list locally, without any
 * request.
 */
package com.lanrobex.app.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrobex.app.common.base.BaseFragment;
import com.lanrobex.app.data.bean.RedeemGoodsBean;
import com.lanrobex.app.ui.adapter.RedeemGoodsAdapter;
import com.selsalor.shell.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ShopFragment extends BaseFragment {
    @BindView(R.id.recy)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    RedeemGoodsAdapter redeemGoodsAdapter;
    /**
     * Passed to the adapter by reference; it is refilled in place and never reassigned.
     */
    List<RedeemGoodsBean>  redeemGoodsBeanList=new ArrayList<>();


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop, container, false);
        // Must come before iniview, which reads recyclerView.
        ButterKnife.bind(this,view);
        iniview();
        return view;
    }

    private void iniview() {
        // The adapter gets the item layout id and this list object, so later changes to the list
        // reach it after a notify.
        redeemGoodsAdapter=new RedeemGoodsAdapter(R.layout.commodity_item,redeemGoodsBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false));
        recyclerView.setAdapter(redeemGoodsAdapter);
        // The empty layout is attached before the fill below; once twenty entries are added and
        // notified, the list rows show instead.
        redeemGoodsAdapter.setEmptyView(R.layout.no_data_empty, recyclerView);


        // Builds entries named "活动0" through "活动19" with only the name set. The list is a field,
        // so it is cleared first and each view creation shows the same twenty.
        redeemGoodsBeanList.clear();
        for (int i=0;i<20;i++){
            RedeemGoodsBean redeemGoodsBean =new RedeemGoodsBean();
            redeemGoodsBean.setName("活动"+i );

            redeemGoodsBeanList.add(redeemGoodsBean);
        }
        // Needed because the entries were added to the adapter's list after it was set on the
        // RecyclerView.
        redeemGoodsAdapter.notifyDataSetChanged();

    }



}
