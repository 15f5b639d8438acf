/*
 * Listener for list rows, with one method for a row click with its view and others for the modify
 * and delete actions by position.
 */
package com.selsalor.app.interf;

import android.view.View;

/**
 * 可侧滑出修改、删除菜单的列表条目的点击
 */
public interface OnVipMenuItemClickListener {
    void onItemClickListener(View view, int position);

    void onModifyClickListener(int position);

    void onDelClickListener(int position);
}
