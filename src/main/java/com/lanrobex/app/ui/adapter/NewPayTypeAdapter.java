/*
 * Feeds a ListView-style widget with one row per PayTypeBean, showing its name, sales amount and
 * refund amount. getView inflates list_sales_pay_type_item only when no recycled view arrives, and
 * stores the three text views in a ViewHolder kept as the view's tag. bindViewData then writes the
 * bean at that position into the holder. The list passed to the constructor is stored as given,
 * not copied.
 */
package com.lanrobex.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrobex.app.net.http.response.PayTypeBean;
import com.selsalor.app.common.util.CommonUtils;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.shell.R;

import java.util.List;

public class NewPayTypeAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<PayTypeBean> lists;

    public NewPayTypeAdapter(List<PayTypeBean> lists, Context mContext) {
        this.lists = lists;
        this.inflater = LayoutInflater.from(mContext);
        LogUtils.v("  构造了 .."+"个数:"+getCount());
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the widget shows nothing instead of failing.
        return (lists == null) ? 0 : lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids follow positions rather than beans.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        if (null == convertView) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.list_sales_pay_type_item, null);
            holder.tvName = (TextView) view.findViewById(R.id.tv_type_name);
            holder.tvAmount = (TextView) view.findViewById(R.id.tv_sales_amount);
            holder.tv_return_good = (TextView) view.findViewById(R.id.tv_return_good);
            view.setTag(holder);
        } else {
            view = convertView;
            // A recycled view already carries its holder in the tag, so the findViewById lookups
            // are not repeated.
            holder = (ViewHolder) view.getTag();
        }

        bindViewData(position, holder);

        return view;
    }




    private void bindViewData(int position, ViewHolder holder) {
        holder.tvName.setText(lists.get(position).getName());
        // Both amounts are shown as "¥ " followed by CommonUtils.formatFloatNumber of the value:
        // sales in tvAmount and refund in tv_return_good.
        holder.tvAmount.setText("¥ " + CommonUtils.formatFloatNumber(lists.get(position).getSales()));
        holder.tv_return_good.setText("¥ " + CommonUtils.formatFloatNumber(lists.get(position).getRefund()));

    }

    public final class ViewHolder {

        public TextView tvName;
        public TextView tvAmount;
        public TextView tv_return_good;
    }




}
