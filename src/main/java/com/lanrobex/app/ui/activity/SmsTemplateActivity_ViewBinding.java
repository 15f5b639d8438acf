/*
 * Binds SmsTemplateActivity's toolbar, list, refresh layout and confirm button into the activity's
 * fields, and sends debounced clicks on the button to its onViewClicked() method. unbind undoes
 * both, and it may run once per binding. The one-argument constructor searches the activity's
 * decor view.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.fn.sdk.R;
import com.lanrobex.app.ui.widget.SlideRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SmsTemplateActivity_ViewBinding implements Unbinder {
    private SmsTemplateActivity target;

    /**
     * Holds the confirm button, the only clickable view, so that unbind can remove its listener.
     */
    private View view2131298146;

    @UiThread
    public SmsTemplateActivity_ViewBinding(SmsTemplateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SmsTemplateActivity_ViewBinding(final SmsTemplateActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.recy, "field 'recyclerView'", SlideRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rtv_sms_selected, "field 'rtvSmsSelected' and method 'onViewClicked'");
        target.rtvSmsSelected = Utils.castView(view, com.selsalor.shell.R.id.rtv_sms_selected, "field 'rtvSmsSelected'", RoundTextView.class);
        view2131298146 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The handler takes no arguments, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SmsTemplateActivity target = this.target;
        // A second unbind finds target already set to null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.rtvSmsSelected = null;

        // The listener is removed so the button no longer holds a reference to the activity.
        view2131298146.setOnClickListener(null);
        view2131298146 = null;
    }
}
