/*
 * Fills the activity's four bound view fields by finding each id in a source view and checking its
 * type, and sets them back to null on unbind. The toolbar id comes from a different R class than
 * the other three ids.
 */
package com.lanrobex.app.ui.activity.payoutmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fn.sdk.R;
import com.lanrobex.app.ui.view.WrapGridView;

public class SonClassAddEditActivity_ViewBinding implements Unbinder {
    private SonClassAddEditActivity target;

    @UiThread
    public SonClassAddEditActivity_ViewBinding(SonClassAddEditActivity target) {
        // With no explicit source, the views are looked up from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SonClassAddEditActivity_ViewBinding(SonClassAddEditActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call throws if its id is missing from the source or the view
        // has the wrong type, so the layout must contain all four views.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.etName = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_name, "field 'etName'", EditText.class);
        target.iv_current = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.iv_current, "field 'iv_current'", ImageView.class);
        target.wgvMarks = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.wgv_marks, "field 'wgvMarks'", WrapGridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SonClassAddEditActivity target = this.target;
        // A second unbind call fails, because the target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.etName = null;
        target.iv_current = null;
        target.wgvMarks = null;
    }
}
