/*
 * Binds one row per voucher: title, value with its minimum order and validity. The checkbox
 * follows IsUse. A tap anywhere on the row reports its current position through the callback, and
 * the caller is left to change the data and refresh.
 */
package com.selsalor.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.selsalor.app.bean.VolumeBean;
import com.selsalor.shell.R;

import java.util.ArrayList;

/**
 * 会员可用的优惠券：名称、面额、使用门槛、有效期，勾选框跟 IsUse；点条目回调 onPlusClick
 */
public class CouponListAdapter extends RecyclerView.Adapter<CouponListAdapter.ViewHolder> {

    Context mContext;
    ArrayList<VolumeBean> data;
    /**
     * Optional; taps are dropped while null.
     */
    private OnClickCallBack callBack;

    public CouponListAdapter(Context context, ArrayList<VolumeBean> data) {
        this.mContext = context;
        this.data = data;
    }

    public void setCallBack(OnClickCallBack callBack) {
        this.callBack = callBack;
    }

    public interface OnClickCallBack {
        void onPlusClick(int position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Shares the item_coupon_list layout and its view ids with CouponAdapter.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_coupon_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        VolumeBean bean = data.get(position);
        holder.tvTitle.setText(bean.getTitle());
        // Example: money 10 and minimum 100 give "¥10  满100可用".
        holder.tvMoney.setText("¥" + bean.getMoney() + "  满" + bean.getMinOrder() + "可用");
        // Time types 2 and 3 show a date range; any other type shows 长期有效.
        holder.tvTime.setText(bean.getTimeType() == 2 || bean.getTimeType() == 3
                ? bean.getStartTime() + " 至 " + bean.getEndTime() : "长期有效");
        // Only IsUse equal to 1 checks the box; the box has no listener of its own here.
        holder.cbUse.setChecked(bean.getIsUse() == 1);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is read when tapped, so it follows rows moved since binding.
                if (callBack != null) callBack.onPlusClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvMoney, tvTime;
        CheckBox cbUse;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_coupon_title);
            tvMoney = itemView.findViewById(R.id.tv_coupon_money);
            tvTime = itemView.findViewById(R.id.tv_coupon_time);
            cbUse = itemView.findViewById(R.id.cb_coupon_use);
        }
    }
}
