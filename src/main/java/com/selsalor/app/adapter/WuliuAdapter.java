/*
 * Courier list: bind writes each company's name and short name, and a row tap passes the view and
 * the position at tap time to the app's OnItemClickListener. Layout inflation and holder creation
 * go through the base adapter's layoutId and holder hooks.
 */
package com.selsalor.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selsalor.app.bean.WuLiuBean;
import com.selsalor.app.interf.OnItemClickListener;
import com.selsalor.shell.R;

import java.util.ArrayList;

/**
 * 快递公司列表：名称和简称；点一条回调 OnItemClickListener
 */
public class WuliuAdapter extends BaseUltimateAdapter<WuLiuBean, WuliuAdapter.ViewHolder> {

    Context mContext;
    /**
     * May stay null; the tap handler checks it first.
     */
    private OnItemClickListener listener;

    public WuliuAdapter(Context context, ArrayList<WuLiuBean> data) {
        super(data);
        this.mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected int layoutId() {
        return R.layout.item_wuliu;
    }

    @Override
    protected ViewHolder holder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void bind(final ViewHolder holder, int position) {
        holder.tvName.setText(data.get(position).getExpName());
        holder.tvCode.setText(data.get(position).getSimpleName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position can be -1 if the row is being removed when tapped; it is passed on
                // unchanged.
                if (listener != null) listener.onItemClickListener(v, holder.getAdapterPosition());
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvCode;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_wuliu_name);
            tvCode = itemView.findViewById(R.id.tv_wuliu_code);
        }
    }
}
