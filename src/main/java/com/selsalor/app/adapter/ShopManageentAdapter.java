/*
 * Fills the shared pick row for a goods item: its name, a type label, its id, and the class name
 * looked up in classNames by the item's class Id.
 */
package com.selsalor.app.adapter;

import android.content.Context;

import com.selsalor.app.bean.GoodBean;

import java.util.HashMap;
import java.util.List;

/**
 * 选择商品：名称、类型（服务/商品）、id 和分类名（classNames：分类 Id 对应的名称）
 */
public class ShopManageentAdapter extends PickRowAdapter<GoodBean> {
    /**
     * Filled by the caller before binding; a class Id with no entry gives null, which a TextView
     * shows as empty text.
     */
    public final HashMap<String, String> classNames = new HashMap<>();

    public ShopManageentAdapter(Context context, List<GoodBean> list) {
        super(context, list);
    }

    @Override
    void bind(ViewHolder holder, GoodBean good) {
        holder.title.setText(good.getGoodsName());
        // Goods type "2" reads as 服务 and anything else, including null, as 商品; calling equals on
        // the literal avoids a null pointer.
        holder.leixing.setText("2".equals(good.getGoodsType()) ? "服务" : "商品");
        holder.shopId.setText(good.getId());
        holder.shopClass.setText(classNames.get(good.getGoodsClass()));
    }
}
