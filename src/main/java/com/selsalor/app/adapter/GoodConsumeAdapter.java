/*
 * Binds each good with name, price, stock and chosen quantity. Minus, plus and row taps each
 * report the row's position through one callback. The caller changes the quantity and asks for a
 * rebind.
 */
package com.selsalor.app.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selsalor.app.bean.GoodBean;
import com.selsalor.shell.R;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 收银页的商品列表：名称、价格、库存、已选数量，减、加按钮和点条目回调 OnClickCallBack
 * （回调里的位置在点击时读取）
 */
public class GoodConsumeAdapter extends BaseUltimateAdapter<GoodBean, GoodConsumeAdapter.ViewHolder> {

    Activity mActivity;
    private OnClickCallBack callBack;

    /**
     * Only the third argument is kept; the first is not stored.
     */
    public GoodConsumeAdapter(Activity context, ArrayList<GoodBean> data, Activity activity) {
        super(data);
        this.mActivity = activity;
    }

    public void setCallBack(OnClickCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Minus and plus are the quantity buttons; go is a tap on the row itself.
     */
    public interface OnClickCallBack {
        void onMinusClick(int pos);

        void onGoClick(int pos);

        void onPlusClick(int pos);
    }

    @Override
    protected int layoutId() {
        return R.layout.item_good_consume;
    }

    @Override
    protected ViewHolder holder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void bind(final ViewHolder holder, int position) {
        GoodBean good = data.get(position);
        holder.tvName.setText(good.getGoodsName());
        holder.tvPrice.setText("¥" + good.getPrice());
        holder.tvStock.setText("库存：" + good.getStockNum());
        // Trailing zeros are stripped for display: 3.0 shows as "3", 1.50 as "1.5".
        double number = good.getSelectNumber();
        holder.tvNumber.setText(new BigDecimal(String.valueOf(number)).stripTrailingZeros().toPlainString());
        // At zero the count and minus button turn INVISIBLE rather than GONE, so they keep their
        // space and the row does not shift.
        holder.tvNumber.setVisibility(number > 0 ? View.VISIBLE : View.INVISIBLE);
        holder.ivMinus.setVisibility(number > 0 ? View.VISIBLE : View.INVISIBLE);
        // The view under id tv_good_minus follows the minus button's visibility.
        holder.itemView.findViewById(R.id.tv_good_minus).setVisibility(holder.ivMinus.getVisibility());
        holder.ivMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap reads the position at click time, so it stays right after rows move.
                if (callBack != null) callBack.onMinusClick(holder.getAdapterPosition());
            }
        });
        holder.ivPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) callBack.onPlusClick(holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap outside the two buttons counts as a go click.
                if (callBack != null) callBack.onGoClick(holder.getAdapterPosition());
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvPrice, tvStock, tvNumber;
        ImageView ivMinus, ivPlus;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_good_name);
            tvPrice = itemView.findViewById(R.id.tv_good_price);
            tvStock = itemView.findViewById(R.id.tv_good_stock);
            tvNumber = itemView.findViewById(R.id.tv_good_number);
            ivMinus = itemView.findViewById(R.id.iv_good_minus);
            ivPlus = itemView.findViewById(R.id.iv_good_plus);
        }
    }
}
