/*
 * Lists time options as check rows in a ListView. Each tap flips that option's isCheck flag
 * independently, so several options can be checked at once. The adapter then reports the position
 * to an optional AdapterItemSelectCallback and redraws every row so the icon and text color follow
 * each option's flag.
 */
package com.lanrobex.app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrobex.app.data.bean.AvailableTimeBean;
import com.selsalor.modulebase.callback.AdapterItemSelectCallback;
import com.selsalor.shell.R;

import java.util.List;

/**
 * 描述：可用时间的选择列表
 */

public class AvailableTimeAdapter extends BaseAdapter{

    private List<AvailableTimeBean> aData;
    private  Context mContext;
    /**
     * Optional; if it is never set, taps only toggle the flag.
     */
    private  AdapterItemSelectCallback itemSelectCallback;

    public AvailableTimeAdapter(Context context, List<AvailableTimeBean> datas){
        aData = datas;
        mContext = context;
    }

    public void setItemSelectCallback(AdapterItemSelectCallback callback){
        itemSelectCallback = callback;
    }

    @Override
    public int getCount() {
        // A null list is shown as an empty list.
        return aData == null ? 0 : aData.size();
    }

    @Override
    public Object getItem(int position) {
        // Always returns null, so callers must look options up by position in their own list.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A newly inflated row caches its three child views in a holder stored as its tag.
        // Recycled rows read the holder back from the tag instead of searching again.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.available_time_item, parent, false);
            holder = new ViewHolder();
            holder.rlTimeItem = (RelativeLayout) convertView.findViewById(R.id.rl_time_item);
            holder.imageView = (ImageView) convertView.findViewById(R.id.iv_check);
            holder.nameTextView = (TextView) convertView.findViewById(R.id.tv_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Checked rows get the selected icon and a green text color. Unchecked rows get the empty
        // circle and dark gray text.
        if (aData.get(position).isCheck()){
            holder.imageView.setImageResource(R.mipmap.icon_selected);
            holder.nameTextView.setTextColor(Color.parseColor("#1BBB9B"));
        } else {
            holder.imageView.setImageResource(R.mipmap.ic_no_select_circle);
            holder.nameTextView.setTextColor(Color.parseColor("#3E3E3E"));
        }
        holder.nameTextView.setText(aData.get(position).getTextContent());
        // The listener is set again on every bind so that it captures this row's current position
        // rather than the one from a recycled row.
        holder.rlTimeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped before the callback runs, so the callback sees the new
                // state.
                aData.get(position).setCheck(!aData.get(position).isCheck());
                if (itemSelectCallback != null){
                    itemSelectCallback.select(position);
                }
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    static class ViewHolder{
        ImageView imageView;
        RelativeLayout rlTimeItem;
        TextView nameTextView;
    }
}
