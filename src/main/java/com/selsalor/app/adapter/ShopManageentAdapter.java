package com.selsalor.app.adapter;

import android.content.Context;

import com.selsalor.app.bean.GoodBean;

import java.util.List;

/**
 * 选择商品：名称、类型（服务/商品）、id 和分类
 */
public class ShopManageentAdapter extends PickRowAdapter<GoodBean> {

    public ShopManageentAdapter(Context context, List<GoodBean> list) {
        super(context, list);
    }

    @Override
    void bind(ViewHolder holder, GoodBean good) {
        holder.title.setText(good.getGoodsName());
        holder.leixing.setText("2".equals(good.getGoodsType()) ? "服务" : "商品");
        holder.shopId.setText(good.getId());
        holder.shopClass.setText(good.getGoodsClass());
    }
}
