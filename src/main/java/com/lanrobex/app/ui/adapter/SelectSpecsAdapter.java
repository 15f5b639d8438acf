/*
 * An outer list of specification groups. Each SpecsGoodsBean row shows its key name and a nested
 * vertical RecyclerView that lays out the group's values three to a line. convert builds a fresh
 * SelectSpecsValueAdapter over the holder's specsValues list on each bind. It then refills that
 * list with one line bean per three values, and each line bean shares the group's full specsGoods
 * list and carries a startIndex. Value taps go down to the inner adapter and come back through
 * SelectSpecsInterface.
 */
package com.lanrobex.app.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrobex.app.net.http.response.SpecsGoodsBean;
import com.selsalor.shell.R;

import java.util.List;

/**
 * 功能：选择规格适配器
 */
public class SelectSpecsAdapter extends BaseQuickAdapter<SpecsGoodsBean, SelectSpecsViewHolder> {
    private Context context = null;
    /**
     * Passed into each inner adapter when a row binds, so a later setSelectSpecsInterface affects
     * only rows bound after the call.
     */
    private SelectSpecsInterface selectSpecsInterface;

    public interface SelectSpecsInterface {
        /**
         * index is the position of the tapped value within its group, or -1 when the tap cleared
         * the selection.
         */
        void changeSelect(int index,SpecsGoodsBean specsGoodsBean);
    }

    public SelectSpecsAdapter(int layoutResId, @Nullable List<SpecsGoodsBean> data, Context context, SelectSpecsInterface specsInterface) {
        super(layoutResId, data);
        this.context = context;
        this.selectSpecsInterface = specsInterface;
    }

    public void setSelectSpecsInterface(SelectSpecsInterface selectSpecsInterface) {
        this.selectSpecsInterface = selectSpecsInterface;
    }

    @Override
    protected void convert(SelectSpecsViewHolder helper, final SpecsGoodsBean item) {
        helper.setText(R.id.tv_specificationname, item.getSpecsKeyName());
        helper.rvGoodsspecification = (RecyclerView) helper.getView(R.id.rv_goodsspecification);
        if (helper.rvGoodsspecification != null) {
            // A new inner adapter is created on every bind, but it wraps the holder's same
            // specsValues list, which is refilled below.
            helper.selectSpecsAdapter = new SelectSpecsValueAdapter(R.layout.selectspecificationvalue_item, helper.specsValues, context, selectSpecsInterface);
            helper.rvGoodsspecification.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            helper.rvGoodsspecification.setAdapter(helper.selectSpecsAdapter);
        }

        if (helper.rvGoodsspecification != null) {
            // A recycled holder still carries the previous group's lines, so the list is emptied
            // before rebuilding.
            helper.specsValues.clear();
            if (item.specsGoods != null) {
                //每3个显示一行
                int showRows = item.specsGoods.size() / 3;
                if ((item.specsGoods.size() % 3) > 0) {
                    showRows += 1;
                }
                for (int i = 0; i < showRows; i++) {
                    SpecsGoodsBean sgb = new SpecsGoodsBean();
                    sgb.startIndex = i * 3;
                    // All line beans share one list reference, so selection flags written from one
                    // line are seen by the other lines of the group.
                    sgb.specsGoods = item.specsGoods;
                    helper.specsValues.add(sgb);
                }
            }
            // The list was filled after setAdapter, so the inner adapter must be told its data
            // changed.
            helper.selectSpecsAdapter.notifyDataSetChanged();
        }
    }
}
