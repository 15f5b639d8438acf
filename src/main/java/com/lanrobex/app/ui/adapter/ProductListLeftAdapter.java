/*
 * Renders a category list of GoodsClassBean rows with exactly one row highlighted. convert writes
 * each row's name and picks highlight or plain colours by comparing the row's adapter position
 * with checkedPosition. setCheckedPosition stores a new index and rebinds every row, which clears
 * the old highlight and draws the new one.
 */
package com.lanrobex.app.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrobex.app.net.http.response.GoodsClassBean;
import com.selsalor.shell.R;

import java.util.List;

public class ProductListLeftAdapter extends BaseQuickAdapter<GoodsClassBean, BaseViewHolder> {

    /**
     * Index of the highlighted row. It defaults to 0, so the first row starts highlighted, and an
     * index outside the list highlights nothing.
     */
    int checkedPosition;

    public ProductListLeftAdapter(int layoutResId, @Nullable List<GoodsClassBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsClassBean item) {

        LinearLayout view = helper.getView(R.id.linear_layout);
        TextView tvName = helper.getView(R.id.type_name);
        helper.setText(R.id.type_name, item.getClassName());

        // Both branches set the background and the text colour, so a recycled view never keeps
        // another row's highlight.
        if (helper.getAdapterPosition() == checkedPosition) {
            view.setBackgroundColor(Color.parseColor("#1BBB9B"));
            tvName.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            view.setBackgroundColor(Color.parseColor("#F2F2F2"));
            tvName.setTextColor(Color.parseColor("#111111"));
        }
    }

    public void setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
        notifyDataSetChanged();
    }
}
