/*
 * Serves a fixed four-entry side menu from a static array; the item id is its position.
 */
package com.selsalor.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selsalor.shell.R;

/**
 * 侧边菜单：个人资料、修改密码、打印设置、交班，位置 0 到 3（MainActivity.onItemClick 按位置处理）
 */
public class LeftMenuAdapter extends BaseAdapter {

    /**
     * Order sets the position each tap reports, 0 to 3, so reordering changes which action runs.
     */
    private static final String[] MENUS = {"个人资料", "修改密码", "打印设置", "交班"};
    private Context mContext;

    public LeftMenuAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return MENUS.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the label itself as the item.
        return MENUS[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Only new rows are inflated; a recycled view just gets its label reset.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_left_menu, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_menu_name)).setText(MENUS[position]);
        return convertView;
    }
}
