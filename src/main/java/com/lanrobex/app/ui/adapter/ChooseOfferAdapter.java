/*
 * Lists offers grouped under section headers. Header rows show the section title, and item rows
 * show the name, remarks and a check box whose state comes from the wrapped activityBean's
 * isSelected. Taps on the row and on the box are registered as child clicks, so selection is
 * handled by whoever listens for child clicks, and the row reflects the change once it is bound
 * again.
 */
package com.lanrobex.app.ui.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrobex.app.data.bean.ChooseOfferBean;
import com.selsalor.shell.R;

import java.util.List;

public class ChooseOfferAdapter extends BaseSectionQuickAdapter<ChooseOfferBean, BaseViewHolder> {
    public ChooseOfferAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ChooseOfferBean item) {
        helper.setText(R.id.head_name, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseOfferBean item) {
        helper.setText(R.id.name_text, item.getName());
        helper.addOnClickListener(R.id.item);
        helper.setText(R.id.remarks, item.getRemarks());
        helper.addOnClickListener(R.id.box_view);
        helper.setChecked(R.id.box_view, item.activityBean.isSelected);

    }
}
