/*
 * Binds one row per entry of nameList with its name, remark and time rule. The time rule is parsed
 * from the entry's JSON time field. The checkbox mirrors the entry's selection flag, and disabled
 * entries are dimmed.
 */
package com.selsalor.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selsalor.app.bean.ActTime;
import com.selsalor.app.bean.CouponBean;
import com.selsalor.shell.R;

import java.util.ArrayList;

/**
 * 优惠活动选择：每行按其活动（nameList）画出名称、说明、期限和勾选（IsSel），不可用的活动置灰
 */
public class CouponAdapter extends BaseAdapter {

    Context mContext;
    ArrayList<CouponBean> nameList;
    ArrayList<CouponBean> couponList;

    public CouponAdapter(Context context, ArrayList<CouponBean> nameList, ArrayList<CouponBean> couponList) {
        this.mContext = context;
        this.nameList = nameList;
        this.couponList = couponList;
    }

    @Override
    public int getCount() {
        return nameList == null ? 0 : nameList.size();
    }

    @Override
    public Object getItem(int position) {
        // Rows come from nameList; couponList is not read in this class.
        return nameList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_coupon_list, parent, false);
        }
        CouponBean bean = nameList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_coupon_title)).setText(bean.getActName());
        ((TextView) convertView.findViewById(R.id.tv_coupon_money)).setText(bean.getRemark());
        // Gson returns null for a null or empty string, so time and type may both be null here.
        ActTime time = new Gson().fromJson(bean.getActTime(), ActTime.class);
        // Time type picks the text: "0" start 至 end, "1" 每周 plus value, "2" 每月 plus value, "3"
        // 会员生日, anything else or null an empty string.
        String type = time == null ? null : time.getTimeType();
        ((TextView) convertView.findViewById(R.id.tv_coupon_time)).setText("0".equals(type) ? time.getStart() + " 至 " + time.getEnd()
                : "1".equals(type) ? "每周 " + time.getValue() : "2".equals(type) ? "每月 " + time.getValue() : "3".equals(type) ? "会员生日" : "");
        ((CheckBox) convertView.findViewById(R.id.cb_coupon_use)).setChecked(bean.getIsSel());
        // Disabled entries drop to 40% opacity; the alpha is set on every bind so recycled rows
        // lose it when reused.
        convertView.setAlpha(bean.getIsDisable() ? 0.4f : 1f);
        return convertView;
    }
}
