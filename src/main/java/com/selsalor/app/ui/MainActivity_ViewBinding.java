/*
 * Connects MainActivity's view fields and the safe-exit button to the layout through ButterKnife's
 * internal helpers. The constructor resolves each ID under the given root and casts the view to
 * the field's type. The safe-exit button gets no field, only a debounced click listener that calls
 * onClick, and its view is kept so unbind can detach that listener. unbind works once: it drops
 * the target reference first, then nulls each field and removes the listener.
 */
package com.selsalor.app.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsalor.shell.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    private View btnSafeExitView;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // The decor view of the activity's window is the lookup root, so setContentView must
        // already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'drawerLayout'", DrawerLayout.class);
        target.relMain = Utils.findRequiredViewAsType(source, R.id.rel_main, "field 'relMain'", RelativeLayout.class);
        target.linLeftMenu = Utils.findRequiredViewAsType(source, R.id.lin_left_menu, "field 'linLeftMenu'", LinearLayout.class);
        target.lvContent = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lvContent'", ListView.class);
        // This ID comes from the com.fn.sdk R class rather than the app's own, so the layout needs
        // a view with that ID or the lookup throws.
        target.tvUsername = Utils.findRequiredViewAsType(source, com.fn.sdk.R.id.tv_username, "field 'tvUsername'", TextView.class);
        target.tvUserphone = Utils.findRequiredViewAsType(source, R.id.tv_userphone, "field 'tvUserphone'", TextView.class);
        target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        target.versionName = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'versionName'", TextView.class);
        // findRequiredView throws with this description if btn_safe_exit is absent from the
        // layout.
        view = Utils.findRequiredView(source, R.id.btn_safe_exit, "method 'onClick'");
        btnSafeExitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // Calling unbind a second time throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.drawerLayout = null;
        target.relMain = null;
        target.linLeftMenu = null;
        target.lvContent = null;
        target.tvUsername = null;
        target.tvUserphone = null;
        target.tvShop = null;
        target.tvVersion = null;
        target.versionName = null;

        // Removing the listener drops its reference to the activity.
        btnSafeExitView.setOnClickListener(null);
        btnSafeExitView = null;
    }
}
