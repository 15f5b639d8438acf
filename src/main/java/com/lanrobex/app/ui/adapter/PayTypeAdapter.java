/*
 * Feeds an android.widget list with PayTypeBean rows, each showing a name and an amount prefixed
 * with "¥ ". getView inflates list_pay_type_item only when no row is offered for reuse, caches the
 * two TextViews in a ViewHolder stored as the view's tag, and sets both texts on every call. The
 * itemType set through setItemType is read only by bindViewData, where type 4 shows the amount as
 * negative.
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

public class PayTypeAdapter extends BaseAdapter {

    private List<PayTypeBean> lists;
    private LayoutInflater inflater;
    private int itemType = 0;

    public PayTypeAdapter(List<PayTypeBean> data, Context context) {
        lists = data;
        inflater = LayoutInflater.from(context);
        // Calls size() on data, so the constructor needs a non-null list even though getCount
        // copes with null afterwards.
        LogUtils.v("  构造了 .."+"个数:"+lists.size());
    }

    public void setItemType(int itemType){
        this.itemType = itemType;
    }

    @Override
    public int getCount() {
        return lists == null ? 0 : lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to reuse, so one is inflated and its views are
        // cached in the tag; otherwise the cached holder is read back.
        if (convertView == null) {
            holder = new ViewHolder();

            // Inflating with a null parent means the root layout params from the XML are not
            // applied to the row.
            convertView = inflater.inflate(R.layout.list_pay_type_item, null);

            holder.tvName = (TextView) convertView.findViewById(R.id.tv_type_name);
            holder.tvAmount = (TextView) convertView.findViewById(R.id.tv_amount);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvName.setText(lists.get(position).getName());
        // The amount comes from getAmount, while bindViewData formats getSales instead.
        holder.tvAmount.setText("¥ " + CommonUtils.formatFloatNumber(lists.get(position).getAmount()));

        return convertView;
    }

    private void bindViewData(int position, ViewHolder holder) {
        holder.tvName.setText(lists.get(position).getName());
        // Type 4 shows sales as negative: sales of 8 give "¥ -" followed by the formatted 8, and
        // every other type gives "¥ " followed by it.
        if(itemType == 4){
            holder.tvAmount.setText("¥ -" + CommonUtils.formatFloatNumber(lists.get(position).getSales()));
        }else{
            holder.tvAmount.setText("¥ " + CommonUtils.formatFloatNumber(lists.get(position).getSales()));
        }
    }


    public final class ViewHolder {
        public TextView tvName;
        public TextView tvAmount;
    }
}
