/*
 * Binds one order per row through the shared base adapter: member name, card number, bill code,
 * total and time with the shop. Each bind attaches a row click that reports the row's current
 * position to the listener, if one is set.
 */
package com.selsalor.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selsalor.app.bean.OrderMessage;
import com.selsalor.app.interf.OnItemClickListener;
import com.selsalor.shell.R;

import java.util.ArrayList;

/**
 * 消费记录：会员、卡号、单号、金额、时间、门店；点一条回调 OnItemClickListener
 */
public class ConsumeRecordAdapter extends BaseUltimateAdapter<OrderMessage, ConsumeRecordAdapter.ViewHolder> {

    Context mContext;
    /**
     * Optional; row taps do nothing while null.
     */
    private OnItemClickListener listener;

    public ConsumeRecordAdapter(Context context, ArrayList<OrderMessage> data) {
        super(data);
        this.mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected int layoutId() {
        return R.layout.item_consume_record;
    }

    @Override
    protected ViewHolder holder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void bind(final ViewHolder holder, int position) {
        // The base calls this only for positions below the data size, so get() stays in range.
        OrderMessage order = data.get(position);
        holder.tvName.setText(order.getCardName());
        holder.tvCard.setText("卡号：" + order.getCardID());
        holder.tvBill.setText("单号：" + order.getBillCode());
        holder.tvMoney.setText("消费金额：¥" + order.getTotalMoney());
        holder.tvTime.setText(order.getCreateTime());
        holder.tvShop.setText(order.getShopName());
        // Set on every bind, replacing the listener left by the row's previous use.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is taken at tap time, not bind time, so it stays right after inserts or
                // removals above.
                if (listener != null) listener.onItemClickListener(v, holder.getAdapterPosition());
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvCard, tvBill, tvMoney, tvTime, tvShop;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_record_name);
            tvCard = itemView.findViewById(R.id.tv_record_card);
            tvBill = itemView.findViewById(R.id.tv_record_bill);
            tvMoney = itemView.findViewById(R.id.tv_record_money);
            tvTime = itemView.findViewById(R.id.tv_record_time);
            tvShop = itemView.findViewById(R.id.tv_record_shop);
        }
    }
}
