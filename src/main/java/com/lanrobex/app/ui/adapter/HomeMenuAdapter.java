/*
 * Binds home menu entries into rows that show the entry's text and an icon loaded by Glide. It
 * registers the row's item view as a child click and hides the newmessage marker on every bind.
 */
package com.lanrobex.app.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fn.sdk.R;
import com.lanrobex.app.data.bean.HomeMenuBean;

import java.util.List;

public class HomeMenuAdapter extends BaseQuickAdapter<HomeMenuBean,BaseViewHolder> {
    public HomeMenuAdapter( int layoutResId, @Nullable List<HomeMenuBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMenuBean item) {
        // content and icon resolve through com.fn.sdk.R, while item and newmessage use
        // com.selsalor.shell.R. All four ids must exist in the inflated layout.
        helper.setText(R.id.content,item.getContent());
        helper.addOnClickListener(com.selsalor.shell.R.id.item);
        // Glide.with(mContext) ties the image load to the adapter's context. Calling into() on the
        // same view replaces any load still pending from a recycled row.
        Glide.with(mContext).load(item.getIcon()).into((ImageView) helper.getView(R.id.icon));
        ImageView view = helper.getView(com.selsalor.shell.R.id.newmessage);
        item.getContent();
        // Hidden unconditionally, so the marker never shows, whatever the item holds.
        view.setVisibility(View.GONE);

    }
}
