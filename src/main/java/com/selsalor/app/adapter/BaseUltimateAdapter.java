/*
 * Subclasses give a layout, a holder factory and a per-row bind. This base inflates the row and
 * routes only data positions to bind. It sizes the list from data and answers the header hooks
 * with null or 0.
 */
package com.selsalor.app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.util.List;

/**
 * 旧版列表共用的 UltimateViewAdapter：不用头部和吸顶头，条目数是 data 的大小（null 时为 0）；
 * 加载更多的尾部用 holder(view) 包起来，不绑定数据
 */
public abstract class BaseUltimateAdapter<T, VH extends RecyclerView.ViewHolder> extends UltimateViewAdapter<VH> {

    /**
     * May be null; the item count then reads 0.
     */
    protected List<T> data;

    protected BaseUltimateAdapter(List<T> data) {
        this.data = data;
    }

    protected abstract int layoutId();

    protected abstract VH holder(View itemView);

    protected abstract void bind(VH holder, int position);

    @Override
    public VH onCreateViewHolder(ViewGroup parent) {
        return holder(LayoutInflater.from(parent.getContext()).inflate(layoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Positions at or past the item count belong to the load-more footer, which is never
        // bound.
        if (position < getAdapterItemCount()) {
            bind(holder, position);
        }
    }

    /**
     * 删除一条并刷新列表
     */
    public void removeDataByPosition(int position) {
        if (position >= 0 && position < data.size()) {
            data.remove(position);
            notifyItemRemoved(position);
            // Rows after the removed one moved up, so they are rebound; example: 5 items, remove
            // position 1, rebinds positions 1 to 3.
            notifyItemRangeChanged(position, data.size() - position);
        }
    }

    @Override
    public VH newFooterHolder(View view) {
        // The footer view is wrapped in the same holder type the subclass builds for rows.
        return holder(view);
    }

    @Override
    public VH newHeaderHolder(View view) {
        return null;
    }

    @Override
    public int getAdapterItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public long generateHeaderId(int position) {
        // All rows share header id 0.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
    }
}
