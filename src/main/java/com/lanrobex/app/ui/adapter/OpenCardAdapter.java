/*
 * Lists OpenCardDetailBean rows for a ListView-style widget, each showing a name and a count
 * followed by 人. getView inflates list_pay_type_item only when convertView is null, and keeps its
 * two text views in a ViewHolder stored as the view's tag. bindViewData then fills those views for
 * the position.
 */
package com.lanrobex.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrobex.app.net.http.response.OpenCardDetailBean;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.shell.R;

import java.util.List;

public class OpenCardAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<OpenCardDetailBean> lists;

    private int itemType = 0;

    public OpenCardAdapter(List<OpenCardDetailBean> lists, Context mContext) {
        this.lists = lists;
        this.inflater = LayoutInflater.from(mContext);
        LogUtils.v("  构造了 .."+"个数:"+getCount());
    }

    public void setItemType(int type){
        this.itemType = type;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return (lists == null) ? 0 : lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        if (null == convertView) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.list_pay_type_item, null);
            holder.tvName = (TextView) view.findViewById(R.id.tv_type_name);
            holder.tvAmount = (TextView) view.findViewById(R.id.tv_amount);
            view.setTag(holder);
        } else {
            view = convertView;
            // Reusing the tagged holder skips repeat view lookups on recycled rows.
            holder = (ViewHolder) view.getTag();
        }

        bindViewData(position, holder);

        return view;
    }

    private void bindViewData(int position, ViewHolder holder) {
        holder.tvName.setText(lists.get(position).getName());
        // The count is followed directly by 人, so a num of 12 shows "12人".
        holder.tvAmount.setText(lists.get(position).getNum()+"人");

    }

    public final class ViewHolder {

        public TextView tvName;
        public TextView tvAmount;
    }
}
