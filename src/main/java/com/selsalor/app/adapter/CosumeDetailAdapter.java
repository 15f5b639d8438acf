/*
 * Fills a list row per order detail with name, discounted price and quantity, reusing the row view
 * when one is passed in.
 */
package com.selsalor.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selsalor.app.bean.OrderDetailMessage;
import com.selsalor.shell.R;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 消费明细：商品名、折后单价、数量
 */
public class CosumeDetailAdapter extends BaseAdapter {

    Context mContext;
    ArrayList<OrderDetailMessage> data;

    public CosumeDetailAdapter(Context context, ArrayList<OrderDetailMessage> data) {
        this.mContext = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view already holds the three text views, so only new rows are inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_cosume_detail, parent, false);
        }
        // The count is passed through BigDecimal to drop trailing zeros: 2.0 shows as x2, 1.50 as
        // x1.5.
        OrderDetailMessage detail = data.get(position);
        ((TextView) convertView.findViewById(R.id.tv_detail_name)).setText(detail.getGoodsName());
        ((TextView) convertView.findViewById(R.id.tv_detail_price)).setText("¥" + detail.getDiscountPrice());
        ((TextView) convertView.findViewById(R.id.tv_detail_number)).setText(
                "x" + new BigDecimal(String.valueOf(detail.getNumber())).stripTrailingZeros().toPlainString());
        return convertView;
    }
}
