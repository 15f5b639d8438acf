/*
 * Connects the count card details screen's views to its fields and releases them again, in
 * ButterKnife's binding style. The one-argument constructor binds from the activity's window decor
 * view. The two-argument one looks up each view by ID in the given root and fails if a view is
 * missing or has another class. unbind nulls every field and can succeed only once.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fn.sdk.R;

public class CountingCardDetailsAct_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; set to null once unbind has run.
     */
    private CountingCardDetailsAct target;

    @UiThread
    public CountingCardDetailsAct_ViewBinding(CountingCardDetailsAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CountingCardDetailsAct_ViewBinding(CountingCardDetailsAct target, View source) {
        this.target = target;

        // IDs come from two resource classes: the imported one for toolbar, tv_name and tv_time,
        // and the shell one for the rest, matching the activity's @BindView annotations.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_code = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_code, "field 'tv_code'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_count = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_count, "field 'tv_count'", TextView.class);
        target.tv_sycount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_sycount, "field 'tv_sycount'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.et_input = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_input, "field 'et_input'", EditText.class);
        target.tv_unit = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_unit, "field 'tv_unit'", TextView.class);
        target.tv_time_new = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_time_new, "field 'tv_time_new'", TextView.class);
        target.ll_unit = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ll_unit, "field 'll_unit'", LinearLayout.class);
        target.tv_submit = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_submit, "field 'tv_submit'", TextView.class);
        target.ll_yq = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.ll_yq, "field 'll_yq'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CountingCardDetailsAct target = this.target;
        // A second call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field bound in the constructor is nulled here, so both lists must change together.
        target.toolbar = null;
        target.tv_code = null;
        target.tv_name = null;
        target.tv_count = null;
        target.tv_sycount = null;
        target.tv_time = null;
        target.et_input = null;
        target.tv_unit = null;
        target.tv_time_new = null;
        target.ll_unit = null;
        target.tv_submit = null;
        target.ll_yq = null;
    }
}
