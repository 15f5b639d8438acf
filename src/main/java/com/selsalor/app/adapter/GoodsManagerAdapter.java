/*
 * Binds each good with name, code, stock and unit, price and class name looked up in classNames.
 * The content view takes row taps. The modify and delete buttons behind it report the row's
 * current position to one listener.
 */
package com.selsalor.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selsalor.app.bean.GoodBean;
import com.selsalor.app.interf.OnVipMenuItemClickListener;
import com.selsalor.shell.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 商品列表：名称、编码、价格、库存、单位、分类名（classNames：分类 Id 对应的名称）；条目左滑露出修改、删除（内容视图带 tag "itemView"）
 */
public class GoodsManagerAdapter extends BaseUltimateAdapter<GoodBean, GoodsManagerAdapter.ViewHolder> {

    Context mContext;
    private OnVipMenuItemClickListener listener;
    /**
     * Filled by the caller with class id to class name; a missing id gives null, which shows as
     * empty text.
     */
    public final HashMap<String, String> classNames = new HashMap<>();

    public GoodsManagerAdapter(Context context, ArrayList<GoodBean> data) {
        super(data);
        this.mContext = context;
    }

    public void setOnItemClickListener(OnVipMenuItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected int layoutId() {
        return R.layout.item_goods_manager;
    }

    @Override
    protected ViewHolder holder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void bind(final ViewHolder holder, int position) {
        GoodBean good = data.get(position);
        holder.tvName.setText(good.getGoodsName());
        holder.tvCard.setText("编码：" + good.getGoodsID());
        // A null unit is left off, so the text ends at the number.
        holder.tvMobile.setText("库存：" + good.getStockNum() + (good.getMeasureUnit() == null ? "" : good.getMeasureUnit()));
        holder.tvLevel.setText(classNames.get(good.getGoodsClass()));
        holder.tvMoney.setText("¥" + good.getPrice());
        // Recycled rows may have been slid open, so the content is put back to its closed offset
        // on every bind.
        holder.content.setTranslationX(0);
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the content view takes the item tap, not the whole row.
                if (listener != null) listener.onItemClickListener(v, holder.getAdapterPosition());
            }
        });
        holder.tvModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Modify and delete both read the position at tap time.
                if (listener != null) listener.onModifyClickListener(holder.getAdapterPosition());
            }
        });
        holder.tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onDelClickListener(holder.getAdapterPosition());
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View content;
        TextView tvName, tvCard, tvMobile, tvLevel, tvMoney, tvModify, tvDel;

        public ViewHolder(View itemView) {
            super(itemView);
            // The content view is found by its tag "itemView", not by id.
            content = itemView.findViewWithTag("itemView");
            tvName = itemView.findViewById(R.id.tv_item_name);
            tvCard = itemView.findViewById(R.id.tv_item_card);
            tvMobile = itemView.findViewById(R.id.tv_item_mobile);
            tvLevel = itemView.findViewById(R.id.tv_item_level);
            tvMoney = itemView.findViewById(R.id.tv_item_money);
            tvModify = itemView.findViewById(R.id.tv_item_modify);
            tvDel = itemView.findViewById(R.id.tv_item_del);
        }
    }
}
