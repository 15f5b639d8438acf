/*
 * Binds each points record: member name, card number, remark, points and time.
 */
package com.selsalor.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selsalor.app.bean.PointBean;
import com.selsalor.shell.R;

import java.util.ArrayList;

/**
 * 积分记录：会员、卡号、变动积分、说明、时间
 */
public class JiFenRecordAdapter extends BaseUltimateAdapter<PointBean, JiFenRecordAdapter.ViewHolder> {

    Context mContext;

    public JiFenRecordAdapter(Context context, ArrayList<PointBean> data) {
        super(data);
        this.mContext = context;
    }

    @Override
    protected int layoutId() {
        return R.layout.item_jifen_record;
    }

    @Override
    protected ViewHolder holder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void bind(ViewHolder holder, int position) {
        PointBean point = data.get(position);
        holder.tvName.setText(point.getCardName());
        holder.tvCard.setText("卡号：" + point.getCardID());
        // The bill field shows the record's remark, not a bill code.
        holder.tvBill.setText(point.getRemark());
        // Example: 20 points read "积分：20".
        holder.tvMoney.setText("积分：" + point.getPoint());
        holder.tvTime.setText(point.getCreateTime());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvCard, tvBill, tvMoney, tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            // Uses the same view ids as the consume record row.
            tvName = itemView.findViewById(R.id.tv_record_name);
            tvCard = itemView.findViewById(R.id.tv_record_card);
            tvBill = itemView.findViewById(R.id.tv_record_bill);
            tvMoney = itemView.findViewById(R.id.tv_record_money);
            tvTime = itemView.findViewById(R.id.tv_record_time);
        }
    }
}
