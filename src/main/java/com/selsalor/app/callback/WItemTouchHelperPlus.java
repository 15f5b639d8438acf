/*
 * Links the touch helper and its slide callback by giving the callback a reference back to the
 * helper, so both share the open-row field.
 */
package com.selsalor.app.callback;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * 列表条目左滑露出菜单；mSelected 是当前滑开的条目，没有时为 null
 */
public class WItemTouchHelperPlus extends ItemTouchHelper {
    public RecyclerView.ViewHolder mSelected;

    public WItemTouchHelperPlus(PlusItemSlideCallback callback) {
        super(callback);
        callback.helper = this;
    }
}
