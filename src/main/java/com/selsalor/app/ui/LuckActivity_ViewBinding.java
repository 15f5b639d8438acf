/*
 * Connects LuckActivity's view fields and its two button clicks to the layout through
 * ButterKnife's internal helpers. The constructor looks up each ID under the given root, casts it
 * to the field's type, and keeps the two button views so unbind can later remove their listeners.
 * Both buttons route to onViewClicked, which tells them apart by view ID. unbind can run only
 * once: it clears the target reference first, then nulls every field and detaches both listeners.
 */
package com.selsalor.app.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsalor.shell.R;

public class LuckActivity_ViewBinding implements Unbinder {
    private LuckActivity target;

    private View btSaveView;
    private View btCancleView;

    @UiThread
    public LuckActivity_ViewBinding(LuckActivity target) {
        // With no root given, lookups start from the activity window's decor view, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LuckActivity_ViewBinding(final LuckActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the ID is missing under the root or the view has
        // another type, so a layout mismatch fails here rather than at first use.
        target.etUrl = Utils.findRequiredViewAsType(source, R.id.et_url, "field 'etUrl'", EditText.class);
        target.etPrefix = Utils.findRequiredViewAsType(source, R.id.et_prefix, "field 'etPrefix'", EditText.class);
        target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
        target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
        btSaveView = view;
        // The debouncing listener ignores further clicks until ButterKnife re-enables them on the
        // main thread, so a quick double tap on Save runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.activityLuck = Utils.findRequiredViewAsType(source, R.id.activity_luck, "field 'activityLuck'", LinearLayout.class);
        target.tvServerAddr = Utils.findRequiredViewAsType(source, R.id.tv_server_addr, "field 'tvServerAddr'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_cancle, "field 'btCancle' and method 'onViewClicked'");
        target.btCancle = Utils.castView(view, R.id.bt_cancle, "field 'btCancle'", Button.class);
        btCancleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LuckActivity target = this.target;
        // A second call finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etUrl = null;
        target.etPrefix = null;
        target.tvShow = null;
        target.btSave = null;
        target.activityLuck = null;
        target.tvServerAddr = null;
        target.btCancle = null;

        // Detaching the listener removes its reference to the activity.
        btSaveView.setOnClickListener(null);
        btSaveView = null;
        btCancleView.setOnClickListener(null);
        btCancleView = null;
    }
}
