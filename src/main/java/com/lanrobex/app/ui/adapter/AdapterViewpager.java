/*
 * Pages a ViewPager through a fixed list of prebuilt views. Each page's key object is the view
 * itself.
 */
package com.lanrobex.app.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.List;

public class AdapterViewpager extends PagerAdapter {
    private List<View> views;

    public AdapterViewpager(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ViewParent vp = views.get(position).getParent();
        // A view can belong to only one parent. If it is still attached, its old parent is emptied
        // before the view is added here, and any other children of that parent are removed as
        // well.
        if (vp != null) {
            ViewGroup parent = (ViewGroup) vp;
            parent.removeAllViews();
        }
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // A view matches a page only when it is the very object returned by instantiateItem.
        return arg0 == arg1;
    }
}
