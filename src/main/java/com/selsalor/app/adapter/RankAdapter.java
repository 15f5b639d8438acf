/*
 * Shows one editable reward row per entry of showList, labelled by its 1-based level, with the
 * edit box pre-filled from values at the same index. Each holder keeps bound, the index its box
 * writes to. Later edits are trimmed and written into values, the list the caller passed in, so
 * the caller reads the entered rewards from that same list.
 */
package com.selsalor.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.selsalor.shell.R;

import java.util.ArrayList;

/**
 * 推荐制度的各级奖励：显示 showList 的级数，输入的值写回 values 的同一位置（提交的是 values）
 */
public class RankAdapter extends RecyclerView.Adapter<RankAdapter.ViewHolder> {

    Context mContext;
    ArrayList<String> showList;
    ArrayList<String> values;

    public RankAdapter(Context context, ArrayList<String> showList, ArrayList<String> values) {
        this.mContext = context;
        this.showList = showList;
        this.values = values;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_rank, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Cleared before setText because setText fires the watcher; with the old index still set,
        // the new row's text would be written over the previous row's value.
        holder.bound = -1;
        // Position 0 shows "1级推荐奖励", position 2 shows "3级推荐奖励".
        holder.tvRank.setText((position + 1) + "级推荐奖励");
        // values must be at least as long as showList, since the row count comes from showList but
        // the text comes from values; a shorter values throws IndexOutOfBoundsException here.
        holder.etRank.setText(values.get(position));
        // Only from here on do edits in this box write to values.
        holder.bound = position;
    }

    @Override
    public int getItemCount() {
        return showList == null ? 0 : showList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvRank;
        EditText etRank;
        /**
         * -1 means the box currently has no slot in values to write to.
         */
        int bound = -1;

        public ViewHolder(View itemView) {
            super(itemView);
            tvRank = itemView.findViewById(R.id.tv_rank);
            etRank = itemView.findViewById(R.id.et_rank);
            etRank.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The range check skips writes while the holder is unbound or when values is
                    // shorter than the index; input "  5 " is stored as "5".
                    if (bound >= 0 && bound < values.size()) values.set(bound, s.toString().trim());
                }
            });
        }
    }
}
