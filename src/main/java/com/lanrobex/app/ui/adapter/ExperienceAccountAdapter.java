/*
 * Lists version entries in a plain RecyclerView adapter over a caller-owned list, inflating
 * experience_account_item rows whose views are bound through the holder's annotated fields. Each
 * row shows the version name, plus an icon and selected state taken from the item's isSelected
 * flag, and collapses its spacer for the item flagged isLastItem. Taps on a row report its
 * position to the listener from setOnItemClickListener; the adapter itself changes no selection.
 */
package com.lanrobex.app.ui.adapter;

import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrobex.app.net.http.response.AuthorizeBean;
import com.selsalor.shell.R;

import java.util.List;

public class ExperienceAccountAdapter extends RecyclerView.Adapter<ExperienceAccountAdapter.ViewHolder>{

    /**
     * Held by reference, so callers that change the list must notify the adapter themselves.
     */
    private List<AuthorizeBean.ListBean> rvData;
    private ExperienceAccountAdapter.OnItemClickListener listener;

    public ExperienceAccountAdapter(List<AuthorizeBean.ListBean> rvData) {
        this.rvData = rvData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.experience_account_item, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        AuthorizeBean.ListBean listBean = rvData.get(position);
        holder.tvVersionname.setText(listBean.getVersionName());

        if(listBean.isSelected){
            holder.ivIcon.setVisibility(View.VISIBLE);
        }else {
            holder.ivIcon.setVisibility(View.GONE);
        }
        holder.clVersion.setSelected(listBean.isSelected);
        //最后一项的分割线不显示
        if(listBean.isLastItem){
            holder.tvEmpty.setVisibility(View.GONE);
        }else {
            holder.tvEmpty.setVisibility(View.INVISIBLE);
        }

        holder.clVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return rvData != null ? rvData.size() : 0;
    }

    public void setOnItemClickListener(ExperienceAccountAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cl_version)
        ConstraintLayout clVersion;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_versionname)
        TextView tvVersionname;
        @BindView(R.id.tv_empty)
        TextView tvEmpty;

        ViewHolder(View view) {
            super(view);
            // Fills the annotated fields through the ViewHolder_ViewBinding class, which also
            // requires each of the four ids.
            ButterKnife.bind(this, view);
        }
    }
}
