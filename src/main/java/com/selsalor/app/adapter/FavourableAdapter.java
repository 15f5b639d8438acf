/*
 * Shows promotion activities from a list of CouponBean as rows with the activity name and a label
 * for the activity type, plus delete and change icons that report the row's adapter position
 * through OnClickCallBack. The class extends UltimateViewAdapter; its header and footer factories
 * return null and every header id is 0.
 */
package com.selsalor.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.selsalor.app.bean.CouponBean;
import com.selsalor.shell.R;

import java.util.ArrayList;

public class FavourableAdapter extends UltimateViewAdapter<FavourableAdapter.ViewHolder> {

    Context mContext;
    ArrayList<CouponBean>  data;

    public FavourableAdapter(Context context, ArrayList<CouponBean> data) {
        this.mContext = context;
        this.data = data;
    }

    @Override
    public ViewHolder newFooterHolder(View view) {
        return null;
    }

    @Override
    public ViewHolder newHeaderHolder(View view) {
        return null;
    }

    /**
     * Must be set before any icon is tapped, because both click handlers call it without a null
     * check.
     */
    private OnClickCallBack callBack;

    public void setCallBack(OnClickCallBack callBack) {
        this.callBack = callBack;
    }

    public interface OnClickCallBack{
        void onDelClick(int pos);

        void onChangeClick(int pos);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.favour_item, parent, false);
        return new FavourableAdapter.ViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as empty, giving zero rows instead of failing.
        if(data != null){
            return data.size();
        }
        return 0;
    }

    @Override
    public long generateHeaderId(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tv1.setText(data.get(position).getActName());
        // Activity types 0 to 5 map to fixed labels; any other value leaves tv2 showing whatever a
        // recycled row last showed.
        switch (data.get(position).getActType()) {
            case 0:
                holder.tv2.setText("充值送金额");
                break;
            case 1:
                holder.tv2.setText("充值送积分");
                break;
            case 2:
                holder.tv2.setText("消费满减金额");
                break;
            case 3:
                holder.tv2.setText("消费满送余额");
                break;
            case 4:
                holder.tv2.setText("消费满送积分");
                break;
            case 5:
                holder.tv2.setText("积分翻倍");
                break;
        }
        holder.iv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at tap time, so it stays correct after earlier rows
                // are removed; it is RecyclerView.NO_POSITION (-1) while this row itself is being
                // removed.
                callBack.onDelClick(holder.getAdapterPosition());
            }
        });
        holder.iv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onChangeClick(holder.getAdapterPosition());
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv1;
        TextView tv2;
        ImageView iv1;
        ImageView iv2;

        /**
         * iv1 and iv2 are the delete and change icons, and tv1 and tv2 show the activity name and
         * type.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            iv1 = itemView.findViewById(R.id.iv_del);
            iv2 = itemView.findViewById(R.id.iv_change);
            tv1 = itemView.findViewById(R.id.act_name);
            tv2 = itemView.findViewById(R.id.act_type);
        }
    }
}
