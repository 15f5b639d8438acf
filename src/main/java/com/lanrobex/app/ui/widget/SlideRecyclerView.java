/*
 * Handles one gesture at a time. On down, onInterceptTouchEvent records the row under the finger;
 * once a move passes the touch slop and is more horizontal than vertical, it takes over the
 * stream. onTouchEvent then scrolls that row's content between zero and the menu width, and snaps
 * it on release. openRow remembers the single row left open.
 */
package com.lanrobex.app.ui.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A list whose rows slide left to show a menu (a row layout is a horizontal group whose last
 * child is the menu, laid out past the row's right edge). Dragging a row left opens it, on
 * release it opens or closes, whichever is nearer; touching another row closes the open one.
 */
public class SlideRecyclerView extends RecyclerView {

    /**
     * Smallest drag, in pixels, that counts as a slide.
     */
    private final int touchSlop;
    /**
     * Row currently left open; null when all rows are closed.
     */
    private ViewGroup openRow;
    /**
     * Row under the last down event; null when the touch landed on no child or on a child that is
     * not a ViewGroup.
     */
    private ViewGroup touchRow;
    private float downX;
    private float downY;
    private float lastX;
    /**
     * Set only once a slide has been intercepted; onTouchEvent acts only while it is true.
     */
    private boolean sliding;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Width of the last child. A row with 3 children whose last is 160 px wide gives 160; a
     * single-child row gives 0, so it cannot open.
     */
    private int menuWidth(ViewGroup row) {
        return row.getChildCount() > 1 ? row.getChildAt(row.getChildCount() - 1).getWidth() : 0;
    }

    public void closeMenu() {
        if (openRow != null) {
            openRow.scrollTo(0, 0);
            openRow = null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = e.getX();
                downY = e.getY();
                sliding = false;
                View child = findChildViewUnder(e.getX(), e.getY());
                touchRow = child instanceof ViewGroup ? (ViewGroup) child : null;
                // A touch elsewhere closes the open row; touching the open row itself leaves it
                // open so it can be dragged shut.
                if (openRow != null && openRow != touchRow) {
                    closeMenu();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = e.getX() - downX;
                // With a slop of 24, dx -30 and dy 10 intercepts; dx -20 does not. The test uses
                // absolute values, so a rightward drag also intercepts.
                if (touchRow != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(e.getY() - downY)) {
                    sliding = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!sliding || touchRow == null) {
            return super.onTouchEvent(e);
        }
        int max = menuWidth(touchRow);
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left raises the scroll: scroll 50, lastX 300, new x 290 gives
                // 60, then clamped to the range zero to max.
                int x = (int) (touchRow.getScrollX() + lastX - e.getX());
                touchRow.scrollTo(Math.max(0, Math.min(max, x)), 0);
                lastX = e.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // With max 160 the row opens only above 80; exactly 80 closes.
                boolean open = touchRow.getScrollX() > max / 2;
                touchRow.scrollTo(open ? max : 0, 0);
                openRow = open ? touchRow : null;
                sliding = false;
                return true;
            default:
                // Other actions are consumed so the list does not scroll while a row slides.
                return true;
        }
    }
}
