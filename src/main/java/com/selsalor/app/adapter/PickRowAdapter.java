/*
 * Abstract single-choice list where subclasses fill four text views through bind, while this base
 * inflates the shared row layout, marks one row as selected and reports taps. The chosen index
 * lives in selected. A tap stores the row's current position, redraws every row so only that one
 * shows as selected, then calls the listener with the stored index.
 */
package com.selsalor.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selsalor.shell.R;

import java.util.List;

/**
 * 选择一条（商品或礼品）：名称（title）、类型（leixing）、id 和分类；点中的一条高亮，回调 onClick(位置)，
 * 调用方从条目的这几个视图读选中的值
 */
public abstract class PickRowAdapter<T> extends RecyclerView.Adapter<PickRowAdapter.ViewHolder> {

    Context mContext;
    List<T> list;
    /**
     * -1 matches no row because positions start at 0. setList leaves it unchanged, so it keeps
     * pointing at the same index in a new list.
     */
    int selected = -1;
    private OnItemClickListener listener;

    PickRowAdapter(Context context, List<T> list) {
        this.mContext = context;
        this.list = list;
    }

    /**
     * Only swaps the reference; nothing is redrawn until the caller triggers a refresh.
     */
    public void setList(List<T> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    /** Fills the row's name, type, id and class from the item. */
    abstract void bind(ViewHolder holder, T item);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_shop_select, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        bind(holder, list.get(position));
        // Set both ways on every bind because a recycled row may still carry the selected state of
        // the row it showed before.
        holder.itemView.setSelected(position == selected);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected = holder.getAdapterPosition();
                // The previously selected row is not tracked, so a full refresh is what clears its
                // highlight wherever it is.
                notifyDataSetChanged();
                // Passes the stored index, which is -1 if the row was being removed at tap time.
                if (listener != null) listener.onClick(selected);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty list instead of an exception.
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title, leixing, shopId, shopClass;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(com.fn.sdk.R.id.title);
            leixing = itemView.findViewById(R.id.leixing);
            shopId = itemView.findViewById(R.id.shop_id);
            shopClass = itemView.findViewById(R.id.shop_class);
        }
    }
}
