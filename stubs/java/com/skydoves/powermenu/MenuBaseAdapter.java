// Small replacement for PowerMenu 2.0.x (the served 2.1+ is AndroidX-only), written from the project's calls.
package com.skydoves.powermenu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The menu's list adapter. Subclasses fill the row view and return super.getView, which marks the
 * selected row as selected.
 */
public class MenuBaseAdapter<T> extends BaseAdapter {
    private final List<T> itemList = new ArrayList<>();
    private int selectedPosition = -1;

    public void addItemList(List<T> items) {
        itemList.addAll(items);
        notifyDataSetChanged();
    }

    public List<T> getItemList() {
        return itemList;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public Object getItem(int index) {
        return itemList.get(index);
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    @Override
    public View getView(int index, View view, ViewGroup viewGroup) {
        if (view != null) {
            view.setSelected(index == selectedPosition);
        }
        return view;
    }
}
