/*
 * Read-only list of recharge records: the base adapter inflates the layout named by layoutId and
 * builds holders through holder, and bind writes each record's member name, card, bill code,
 * amount and time into five text views. No click handling is attached.
 */
package com.selsalor.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selsalor.app.bean.PayLogMessage;
import com.selsalor.shell.R;

import java.util.ArrayList;

/**
 * 充值记录：会员、卡号、单号、充值金额、时间
 */
public class RechargeRecordAdapter extends BaseUltimateAdapter<PayLogMessage, RechargeRecordAdapter.ViewHolder> {

    Context mContext;

    /**
     * Takes the context first and the list second, the reverse of MemberListAdapter's constructor.
     */
    public RechargeRecordAdapter(Context context, ArrayList<PayLogMessage> data) {
        super(data);
        this.mContext = context;
    }

    @Override
    protected int layoutId() {
        return R.layout.item_recharge_record;
    }

    @Override
    protected ViewHolder holder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void bind(ViewHolder holder, int position) {
        PayLogMessage payLog = data.get(position);
        holder.tvName.setText(payLog.getCardName());
        holder.tvCard.setText("卡号：" + payLog.getCardID());
        holder.tvBill.setText("单号：" + payLog.getBillCode());
        // The amount is appended as returned, with no rounding or formatting, so a total of 100
        // shows "充值金额：¥100".
        holder.tvMoney.setText("充值金额：¥" + payLog.getTotalMoney());
        // The time string is shown exactly as it comes from the record.
        holder.tvTime.setText(payLog.getCreateTime());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvCard, tvBill, tvMoney, tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_record_name);
            tvCard = itemView.findViewById(R.id.tv_record_card);
            tvBill = itemView.findViewById(R.id.tv_record_bill);
            tvMoney = itemView.findViewById(R.id.tv_record_money);
            tvTime = itemView.findViewById(R.id.tv_record_time);
        }
    }
}
