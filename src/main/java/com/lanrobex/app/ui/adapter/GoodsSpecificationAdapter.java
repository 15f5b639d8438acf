/*
 * Renders a sectioned specification list: each header row shows a specification name, and each
 * content row shows up to three of that specification's values side by side. Content rows use
 * item.startIndex to choose which slice of specificationValueList they display, so the caller must
 * set startIndex for each row, for example 0, 3 and 6 for a specification with seven values. Value
 * views and the delete area are registered as child clicks, which the base adapter passes to its
 * item-child-click listener. A value's selected look depends only on its isSelected flag, which is
 * read again on every bind.
 */
package com.lanrobex.app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrobex.app.data.bean.GoodsSpecificationEntity;
import com.lanrobex.app.data.bean.SelectedSpecificationBean;
import com.selsalor.shell.R;

import java.util.List;

/*
*
* 规格Adapter
*/
public class GoodsSpecificationAdapter extends BaseSectionQuickAdapter<GoodsSpecificationEntity, BaseViewHolder> {
    private Context context;
    /**
     * When true, header rows show the delete area and the image and register clicks on the delete
     * area. When false, those views keep whatever state the layout gives them.
     */
    private boolean canDelete = false;

    public GoodsSpecificationAdapter(int layoutResId, int sectionHeadResId, List data, Context context, boolean canDelete) {
        super(layoutResId, sectionHeadResId, data);
        this.context = context;
        this.canDelete = canDelete;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, GoodsSpecificationEntity item) {
        // The top line is hidden only for dataIndex 0, so the first section has no divider above
        // it.
        helper.setVisible(R.id.v_topline, item.dataIndex != 0);
        helper.setText(R.id.tv_specification, item.header);
        if (canDelete) {
            helper.setVisible(R.id.v_delete, true);
            helper.setVisible(R.id.iv_specification, true);
            ImageView imageView = (ImageView) helper.getView(R.id.iv_specification);
            // Saturation 0 draws the image in grayscale for items flagged isModify. The else
            // branch clears the filter because a recycled view may still carry one from an earlier
            // row.
            if (item.isModify) {
                ColorMatrix matrix = new ColorMatrix();
                matrix.setSaturation(0);
                imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
            } else {
                imageView.setColorFilter(null);
            }
            helper.addOnClickListener(R.id.v_delete);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSpecificationEntity item) {
        // A row with no bean, or with a null or empty value list, returns before any view is
        // bound.
        if (item.goodsSpecificationBean == null)
            return;
        List<SelectedSpecificationBean> list = item.goodsSpecificationBean.specificationValueList;
        if (list == null)
            return;
        int size = list.size();
        if (size <= 0)
            return;
        // Each slot shows list[startIndex + n] when that index exists and is hidden otherwise.
        // With five values and startIndex 3, slots one and two show values 3 and 4, and slot three
        // is hidden.
        if (item.startIndex < size) {
            SelectedSpecificationBean bean = list.get(item.startIndex);
            TextView textView = helper.getView(R.id.rtv_value1);
            updateData(textView, bean);
            helper.setVisible(R.id.rtv_value1, true);
            helper.addOnClickListener(R.id.rtv_value1);
        } else {
            helper.setVisible(R.id.rtv_value1, false);
        }

        if (item.startIndex + 1 < size) {
            SelectedSpecificationBean bean = list.get(item.startIndex + 1);
            TextView textView = helper.getView(R.id.rtv_value2);
            updateData(textView, bean);
            helper.setVisible(R.id.rtv_value2, true);
            helper.addOnClickListener(R.id.rtv_value2);
        } else {
            helper.setVisible(R.id.rtv_value2, false);
        }

        if (item.startIndex + 2 < size) {
            SelectedSpecificationBean bean = list.get(item.startIndex + 2);
            TextView textView = helper.getView(R.id.rtv_value3);
            updateData(textView, bean);
            helper.setVisible(R.id.rtv_value3, true);
            helper.addOnClickListener(R.id.rtv_value3);
        } else {
            helper.setVisible(R.id.rtv_value3, false);
        }
    }

    /**
     * Chooses the text color and background from isSelected. Both drawables must be
     * GradientDrawable resources, or the cast throws ClassCastException.
     */
    private void updateData(TextView textView, SelectedSpecificationBean bean) {
        textView.setText(bean.SpecsValue);
        if (bean.isSelected) {
            textView.setTextColor(Color.parseColor("#FFFFFF"));
            textView.setBackground((GradientDrawable) ContextCompat.getDrawable(context, R.drawable.bg_specificationvalue_select));

        } else {
            textView.setTextColor(Color.parseColor("#1BBB9B"));
            textView.setBackground((GradientDrawable) ContextCompat.getDrawable(context, R.drawable.bg_specificationvalue_normal));
        }
    }

}
