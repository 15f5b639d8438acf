/*
 * Wires AddNewPackageActivity's annotated fields and its click handler to the views under a given
 * root, and undoes that wiring on unbind. The one-argument constructor uses the window's decor
 * view as the root. Every lookup is required, so a view that is missing or of the wrong type fails
 * during construction. Both clickable views forward to the activity's single onClick, which tells
 * them apart by id.
 */
package com.selsalor.app.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fn.sdk.R;

public class AddNewPackageActivity_ViewBinding implements Unbinder {
    private AddNewPackageActivity target;

    /**
     * Kept so that unbind can detach their listeners.
     */
    private View packChangeView;
    private View addPackageView;

    @UiThread
    public AddNewPackageActivity_ViewBinding(AddNewPackageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddNewPackageActivity_ViewBinding(final AddNewPackageActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.swZhe = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.sw_zhe, "field 'swZhe'", Switch.class);
        target.swPoint = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.sw_point, "field 'swPoint'", Switch.class);
        target.etCode = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_code, "field 'etCode'", EditText.class);
        target.etName = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_name, "field 'etName'", EditText.class);
        target.etNumber = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_number, "field 'etNumber'", TextView.class);
        target.etPrice = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_price, "field 'etPrice'", EditText.class);
        target.etMinDiscount = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_min_discount, "field 'etMinDiscount'", EditText.class);
        target.etPointType = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_point_type, "field 'etPointType'", EditText.class);
        target.etRemark = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_remark, "field 'etRemark'", EditText.class);

        packChangeView = Utils.findRequiredView(source, com.selsalor.shell.R.id.pack_change, "method 'onClick'");
        // DebouncingOnClickListener filters out rapid repeat clicks before passing a click on to
        // doClick.
        packChangeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        addPackageView = Utils.findRequiredView(source, com.selsalor.shell.R.id.btn_add_package, "method 'onClick'");
        addPackageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears the target first, so a second call throws IllegalStateException. It then nulls each
     * bound field and removes both click listeners, so the views no longer call into the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        AddNewPackageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.swZhe = null;
        target.swPoint = null;
        target.etCode = null;
        target.etName = null;
        target.etNumber = null;
        target.etPrice = null;
        target.etMinDiscount = null;
        target.etPointType = null;
        target.etRemark = null;

        packChangeView.setOnClickListener(null);
        packChangeView = null;
        addPackageView.setOnClickListener(null);
        addPackageView = null;
    }
}
