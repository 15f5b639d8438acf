/*
 * Staff picker whose selection lives on the beans themselves. bind shows the box as checked only
 * when IsSel is 1. A tap flips IsSel on the bean at the current position and updates that row's
 * box directly, with no adapter refresh. The caller then finds the chosen staff by scanning the
 * list it passed in.
 */
package com.selsalor.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.selsalor.app.bean.StaffListBean;
import com.selsalor.shell.R;

import java.util.ArrayList;

/**
 * 选择提成员工：姓名和勾选框，点条目切换 IsSel（调用方按 IsSel 取选中的员工）
 */
public class StaffListAdapter extends BaseUltimateAdapter<StaffListBean, StaffListAdapter.ViewHolder> {

    Context mContext;

    public StaffListAdapter(Context context, ArrayList<StaffListBean> data) {
        super(data);
        this.mContext = context;
    }

    @Override
    protected int layoutId() {
        return R.layout.item_staff_list;
    }

    @Override
    protected ViewHolder holder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void bind(final ViewHolder holder, int position) {
        StaffListBean staff = data.get(position);
        holder.tvName.setText(staff.getStaffName());
        // Any IsSel value other than 1 shows as unchecked.
        holder.cbSel.setChecked(staff.getIsSel() == 1);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is read again by current position at tap time rather than captured at
                // bind time, so it matches even after rows move.
                StaffListBean bean = data.get(holder.getAdapterPosition());
                // Toggle rule: 1 becomes 0 and every other value becomes 1, so a stray 2 turns
                // into 1.
                bean.setIsSel(bean.getIsSel() == 1 ? 0 : 1);
                // Only this row's box needs updating, so no notify call is made.
                holder.cbSel.setChecked(bean.getIsSel() == 1);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        CheckBox cbSel;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_staff_name);
            cbSel = itemView.findViewById(R.id.cb_staff_sel);
        }
    }
}
