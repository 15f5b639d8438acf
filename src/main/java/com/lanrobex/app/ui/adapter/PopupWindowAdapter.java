/*
 * Lists goods classes for a popup; each row shows the class name with a divider under it, and
 * round_lay is the tap target passed to the child-click listener. The last row differs from the
 * others: it has a rounded bottom-right corner and no divider.
 */
package com.lanrobex.app.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundLinearLayout;
import com.fn.sdk.R;
import com.lanrobex.app.net.http.response.GoodsClassBean;

import java.util.List;

/**
 * R here is com.fn.sdk.R, so the content id comes from it while the other ids are taken from
 * com.selsalor.shell.R.
 */
public class PopupWindowAdapter extends BaseQuickAdapter<GoodsClassBean, BaseViewHolder> {

    public PopupWindowAdapter(int layoutResId, @Nullable List<GoodsClassBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsClassBean item) {
        helper.setText(R.id.content, item.getClassName());
        RoundLinearLayout linear = helper.getView(com.selsalor.shell.R.id.round_lay);
        View view = helper.getView(com.selsalor.shell.R.id.view);
        //最后一个布局隐藏下划线，并设置底角为弧形
        if (helper.getAdapterPosition() == getData().size() - 1) {
            linear.getDelegate().setCornerRadius_BR(15);
            view.setVisibility(View.GONE);
        } else {
            // Other rows reset the radius to 0 and show the divider again, because a recycled view
            // may have been the last row before.
            linear.getDelegate().setCornerRadius_BR(0);
            view.setVisibility(View.VISIBLE);
        }
        helper.addOnClickListener(com.selsalor.shell.R.id.round_lay);
    }
}
