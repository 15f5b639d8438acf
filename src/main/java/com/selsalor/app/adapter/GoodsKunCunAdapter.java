/*
 * Binds each stock-in record: quantity with the good's unit, time and remark, through the shared
 * base adapter.
 */
package com.selsalor.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selsalor.app.bean.StockInDetail;
import com.selsalor.shell.R;

import java.util.ArrayList;

/**
 * 商品入库记录：数量（带商品单位）、时间、备注
 */
public class GoodsKunCunAdapter extends BaseUltimateAdapter<StockInDetail, GoodsKunCunAdapter.ViewHolder> {

    Context mContext;
    String unit;

    public GoodsKunCunAdapter(Context context, ArrayList<StockInDetail> data, String unit) {
        super(data);
        this.mContext = context;
        // A null unit becomes "" so the quantity never ends in "null".
        this.unit = unit == null ? "" : unit;
    }

    @Override
    protected int layoutId() {
        return R.layout.item_goods_kuncun;
    }

    @Override
    protected ViewHolder holder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void bind(ViewHolder holder, int position) {
        StockInDetail detail = data.get(position);
        // Example: number 5 and unit 箱 read "入库：5箱".
        holder.tvNumber.setText("入库：" + detail.getNumber() + unit);
        holder.tvTime.setText(detail.getCreateTime());
        holder.tvRemark.setText(detail.getRemark());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvNumber, tvTime, tvRemark;

        public ViewHolder(View itemView) {
            super(itemView);
            tvNumber = itemView.findViewById(R.id.tv_kuncun_number);
            tvTime = itemView.findViewById(R.id.tv_kuncun_time);
            tvRemark = itemView.findViewById(R.id.tv_kuncun_remark);
        }
    }
}
