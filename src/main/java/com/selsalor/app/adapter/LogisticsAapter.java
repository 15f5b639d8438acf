/*
 * Binds each tracking step's station text and time; the first step's text is drawn in a highlight
 * color.
 */
package com.selsalor.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selsalor.app.bean.GoodWay;
import com.selsalor.shell.R;

import java.util.ArrayList;

/**
 * 物流轨迹：每个节点的描述和时间，最新的一条（第一条）高亮
 */
public class LogisticsAapter extends RecyclerView.Adapter<LogisticsAapter.ViewHolder> {

    Context mContext;
    ArrayList<GoodWay> data;
    /**
     * Stored but not read by the code here.
     */
    Activity mActivity;

    public LogisticsAapter(Context context, ArrayList<GoodWay> data, Activity activity) {
        this.mContext = context;
        this.data = data;
        this.mActivity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_logistics, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each holder's two text views are refilled on every bind.
        holder.tvStation.setText(data.get(position).getAcceptStation());
        holder.tvTime.setText(data.get(position).getAcceptTime());
        // Position 0 gets opaque green ARGB 0xff35cd94 and the rest gray 0xff666666; setting both
        // cases on every bind keeps a reused holder from holding the highlight.
        holder.tvStation.setTextColor(position == 0 ? 0xff35cd94 : 0xff666666);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return data == null ? 0 : data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvStation, tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            tvStation = itemView.findViewById(R.id.tv_logistics_station);
            tvTime = itemView.findViewById(R.id.tv_logistics_time);
        }
    }
}
