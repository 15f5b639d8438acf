/*
 * Wraps a full-width popup holding a list of the given strings and a cancel view. A tap on an item
 * only calls the caller's listener, which must dismiss the popup itself, while the cancel view or
 * a tap outside closes it.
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
 * 底部弹出的选择列表：点一项回调 itemsOnClick（由调用方关闭），点取消或窗外关闭。
 * 包着一个 PopupWindow，只有 showAtLocation(View, …) 一种显示方法：调用方传的是泛型的 findViewById
 */
public class SelectPopupWindow {

    private final PopupWindow popupWindow;

    public SelectPopupWindow(Activity context, AdapterView.OnItemClickListener itemsOnClick, String[] items) {
        popupWindow = new PopupWindow(context);
        View view = LayoutInflater.from(context).inflate(R.layout.widget_select_popup, null);
        ListView listView = (ListView) view.findViewById(R.id.pop_list);
        listView.setAdapter(new ArrayAdapter<>(context, R.layout.widget_popup_item, items));
        listView.setOnItemClickListener(itemsOnClick);
        view.findViewById(R.id.pop_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable with a background set, transparent here, is what lets
        // an outside tap close the popup.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    /**
     * The only way to show it; gravity and offsets are passed unchanged to the popup.
     */
    public void showAtLocation(View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
