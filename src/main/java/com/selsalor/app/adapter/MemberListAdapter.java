/*
 * Binds member records into list rows, using the layout and holder supplied through the base
 * adapter's layoutId and holder hooks, and writes labelled card, mobile, balance and points text.
 * Every bind sets the row's content view translation back to zero, so a recycled row that was left
 * shifted sideways shows closed. Taps on the content, modify and delete views all go to one
 * optional listener, with the position read when the tap happens.
 */
package com.selsalor.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selsalor.app.bean.MemberMessage;
import com.selsalor.app.interf.OnVipMenuItemClickListener;
import com.selsalor.shell.R;

import java.util.ArrayList;

/**
 * 会员列表：姓名、卡号、手机、等级、余额、积分；条目左滑露出修改、删除（内容视图带 tag "itemView"）
 */
public class MemberListAdapter extends BaseUltimateAdapter<MemberMessage, MemberListAdapter.ViewHolder> {

    Context mContext;
    /**
     * May stay null; each click handler checks it before calling.
     */
    private OnVipMenuItemClickListener listener;

    public MemberListAdapter(ArrayList<MemberMessage> data, Context context) {
        super(data);
        this.mContext = context;
    }

    public void setOnItemClickListener(OnVipMenuItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected int layoutId() {
        return R.layout.item_member_list;
    }

    @Override
    protected ViewHolder holder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void bind(final ViewHolder holder, int position) {
        MemberMessage member = data.get(position);
        holder.tvName.setText(member.getCardName());
        holder.tvCard.setText("卡号：" + member.getCardID());
        holder.tvMobile.setText("手机：" + member.getMobile());
        holder.tvLevel.setText(member.getLevelName());
        // Balance and points are joined as their plain string forms with no number formatting, so
        // a value's own text appears as is after each label.
        holder.tvMoney.setText("余额：" + member.getMoney() + "  积分：" + member.getPoint());
        // Recycled holders keep whatever translation their last row had, so the reset must happen
        // on every bind, not only when the holder is created.
        holder.content.setTranslationX(0);
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at tap time rather than capturing position, so the
                // index stays right after inserts or removals without a rebind; during a removal
                // it can be RecyclerView.NO_POSITION (-1), which is passed on unchanged.
                if (listener != null) listener.onItemClickListener(v, holder.getAdapterPosition());
            }
        });
        holder.tvModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onModifyClickListener(holder.getAdapterPosition());
            }
        });
        holder.tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onDelClickListener(holder.getAdapterPosition());
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View content;
        TextView tvName, tvCard, tvMobile, tvLevel, tvMoney, tvModify, tvDel;

        public ViewHolder(View itemView) {
            super(itemView);
            // Found by tag rather than id, so the row layout must carry the tag "itemView"; if it
            // does not, content is null and bind fails at setTranslationX.
            content = itemView.findViewWithTag("itemView");
            tvName = itemView.findViewById(R.id.tv_item_name);
            tvCard = itemView.findViewById(R.id.tv_item_card);
            tvMobile = itemView.findViewById(R.id.tv_item_mobile);
            tvLevel = itemView.findViewById(R.id.tv_item_level);
            tvMoney = itemView.findViewById(R.id.tv_item_money);
            tvModify = itemView.findViewById(R.id.tv_item_modify);
            tvDel = itemView.findViewById(R.id.tv_item_del);
        }
    }
}
