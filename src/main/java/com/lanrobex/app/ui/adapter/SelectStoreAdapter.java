/*
 * A single-choice list of stores. Each row shows the shop name and a SmoothCheckBox. The row whose
 * adapter position equals checkedPosition is checked with the theme text colour, and the others
 * are unchecked with dark grey text. Taps on the ray view go to the base adapter's child-click
 * listener, and the caller applies a choice through setCheckedPosition.
 */
package com.lanrobex.app.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrobex.app.net.http.response.ShopBean;
import com.lanrobex.app.ui.widget.SmoothCheckBox;
import com.selsalor.shell.R;

import java.util.List;

public class SelectStoreAdapter extends BaseQuickAdapter<ShopBean, BaseViewHolder> {
    /**
     * Defaults to 0, so the first store appears chosen before any call to setCheckedPosition.
     */
    int checkedPosition;
    public SelectStoreAdapter(int layoutResId, @Nullable List<ShopBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBean item) {
        helper.addOnClickListener(R.id.ray);
        helper.setText(com.fn.sdk.R.id.text, item.getShopName());
        TextView textView = helper.getView(com.fn.sdk.R.id.text);
        // The check state follows the adapter position, so a reordered list moves the check to
        // whatever item is at that position.
        int position = helper.getAdapterPosition();
        SmoothCheckBox box = helper.getView(R.id.box);
        if (position==checkedPosition){
            box.setChecked(true, true);
            textView.setTextColor(mContext.getResources().getColor(R.color.themebg));
        }else {
            box.setChecked(false);
            textView.setTextColor(Color.parseColor("#333333"));
        }
    }

    public void setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
        // A full refresh rebinds every row, which unchecks the old choice and checks the new one.
        notifyDataSetChanged();
    }
}
