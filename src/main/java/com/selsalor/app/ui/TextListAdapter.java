/*
 * Shows each item of a list as one line of text in a RecyclerView; the Row given to the
 * constructor supplies each line's text and handles taps, so the adapter holds no item logic
 * itself.
 */
package com.selsalor.app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * 一行文字的列表（积分兑换、充次、套餐消费的商品列表用）：文字和点击交给 Row
 */
class TextListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    interface Row<T> {
        String text(T item);

        void onClick(T item);
    }

    private final List<T> items;
    private final Row<T> row;

    TextListAdapter(List<T> items, Row<T> row) {
        this.items = items;
        this.row = row;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, hence the empty anonymous subclass; the inflated layout's root
        // is itself a TextView, which the cast in onBindViewHolder relies on.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final T item = items.get(position);
        ((TextView) holder.itemView).setText(row.text(item));
        // Set again on every bind so a recycled row reports the item it shows now, not the one it
        // showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                row.onClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
