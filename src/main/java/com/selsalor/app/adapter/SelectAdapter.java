/*
 * Cart list in which each row shows the item's name, effective unit price and quantity, and passes
 * row, plus and minus taps to one callback along with the position at tap time. The adapter never
 * changes quantities itself; the callback owner changes the GoodBean list it passed in and then
 * refreshes. A discount price, when present, replaces the list price on display.
 */
package com.selsalor.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selsalor.app.bean.GoodBean;
import com.selsalor.shell.R;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 购物车：商品名、单价（改过价的用改后价）、数量，减、加按钮和点条目回调 OnClickCallBack
 */
public class SelectAdapter extends RecyclerView.Adapter<SelectAdapter.ViewHolder> {

    Context mContext;
    /**
     * The constructor keeps the caller's list reference, so changes the callback owner makes to
     * that list are what the next bind shows.
     */
    ArrayList<GoodBean> data;
    private OnClickCallBack callBack;

    public SelectAdapter(Context context, ArrayList<GoodBean> data) {
        this.mContext = context;
        this.data = data;
    }

    public void setCallBack(OnClickCallBack callBack) {
        this.callBack = callBack;
    }

    public interface OnClickCallBack {
        void onItemClick(int position);

        void onPlusClick(int position);

        void onMinusClick(int position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_good_consume, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        GoodBean good = data.get(position);
        holder.tvName.setText(good.getGoodsName());
        // The price falls back only on null: with price 20 and discount price 18 the row shows
        // ¥18, and with no discount price it shows ¥20.
        holder.tvPrice.setText("¥" + (good.getDiscountPrice() != null ? good.getDiscountPrice() : good.getPrice()));
        // The quantity goes through BigDecimal to drop trailing zeros: text "2.0" becomes "2" and
        // "1.50" becomes "1.5"; toPlainString keeps "10" from turning into "1E+1" after stripping.
        holder.tvNumber.setText(new BigDecimal(String.valueOf(good.getSelectNumber())).stripTrailingZeros().toPlainString());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is read at tap time, so it matches the current list even if rows moved
                // after binding.
                if (callBack != null) callBack.onItemClick(holder.getAdapterPosition());
            }
        });
        holder.ivPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) callBack.onPlusClick(holder.getAdapterPosition());
            }
        });
        holder.ivMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) callBack.onMinusClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return data == null ? 0 : data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvPrice, tvNumber;
        ImageView ivMinus, ivPlus;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_good_name);
            tvPrice = itemView.findViewById(R.id.tv_good_price);
            tvNumber = itemView.findViewById(R.id.tv_good_number);
            ivMinus = itemView.findViewById(R.id.iv_good_minus);
            ivPlus = itemView.findViewById(R.id.iv_good_plus);
        }
    }
}
