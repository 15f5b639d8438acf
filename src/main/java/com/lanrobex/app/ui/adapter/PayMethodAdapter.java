/*
 * Shows a selectable list of PayMethodBean entries, each with an icon, a name and a tick that is
 * visible only while the bean is selected. Tapping a row asks the optional OnCallBack whether the
 * change is allowed; with no callback set, the tap toggles the bean directly. Selection is stored
 * on the beans themselves, and each accepted change calls notifyDataSetChanged so that
 * onBindViewHolder redraws the ticks. Items toggle independently, and nothing here clears the
 * other items' selection.
 */
package com.lanrobex.app.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrobex.app.data.bean.PayMethodBean;
import com.selsalor.shell.R;

import java.util.List;

public class PayMethodAdapter extends RecyclerView.Adapter {

    private List<PayMethodBean> dataList = null;
    private Context mContext;

    private OnCallBack callBack;

    public PayMethodAdapter(Context context, List<PayMethodBean> list) {
        this.mContext = context;
        this.dataList = list;
    }

    /**
     * Replaces the contents of the list given to the constructor in place; when that list was null
     * the call does nothing, and no refresh happens.
     */
    public void setData(List<PayMethodBean> list) {
        if (dataList != null) {
            dataList.clear();
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void setCallBack(OnCallBack callBack){
        this.callBack = callBack;
    }

    @NonNull
    @Override
    public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pay_method_item, viewGroup, false);
        return new RecyclerHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {

        // dataList is non-null here, because getItemCount reports 0 rows when it is null.
        final PayMethodBean item = dataList.get(i);
        RecyclerHolder viewHolder = (RecyclerHolder) holder;
        viewHolder.ivImg.setImageResource(item.getResId());
        viewHolder.tvName.setText(item.getName());
        viewHolder.flPayMethod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(callBack !=null){
                    // The callback receives the state the item would move to, together with the
                    // bean; a false return leaves the item unchanged. Example: tapping an
                    // unselected item passes true, and only a true return then selects it.
                    boolean b = callBack.setPayState(!item.isSelected(),item);
                    if(b){
                        if (item.isSelected()) {
                            item.setSelected(false);
                        } else {
                            item.setSelected(true);
                        }
                        // Refreshing every row re-reads isSelected on each bean and sets
                        // ivSelected to match.
                        notifyDataSetChanged();
                    }
                }else{
                    if (item.isSelected()) {
                        item.setSelected(false);
                    } else {
                        item.setSelected(true);
                    }
                    notifyDataSetChanged();
                }
            }
        });

        // Both branches set visibility, so a recycled holder never keeps the tick from its
        // previous item.
        if (item.isSelected()) {
            viewHolder.ivSelected.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivSelected.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    static class RecyclerHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.iv_selected)
        ImageView ivSelected;
        /**
         * This id comes from com.fn.sdk.R rather than com.selsalor.shell.R. pay_method_item must
         * contain a view with that id.
         */
        @BindView(com.fn.sdk.R.id.tv_name)
        TextView tvName;
        @BindView(R.id.rl_pay_method)
        RelativeLayout flPayMethod;

        RecyclerHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Gatekeeper for selection changes: return true to let the adapter flip the item's selected
     * state, false to keep it.
     */
    public interface OnCallBack{
        public boolean setPayState(boolean isselect,PayMethodBean payMethodBean);
    }
}
