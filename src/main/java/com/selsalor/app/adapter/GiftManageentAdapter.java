/*
 * Fills a pick row for a gift: its name, the fixed type label 礼品, its ID and its goods type.
 */
package com.selsalor.app.adapter;

import android.content.Context;

import com.selsalor.app.bean.GiftMessage;

import java.util.List;

/**
 * 选择礼品：名称、类型（礼品）、id 和分类
 */
public class GiftManageentAdapter extends PickRowAdapter<GiftMessage> {

    public GiftManageentAdapter(Context context, List<GiftMessage> list) {
        super(context, list);
    }

    @Override
    void bind(ViewHolder holder, GiftMessage gift) {
        holder.title.setText(gift.getGiftName());
        holder.leixing.setText("礼品");
        holder.shopId.setText(gift.getID());
        holder.shopClass.setText(gift.getGoodsType());
    }
}
