/*
 * Lists member levels as single-choice text rows, coloring the chosen one with the theme color and
 * the rest dark grey. The selection can come from a preset level id given through setSelectLevel.
 * That preset is used only until setCheckedPosition records a tapped position.
 */
package com.lanrobex.app.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrobex.app.net.http.response.ListMemLeveBean;
import com.selsalor.shell.R;

import java.util.List;

public class SingleLineAdapter extends BaseQuickAdapter<ListMemLeveBean, BaseViewHolder> {

    /**
     * -1 means no row has been tapped yet, which leaves the preset id in charge.
     */
    int checkedPosition = -1;
    String hadSelect = "";

    public SingleLineAdapter(int layoutResId, @Nullable List<ListMemLeveBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListMemLeveBean item) {
        helper.addOnClickListener(R.id.ray);
        helper.setText(com.fn.sdk.R.id.text, item.getLevelName());
        TextView tv = helper.getView(com.fn.sdk.R.id.text);
        if (helper.getAdapterPosition() == checkedPosition) {//已经选中了
            tv.setTextColor(mContext.getResources().getColor(R.color.themebg));
        } else {
            tv.setTextColor(Color.parseColor("#333333"));
        }

        // Runs after the color reset, so a matching preset id overrides the grey only while no
        // position has been checked.
        if (checkedPosition == -1 && !TextUtils.isEmpty(hadSelect)) {//初始化选中
            if (hadSelect.equals(item.getId())) {
                tv.setTextColor(mContext.getResources().getColor(R.color.themebg));
            }
        }
    }

    public void setCheckedPosition(int position) {
        checkedPosition = position;
        // Rebinds every row so that both the previously checked row and the new one repaint.
        notifyDataSetChanged();
    }

    public void setSelectLevel(String id) {
        hadSelect = id;
    }
}
