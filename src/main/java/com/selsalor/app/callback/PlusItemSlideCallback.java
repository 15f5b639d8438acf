/*
 * Builds a left-slide row menu on a RecyclerView. ItemTouchHelper reports the drags, and this
 * callback never swipes a row away; it moves a tagged content view instead, limited to the menu
 * width. The open row is kept in the paired helper's mSelected, which this callback both reads and
 * writes. helper must be set before any touch arrives, and WItemTouchHelperPlus's constructor sets
 * it.
 */
package com.selsalor.app.callback;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.ViewGroup;

/**
 * 左滑条目：带 type 标签的内容视图跟手移动，松手时滑过菜单宽度一半就停在打开处，否则合上。
 * 菜单宽度是条目里除内容视图外其他子视图的宽度之和
 */
public class PlusItemSlideCallback extends ItemTouchHelper.Callback {
    WItemTouchHelperPlus helper;
    private String type;

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Resets any other open row before this one may move, so at most one row is open at a
        // time.
        if (helper.mSelected != null && helper.mSelected != viewHolder) {
            close(helper.mSelected);
        }
        return makeMovementFlags(0, ItemTouchHelper.LEFT);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    /**
     * Setting the threshold and the escape velocity to the largest float means no drag or fling
     * counts as a full swipe, so rows only slide.
     */
    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        return Float.MAX_VALUE;
    }

    @Override
    public float getSwipeEscapeVelocity(float defaultValue) {
        return Float.MAX_VALUE;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        View content = content(viewHolder);
        int menuWidth = menuWidth(viewHolder, content);
        // Stops the content from sliding further left than the menu is wide; for example, dX -300
        // with a 200 px menu gives -200.
        float x = Math.max(dX, -menuWidth);
        // After release the helper animates dX back toward zero, but a row marked open is held
        // fully open instead.
        if (!isCurrentlyActive && helper.mSelected == viewHolder) x = -menuWidth;
        if (isCurrentlyActive) {
            // While dragging, a row counts as open once it passes half the menu width: with a 200
            // px menu, dX -120 selects it and dX -80 clears it.
            helper.mSelected = -dX > menuWidth / 2f ? viewHolder : null;
        }
        content.setTranslationX(x);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // A row that ended open keeps its offset; every other row returns to closed.
        if (helper.mSelected != viewHolder) content(viewHolder).setTranslationX(0);
    }

    private void close(RecyclerView.ViewHolder holder) {
        content(holder).setTranslationX(0);
        helper.mSelected = null;
    }

    private View content(RecyclerView.ViewHolder holder) {
        // With no type, or no child carrying the tag, the whole item view moves and menuWidth
        // returns 0.
        View view = type == null ? null : holder.itemView.findViewWithTag(type);
        return view == null ? holder.itemView : view;
    }

    private int menuWidth(RecyclerView.ViewHolder holder, View content) {
        int width = 0;
        if (content != holder.itemView && holder.itemView instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) holder.itemView;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i) != content) width += group.getChildAt(i).getWidth();
            }
        }
        return width;
    }
}
