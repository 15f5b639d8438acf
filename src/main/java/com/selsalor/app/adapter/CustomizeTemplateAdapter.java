/*
 * Binds message templates into RecyclerView rows that show the name, id and content, with edit and
 * delete icons, and lets a tap select one row. The selected adapter position, mposition, is
 * written by the row click handler, read by onBindViewHolder to show the zhezhao overlay on that
 * row only, and adjusted by removeData when rows are deleted. A listener must be set before any
 * tap, because all three click handlers call it without a null check.
 */
package com.selsalor.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selsalor.app.bean.CustomizeTemplateBean;
import com.selsalor.shell.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 短信模板adapter
 */

public class CustomizeTemplateAdapter extends RecyclerView.Adapter<CustomizeTemplateAdapter.ViewHolder> {

    private Context context; //上下文
    /**
     * Replaced by the constructor's list; removeData edits that same list object, so the caller
     * sees the removals.
     */
    private List<CustomizeTemplateBean> list = new ArrayList<CustomizeTemplateBean>();

    //选中项 背景根据选择改变
    private RecyclerView mRecyclerView;
    /**
     * -1 means no row is selected.
     */
    private int mposition = -1;

    public CustomizeTemplateAdapter(Context context, List<CustomizeTemplateBean> list) {
        this.context = context;
        this.list = list;
    }

    public List<CustomizeTemplateBean> getList() {
        return list;
    }

    public void setList(List<CustomizeTemplateBean> list) {
        // Does not notify the RecyclerView or reset mposition, so call a notify method after
        // replacing the list.
        this.list = list;
    }

    private OnItemClickListener mOnItemClickListener = null;//声明接口对象

    /**
     * item点击事件
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    @Override
    public CustomizeTemplateAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //得到你的list_item的View视图
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.smstemplate_item, parent, false);
        return new CustomizeTemplateAdapter.ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final CustomizeTemplateAdapter.ViewHolder holder, final int position) {

        // Null template content shows the 暂无内容 placeholder, while the name and id are shown as
        // given.
        String tempContent = list.get(position).getTempContent();
        if (tempContent != null) {
            holder.content.setText(tempContent);
        } else {
            holder.content.setText("暂无内容");
        }
        holder.title.setText(list.get(position).getTempName());
        holder.id.setText(String.valueOf(list.get(position).getId()));
        //点击事件
        holder.item.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final int pos = holder.getLayoutPosition();    //获取点击的位置信息
                // mposition is stored before the listener runs, so if the listener triggers a
                // rebind, that rebind already places the overlay on the new selection.
                mposition = holder.getAdapterPosition();
                mOnItemClickListener.onClick(pos);
                holder.zhezhao.setVisibility(View.VISIBLE);
                // The full rebind moves the overlay, because onBindViewHolder hides it on every
                // row except mposition.
                notifyDataSetChanged();
            }
        });
        holder.bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int pos = holder.getLayoutPosition();    //获取点击的位置信息
                mOnItemClickListener.onBianJi(pos);
            }

        });

        holder.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int pos = holder.getLayoutPosition();    //获取点击的位置信息
                mOnItemClickListener.onDel(pos);
            }
        });

        // Set on every bind, since a recycled holder could still show the overlay from an earlier
        // row.
        if (position == mposition) {  //选中项 背景根据选择改变
            holder.zhezhao.setVisibility(View.VISIBLE);
        } else {
            holder.zhezhao.setVisibility(View.INVISIBLE);
        }
    }

    //删除对应的数据
    public void removeData(int position) {
        // The position must be in 0..size-1. mposition is shifted so the overlay stays on the
        // selected template, or cleared if that template is removed.
        list.remove(position);
        if (position == mposition) {
            mposition = -1;
        } else if (position < mposition) {
            mposition--;
        }
        // Later rows shift up; their click handlers read the holder position at tap time, so they
        // report the new positions.
        notifyItemRemoved(position);
    }

    /**
     * @return 获取信息的条数
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView toptext;
        TextView id;
        TextView title;
        TextView content;
        ImageView bianji;
        ImageView del;
        LinearLayout item;
        LinearLayout zhezhao;

        /**
         * Looks up the child views of smstemplate_item once per inflated row, so binds reuse the
         * references.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            id = (TextView) itemView.findViewById(R.id.id);
            bianji = (ImageView) itemView.findViewById(R.id.bianji);
            del = (ImageView) itemView.findViewById(R.id.del);
            title = (TextView) itemView.findViewById(R.id.title);
            content = (TextView) itemView.findViewById(R.id.content);
            item = (LinearLayout) itemView.findViewById(R.id.item);
            zhezhao = (LinearLayout) itemView.findViewById(R.id.zhezhao);
        }
    }

    /**
     * item点击事件
     */
    public interface OnItemClickListener {
        /**
         * Receives the tapped row's layout position after mposition has already been updated.
         */
        void onClick(int position);

        void onBianJi(int position);

        void onDel(int position);
    }
}
