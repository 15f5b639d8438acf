/*
 * A single-choice list of suppliers. Each row shows the supplier name, and box_view is checked
 * with the theme colour only for the row at checkedPosition. The other rows are unchecked with
 * near-black text. Taps on the row and on the box both go to the base adapter's child-click
 * listener, and the caller applies a choice through setCheckedPosition.
 */
package com.lanrobex.app.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrobex.app.net.http.response.SupplierBean;
import com.selsalor.shell.R;

import java.util.List;

public class SelectSupplierAdapter  extends BaseQuickAdapter<SupplierBean, BaseViewHolder> {

    /**
     * Adapter positions start at 0, so -1 matches no row and nothing is checked at first.
     */
    int checkedPosition = -1 ;
    public SelectSupplierAdapter(int layoutResId, @Nullable List<SupplierBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupplierBean item) {
        // Two child ids are registered, so the caller can handle a row tap and a box tap the same
        // way or separately.
        helper.addOnClickListener(R.id.rl_item);
        helper.addOnClickListener(R.id.box_view);
        TextView tv_name = helper.getView(com.fn.sdk.R.id.tv_name);
        tv_name.setText(item.getName());

        int position = helper.getAdapterPosition();
        if (position==checkedPosition){
            // The check state is set through the holder by view id, so box_view must be a
            // checkable view in the row layout.
            helper.setChecked(R.id.box_view,true);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.themebg));
        }else {
            helper.setChecked(R.id.box_view,false);
            tv_name.setTextColor(Color.parseColor("#111111"));
        }
    }

    public void setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
        // Rebinds every row, so only the row at the new position stays checked.
        notifyDataSetChanged();
    }
}
