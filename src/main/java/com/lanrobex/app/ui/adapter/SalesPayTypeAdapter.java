/*
 * A ListView adapter that shows payment-type statistics, one row per PayTypeBean with its name,
 * sales amount and refund amount. getView inflates the row layout only when no recycled view is
 * offered, and stores the three TextViews in a ViewHolder kept as the view's tag. bindViewData
 * then fills them for the requested position, putting "¥ " in front of each amount formatted by
 * CommonUtils.formatFloatNumber.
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

/**
 * 支付类型统计
 */
public class SalesPayTypeAdapter extends BaseAdapter {

    private List<PayTypeBean> lists;
    private LayoutInflater inflater;

    public SalesPayTypeAdapter(List<PayTypeBean> payTypeBeans, Context context) {
        // The caller's list is kept by reference, not copied, so later edits to it show after the
        // adapter is notified.
        this.lists = payTypeBeans;
        this.inflater = LayoutInflater.from(context);
        LogUtils.v("  构造了 .." + "个数:" + lists.size());
    }

    @Override
    public int getCount() {
        // A null list is reported as zero rows, so the ListView never calls getView for it.
        return lists == null ? 0 : lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as row ids, so ids are not stable across inserts or removals.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        LogUtils.d("   position: " + position);
        // With no recycled row, the row is inflated and its three views are looked up once; after
        // that they are cached in the holder.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.list_sales_pay_type_item, null);
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_type_name);
            viewHolder.tvSalesAmount = (TextView) convertView.findViewById(R.id.tv_sales_amount);
            viewHolder.tvReturnGoods = (TextView) convertView.findViewById(R.id.tv_return_good);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row reuses the holder stored by setTag when it was first inflated, which
            // skips findViewById.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        bindViewData(position, viewHolder);
        return convertView;
    }

    /**
     * Reads the bean at position for each field, so the name, sales and refund always come from
     * the same item.
     */
    private void bindViewData(int position, ViewHolder viewHolder) {
        LogUtils.d("  " + lists.get(position).getName());
        viewHolder.tvName.setText(lists.get(position).getName());
        viewHolder.tvSalesAmount.setText("¥ " + CommonUtils.formatFloatNumber(lists.get(position).getSales()));
        viewHolder.tvReturnGoods.setText("¥ " + CommonUtils.formatFloatNumber(lists.get(position).getRefund()));
    }

    /**
     * Caches the row's three TextViews so that rebinding a recycled row needs no view lookups.
     */
    public final class ViewHolder {
        public TextView tvName;
        public TextView tvSalesAmount;
        public TextView tvReturnGoods;
    }
}
