/*
 * Shows SMS templates with their name, content and a radio-style status icon, and registers modify
 * and delete clicks for the adapter's child click handler.
 */
package com.lanrobex.app.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrobex.app.data.bean.SmsTemplateBean;
import com.selsalor.shell.R;

import java.util.List;

public class SmsTemplateAdapter extends BaseQuickAdapter<SmsTemplateBean, BaseViewHolder> {
    public SmsTemplateAdapter(int layoutResId, @Nullable List<SmsTemplateBean> data) {
        super(layoutResId, data);
    }


    /**
     * Adapter position of the selected template; -1 matches no row, so every icon starts
     * unselected.
     */
    private int slected=-1;

    /**
     * Does not refresh the list; the caller must notify the adapter before the icons change.
     */
    public void setSlected(int s){
        this.slected=s;
    }

    @Override
    protected void convert(BaseViewHolder helper, SmsTemplateBean item) {
        helper.addOnClickListener(R.id.modify);
        helper.addOnClickListener(R.id.del);

        helper.setText(R.id.name_text, item.getTempName());
        helper.setText(com.fn.sdk.R.id.content, item.getTempContent());
        ImageView status=helper.getView(R.id.iv_status);
        int pos=helper.getAdapterPosition();
        if(slected==pos){
            status.setImageResource(R.mipmap.ic_single_select);
        }else{
            status.setImageResource(R.mipmap.ic_no_select_circle);
        }
    }
}
