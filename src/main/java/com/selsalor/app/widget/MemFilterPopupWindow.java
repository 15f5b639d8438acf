/*
 * Popup window holding a list of the given strings; tapping one calls the caller's item listener,
 * whose position argument indexes the same array. The window sizes itself to the list and is
 * positioned by the caller through the inherited show methods.
 */
package com.selsalor.app.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.selsalor.shell.R;

/**
 * 会员筛选条件（大于、等于、小于…）的下拉列表，显示在输入框下方；点一项回调 itemsOnClick
 */
public class MemFilterPopupWindow extends PopupWindow {

    public MemFilterPopupWindow(Activity context, AdapterView.OnItemClickListener itemsOnClick, String[] items) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.widget_mem_filter_popup, null);
        ListView listView = (ListView) view.findViewById(R.id.pop_list);
        listView.setAdapter(new ArrayAdapter<>(context, R.layout.widget_popup_item, items));
        listView.setOnItemClickListener(itemsOnClick);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable together with a background drawable, transparent here,
        // let a tap outside or the back key close the window.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }
}
