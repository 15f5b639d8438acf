package com.selsalor.app.ui;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import com.selsalor.app.common.util.CommonUtils;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/**
 * A user's click on an old-app view, a while after the last one: CommonUtils' fast-click guard reads the
 * wall clock (not Robolectric's), so its shared timestamp is set back instead of the test sleeping.
 */
final class OldClick {
    static void click(View view) throws Exception {
        Field last = CommonUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list row (a RecyclerView's child) that holds the view. */
    static View row(View inside) {
        View row = inside;
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }

    /** The row at position of an old-app list, laid out as on a 1080x1920 screen. */
    static View row(UltimateRecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.mRecyclerView.findViewHolderForAdapterPosition(position).itemView;
    }
}
