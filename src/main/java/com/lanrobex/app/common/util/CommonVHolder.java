/*
 * Row holder creation and lookup: a new row is inflated with its holder stored in the tag, a
 * recycled row yields its stored holder, and getView caches view lookups per id.
 */
package com.lanrobex.app.common.util;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Row holder of CommonAdapter: inflates the row once, keeps it in the row view's tag and caches
 * the views looked up in it.
 */
public class CommonVHolder {

    /**
     * Cache of found views by id; a missing id caches null and is looked up again next call.
     */
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    private CommonVHolder(Context context, ViewGroup parent, int layoutId) {
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag is how get finds this holder again when the row is recycled.
        convertView.setTag(this);
    }

    public static CommonVHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new CommonVHolder(context, parent, layoutId);
        }
        // The recycled row is reused as is, whatever layoutId is passed.
        return (CommonVHolder) convertView.getTag();
    }

    public View getConvertView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public CommonVHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        // Returns this so calls chain.
        return this;
    }
}
