/*
 * Binds the consumption record screen's title, plus button and record list to the activity's
 * fields. Clicks on the plus button go to the activity's onClick through a debouncing listener,
 * and unbind clears the fields and detaches that listener.
 */
package com.selsalor.app.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fn.sdk.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

public class MemCosumeRecordActivity_ViewBinding implements Unbinder {
    private MemCosumeRecordActivity target;

    /**
     * Kept only so unbind can remove the click listener from the plus button.
     */
    private View imgPlusView;

    @UiThread
    public MemCosumeRecordActivity_ViewBinding(MemCosumeRecordActivity target) {
        // Searches the window's decor view, so the content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemCosumeRecordActivity_ViewBinding(final MemCosumeRecordActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // One lookup serves both the field and the click handler, and castView then checks that
        // the view is an ImageView.
        view = Utils.findRequiredView(source, com.selsalor.shell.R.id.img_plus, "field 'imgPls' and method 'onClick'");
        target.imgPls = Utils.castView(view, com.selsalor.shell.R.id.img_plus, "field 'imgPls'", ImageView.class);
        imgPlusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ultimate_recycler_view, "field 'recyclerView'", UltimateRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MemCosumeRecordActivity target = this.target;
        // Calling unbind twice throws; the listener is detached after the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.imgPls = null;
        target.recyclerView = null;

        imgPlusView.setOnClickListener(null);
        imgPlusView = null;
    }
}
