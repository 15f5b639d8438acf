/*
 * Binds one line of up to three specification values. Each line bean carries a startIndex into a
 * specsGoods list shared by the whole group. Slot k (0 to 2) shows element startIndex+k when that
 * element exists and is hidden otherwise. updateData styles each slot as selected, normal or
 * disabled from the element's isEnable flag and its selectedIndex. One click listener per bind
 * finds the tapped slot, ignores disabled values, rewrites the selection on every element of the
 * shared list and reports through SelectSpecsInterface.changeSelect. Every element holds the same
 * selectedIndex, so all lines of a group agree on the selection once rebound.
 */
package com.lanrobex.app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrobex.app.net.http.response.SpecsGoodsBean;
import com.selsalor.shell.R;

import java.util.List;

/**
 * 功能：规格值适配器，每行最多显示3个规格值
 */
public class SelectSpecsValueAdapter extends BaseQuickAdapter<SpecsGoodsBean, SelectSpecsValueViewHolder> {
    private Context context;
    private SelectSpecsAdapter.SelectSpecsInterface selectSpecsInterface;

    public SelectSpecsValueAdapter(int layoutResId, @Nullable List<SpecsGoodsBean> data, Context context, SelectSpecsAdapter.SelectSpecsInterface specsInterface) {
        super(layoutResId, data);
        this.context = context;
        this.selectSpecsInterface = specsInterface;
    }

    @Override
    protected void convert(SelectSpecsValueViewHolder helper, SpecsGoodsBean item) {
        if (item.specsGoods != null) {
            int dataSize = item.specsGoods.size();
            if (dataSize > 0) {

                // The listener is rebuilt on every bind so it reads the item bound now.
                {
                    // The listener only changes the beans and calls back, so the new styling
                    // appears only after the caller rebinds. One instance serves all three slots
                    // and tells them apart by comparing the clicked view with each slot's view.
                    helper.clickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SpecsGoodsBean specsGoodsBean = null;
                            int selectedIndex = 0;
                            // Without an interface a tap does nothing, including no local change
                            // to the selection.
                            if (selectSpecsInterface != null) {
                                if (v == helper.getView(R.id.tv_specificationvalue1)) {
                                    // The three slots map to absolute indices startIndex,
                                    // startIndex+1 and startIndex+2 in the shared group list.
                                    selectedIndex = item.startIndex;
                                    specsGoodsBean = item.specsGoods.get(selectedIndex);
                                } else if (v == helper.getView(R.id.tv_specificationvalue2)) {
                                    selectedIndex = item.startIndex + 1;
                                    specsGoodsBean = item.specsGoods.get(selectedIndex);
                                } else if (v == helper.getView(R.id.tv_specificationvalue3)) {
                                    selectedIndex = item.startIndex + 2;
                                    specsGoodsBean = item.specsGoods.get(selectedIndex);
                                }
                                //不可用时不允许点击
                                if (specsGoodsBean == null || !specsGoodsBean.isEnable) {
                                    return;
                                }
                                // Every element stores the group's current selection, so this
                                // checks whether the tapped value differs from the selected one.
                                if (selectedIndex != specsGoodsBean.selectedIndex) {
                                    //重新选择其他属性时，清空之前属性
                                    for (SpecsGoodsBean item : item.specsGoods) {
                                        item.isSelected = false;
                                        // Each element is unselected and takes the new index, so
                                        // updateData marks only the slot at that index as
                                        // selected.
                                        item.selectedIndex = selectedIndex;
                                    }
                                    specsGoodsBean.isSelected = true;
                                } else {
                                    //上一个已经选中了则改为还原为未选中
                                    specsGoodsBean.isSelected = !specsGoodsBean.isSelected;
                                    // For example, with value 2 already selected, tapping it again
                                    // flips isSelected to false, so -1 is written to all elements
                                    // and reported through changeSelect.
                                    selectedIndex = specsGoodsBean.isSelected ? selectedIndex : -1;
                                    for (SpecsGoodsBean item : item.specsGoods) {
                                        item.selectedIndex = selectedIndex;
                                    }
                                }
                                //修改属性后，把规格信息及选中状态返回
                                selectSpecsInterface.changeSelect(selectedIndex,specsGoodsBean);
                            }
                        }
                    };
                }

                // For a line at startIndex 6 in a group of 7 values, slot 1 shows element 6, and
                // slots 2 and 3 are hidden because 7 and 8 are not below 7.
                if (item.startIndex < dataSize) {
                    helper.setVisible(R.id.tv_specificationvalue1, true);
                    TextView mtv_specificationvalue1 = helper.getView(R.id.tv_specificationvalue1);
                    updateData(item.startIndex, mtv_specificationvalue1, item.specsGoods.get(item.startIndex));
                    // Set on each bind, so a recycled slot always calls the listener built for the
                    // line now shown.
                    mtv_specificationvalue1.setOnClickListener(helper.clickListener);
                } else {
                    helper.setVisible(R.id.tv_specificationvalue1, false);
                }

                if ((item.startIndex + 1) <  dataSize) {

                    helper.setVisible(R.id.tv_specificationvalue2, true);
                    TextView mtv_specificationvalue2 = helper.getView(R.id.tv_specificationvalue2);
                    updateData(item.startIndex + 1, mtv_specificationvalue2, item.specsGoods.get(item.startIndex + 1));
                    mtv_specificationvalue2.setOnClickListener(helper.clickListener);
                } else {
                    helper.setVisible(R.id.tv_specificationvalue2, false);
                }

                if ((item.startIndex + 2) <  dataSize) {
                    helper.setVisible(R.id.tv_specificationvalue3, true);
                    TextView tv_specificationvalue3 = helper.getView(R.id.tv_specificationvalue3);
                    updateData(item.startIndex + 2, tv_specificationvalue3, item.specsGoods.get(item.startIndex + 2));
                    tv_specificationvalue3.setOnClickListener(helper.clickListener);
                } else {
                    helper.setVisible(R.id.tv_specificationvalue3, false);
                }
            }
        }
    }

    /**
     * @param index         当前index
     * @param view          要显示的TextView
     * @param specsGoodsBean 要显示的规格对象
     */
    private void updateData(int index, TextView view, SpecsGoodsBean specsGoodsBean) {
        // Starts as enabled, so a null bean is styled with the enabled colours. The text is set
        // only when a bean is given.
        boolean isEnable = true;

        if (specsGoodsBean != null) {
            isEnable = specsGoodsBean.isEnable;
            view.setText(specsGoodsBean.getSpecsValueName());
        }
        if (isEnable) {
            // Selected only when the group's stored selectedIndex equals this slot's absolute
            // index; -1 matches no slot, so all of them look normal.
            if (specsGoodsBean.selectedIndex == index) {
                //选中
                view.setTextColor(Color.parseColor("#FFFFFF"));
                view.setBackground(
                        (GradientDrawable) ContextCompat.getDrawable(
                                context, R.drawable.bg_specificationselect_select)
                );

            } else {
                //没有选中
                view.setTextColor(Color.parseColor("#666666"));
                view.setBackground(
                        (GradientDrawable) ContextCompat.getDrawable(
                                context, R.drawable.bg_specificationselect_normal)
                );
            }
        } else {
            view.setTextColor(Color.parseColor("#B3B3B3"));
            view.setBackground(
                    (GradientDrawable) ContextCompat.getDrawable(
                            mContext, R.drawable.bg_specificationselect_disable)
            );
        }
    }
}
