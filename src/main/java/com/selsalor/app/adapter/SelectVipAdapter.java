/*
 * Lists members to pick as message recipients. The check box state is not stored per row but
 * worked out from whether the member's mobile appears in the shared mobiles list. Row taps and box
 * taps both report position, mobile, card ID and that membership state, computed again at tap
 * time. The listener owner edits the shared lists and refreshes, so the boxes follow those lists
 * on the next bind.
 */
package com.selsalor.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selsalor.app.bean.SelectVipBean;
import com.selsalor.app.widget.SmoothCheckBox;
import com.selsalor.shell.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择短信会员：姓名、手机、卡号、等级，勾选框（id box）显示手机号是否在已选列表里。
 * 点条目或勾选框都回调（位置、手机、卡号、是否已选），勾选的增减由调用方做
 */
public class SelectVipAdapter extends RecyclerView.Adapter<SelectVipAdapter.ViewHolder> {

    Context mContext;
    List<SelectVipBean> list;
    /**
     * Matched with contains, which compares by equals on the mobile string; null means every box
     * shows unchecked.
     */
    ArrayList<String> mobiles;
    ArrayList<String> cardIds;
    private OnItemClickListener mOnItemClickListener;
    private OnBoxClickListener mOnBoxItemClickListener;

    public SelectVipAdapter(Context context, List<SelectVipBean> list, ArrayList<String> mobiles, ArrayList<String> cardIds) {
        this.mContext = context;
        this.list = list;
        this.mobiles = mobiles;
        this.cardIds = cardIds;
    }

    /**
     * Only swaps the reference; the caller triggers the refresh.
     */
    public void setList(List<SelectVipBean> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setmOnBoxItemClickListener(OnBoxClickListener listener) {
        this.mOnBoxItemClickListener = listener;
    }

    public interface OnItemClickListener {
        /**
         * In both callbacks the second argument carries the member's mobile, and the last reports
         * whether that mobile was already in mobiles when tapped.
         */
        void onClick(int position, String passGuid, String cardID, boolean issend);
    }

    public interface OnBoxClickListener {
        void onBoxClick(int position, String passGuid, String cardID, boolean issend);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_select_vip, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final SelectVipBean vip = list.get(position);
        holder.tvName.setText(vip.getCardName());
        holder.tvMobile.setText(vip.getMobile());
        holder.tvCard.setText(vip.getCardID());
        holder.tvLevel.setText(vip.getLevelName());
        // Recomputed on every bind, so a recycled row never keeps another member's check state.
        holder.box.setChecked(mobiles != null && mobiles.contains(vip.getMobile()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Membership is checked when the tap happens, so it reflects any change to mobiles
                // since this row was bound.
                if (mOnItemClickListener != null) mOnItemClickListener.onClick(holder.getAdapterPosition(),
                        vip.getMobile(), vip.getCardID(), mobiles != null && mobiles.contains(vip.getMobile()));
            }
        });
        holder.box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the same four values as a row tap, but through the separate box
                // listener.
                if (mOnBoxItemClickListener != null) mOnBoxItemClickListener.onBoxClick(holder.getAdapterPosition(),
                        vip.getMobile(), vip.getCardID(), mobiles != null && mobiles.contains(vip.getMobile()));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvMobile, tvCard, tvLevel;
        SmoothCheckBox box;

        public ViewHolder(View itemView) {
            super(itemView);
            box = itemView.findViewById(R.id.box);
            tvName = itemView.findViewById(R.id.tv_vip_name);
            tvMobile = itemView.findViewById(R.id.tv_vip_mobile);
            tvCard = itemView.findViewById(R.id.tv_vip_card);
            tvLevel = itemView.findViewById(R.id.tv_vip_level);
        }
    }
}
