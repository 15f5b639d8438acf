/*
 * Looks up the member consumption detail screen's title, record list, operator, shop and total
 * views in a source view and assigns them to the activity's fields, then clears those fields on
 * unbind. The title ID comes from com.fn.sdk.R and the rest come from com.selsalor.shell.R, so the
 * inflated layout must hold IDs from both resource sets.
 */
package com.selsalor.app.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fn.sdk.R;
import com.selsalor.app.widget.SodukuListView;

public class MemCosumeDetailActivity_ViewBinding implements Unbinder {
    private MemCosumeDetailActivity target;

    @UiThread
    public MemCosumeDetailActivity_ViewBinding(MemCosumeDetailActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemCosumeDetailActivity_ViewBinding(MemCosumeDetailActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ultimate_recycler_view, "field 'recyclerView'", SodukuListView.class);
        target.tvOperator = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_operator, "field 'tvOperator'", TextView.class);
        target.tvShop = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_shop, "field 'tvShop'", TextView.class);
        target.totalNum = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.total_num, "field 'totalNum'", TextView.class);
        target.totalPrice = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.total_price, "field 'totalPrice'", TextView.class);
        target.totalLin = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.total_rel, "field 'totalLin'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MemCosumeDetailActivity target = this.target;
        // A second unbind throws instead of clearing the fields twice, and the target reference is
        // dropped before the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.recyclerView = null;
        target.tvOperator = null;
        target.tvShop = null;
        target.totalNum = null;
        target.totalPrice = null;
        target.totalLin = null;
    }
}
