/*
 * Binds each order line's name, price and quantity, then sets the verification label by order
 * type. Type 2 hides it. A verified line reads 已核销. An unverified line in a type 1 order reads 核销
 * and is tappable. Any other type shows 未核销.
 */
package com.selsalor.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selsalor.app.bean.BiliDetailBean;
import com.selsalor.shell.R;

import java.util.ArrayList;

/**
 * 商城订单的商品：名称、单价、数量。type 1 是待核销的自提单，未核销的商品显示"核销"，点了回调
 * onSelectClick；type 3 只显示已核销/未核销；type 2（快递单）不显示核销状态
 */
public class BiliGoodAdapter extends RecyclerView.Adapter<BiliGoodAdapter.ViewHolder> {

    Context mContext;
    ArrayList<BiliDetailBean> data;
    int type;
    /**
     * Optional; taps are ignored while unset.
     */
    private OnClickCallBack callBack;

    public BiliGoodAdapter(Context context, ArrayList<BiliDetailBean> data, int type) {
        this.mContext = context;
        this.data = data;
        this.type = type;
    }

    public void setOnItemClickListener(OnClickCallBack callBack) {
        this.callBack = callBack;
    }

    public interface OnClickCallBack {
        void onSelectClick(View v, int i, TextView textView);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_bili_good, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        BiliDetailBean bean = data.get(position);
        holder.tvName.setText(bean.getGoodsName());
        holder.tvPrice.setText("¥" + bean.getPrice());
        holder.tvNumber.setText("x" + bean.getNumber());
        // Recycled holders may still carry a listener from an earlier tappable row, so it is
        // cleared before the label is chosen.
        holder.tvState.setOnClickListener(null);
        if (type == 2) {
            holder.tvState.setVisibility(View.GONE);
            return;
        }
        holder.tvState.setVisibility(View.VISIBLE);
        // Checked before the type, so a verified line reads 已核销 in any type but 2.
        if (bean.getIsVerification() == 1) {
            holder.tvState.setText("已核销");
        } else if (type == 1) {
            holder.tvState.setText("核销");
            holder.tvState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position is read when tapped, so it follows rows moved since binding; the
                    // label view is passed so the caller can change it.
                    if (callBack != null) callBack.onSelectClick(v, holder.getAdapterPosition(), holder.tvState);
                }
            });
        } else {
            // Reached for unverified lines when type is neither 1 nor 2.
            holder.tvState.setText("未核销");
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvPrice, tvNumber, tvState;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_bili_good_name);
            tvPrice = itemView.findViewById(R.id.tv_bili_good_price);
            tvNumber = itemView.findViewById(R.id.tv_bili_good_number);
            tvState = itemView.findViewById(R.id.tv_bili_good_state);
        }
    }
}
