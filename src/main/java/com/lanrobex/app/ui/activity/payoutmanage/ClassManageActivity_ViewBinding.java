/*
 * Looks up each view field of ClassManageActivity in a root view and assigns it, and unbind sets
 * them all back to null. The one-argument constructor uses the activity window's decor view as
 * that root. The toolbar id comes from a different R class than the other ids, matching the ids in
 * the activity's annotations.
 */
package com.lanrobex.app.ui.activity.payoutmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fn.sdk.R;

public class ClassManageActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind. Null afterwards marks the bindings as cleared.
     */
    private ClassManageActivity target;

    @UiThread
    public ClassManageActivity_ViewBinding(ClassManageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClassManageActivity_ViewBinding(ClassManageActivity target, View source) {
        this.target = target;
        // The toolbar id comes from the com.fn.sdk R class and the rest from com.selsalor.shell,
        // matching the @BindView ids. A missing view or a wrong type throws here.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvCancle = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_cancle, "field 'tvCancle'", TextView.class);
        target.tvAddclass = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_addclass, "field 'tvAddclass'", TextView.class);
        target.lvClass = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.lv_class, "field 'lvClass'", ListView.class);
        target.flTc = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.fl_tc, "field 'flTc'", FrameLayout.class);
        target.etParentname = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_parentname, "field 'etParentname'", EditText.class);
        target.tvTctitle = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_tctitle, "field 'tvTctitle'", TextView.class);
        target.tvSure = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_sure, "field 'tvSure'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ClassManageActivity target = this.target;
        // A second call throws, so unbind can run only once for each binding object.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvCancle = null;
        target.tvAddclass = null;
        target.lvClass = null;
        target.flTc = null;
        target.etParentname = null;
        target.tvTctitle = null;
        target.tvSure = null;
    }
}
