/*
 * Expandable list of product classes: groups come from data and children from each group's
 * getList. Group rows show the class name and an add action. Child rows show their name with
 * modify and delete actions, except the last child in each group, which shows "+ 添加子类" with those
 * actions hidden and turns a tap on the whole row into an add request. All actions go to one
 * OnClickCallBack, with group and child indices captured when the view is built.
 */
package com.selsalor.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.selsalor.app.bean.GoodAndGiftClass;
import com.selsalor.app.bean.TestBean;
import com.selsalor.shell.R;

import java.util.ArrayList;

/**
 * 商品分类：一级分类带"添加子类"，子类带"修改""删除"，子类末行（TypeManagerActivity 的占位）是添加子类的行，按钮回调 OnClickCallBack
 */
public class TypeAdapter extends BaseExpandableListAdapter {

    Context mContext;
    ArrayList<TestBean> data;
    private OnClickCallBack callBack;

    public TypeAdapter(Context context, ArrayList<TestBean> data) {
        this.mContext = context;
        this.data = data;
    }

    public void setCallBack(OnClickCallBack callBack) {
        this.callBack = callBack;
    }

    public interface OnClickCallBack {
        void AddChildClass(int groupPosition);

        void Change(int groupPosition, int childPosition);

        void Delet(int groupPosition, int childPosition);
    }

    @Override
    public int getGroupCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with a null child list counts as having no children.
        ArrayList<GoodAndGiftClass> list = data.get(groupPosition).getList();
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so they shift whenever items are added or removed.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // False because the ids above are positions rather than values tied to the items.
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Reuses the recycled view when one is given and only inflates when none is.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_type_group, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_type_name)).setText(data.get(groupPosition).getClassName());
        // Set again on every call because a recycled view may have been built for another group,
        // and each listener holds the groupPosition of the call that created it.
        convertView.findViewById(R.id.tv_type_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) callBack.AddChildClass(groupPosition);
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_type_child, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_type_name))
                .setText(isLastChild ? "+ 添加子类" : data.get(groupPosition).getList().get(childPosition).getClassName());
        // Both buttons are set visible or gone on every call because a recycled view may come from
        // a last-child row where they were hidden.
        convertView.findViewById(R.id.tv_type_change).setVisibility(isLastChild ? View.GONE : View.VISIBLE);
        convertView.findViewById(R.id.tv_type_del).setVisibility(isLastChild ? View.GONE : View.VISIBLE);
        // Replaced on every call, so a recycled row that used to be last stops sending add
        // requests; on other rows the tap does nothing.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the placeholder last row asks to add a child, for example in group 1 it
                // calls AddChildClass(1).
                if (callBack != null && isLastChild) callBack.AddChildClass(groupPosition);
            }
        });
        convertView.findViewById(R.id.tv_type_change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Never fires from the last row, because its change and delete buttons are hidden.
                if (callBack != null) callBack.Change(groupPosition, childPosition);
            }
        });
        convertView.findViewById(R.id.tv_type_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) callBack.Delet(groupPosition, childPosition);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the list deliver taps on child rows.
        return true;
    }
}
