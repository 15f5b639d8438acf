/*
 * Wires MainActivity's two buttons: the constructor finds each view by id, stores it in the
 * activity's field and attaches a click listener that calls target.onClick. unbind reverses this
 * and may be called once.
 */
package com.selsalor.shell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
	private MainActivity target;

	private View btnOldView;
	private View btnNewView;

	@UiThread
	public MainActivity_ViewBinding(MainActivity target) {
		// Resolves the buttons from the activity window's decor view, so the layout must already
		// be set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public MainActivity_ViewBinding(final MainActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws if the id is absent, so the layout must contain both buttons.
		view = Utils.findRequiredView(source, R.id.btn_old, "field 'btnOld' and method 'onClick'");
		target.btnOld = Utils.castView(view, R.id.btn_old, "field 'btnOld'", Button.class);
		btnOldView = view;
		// The debouncing listener drops clicks that arrive in quick succession, so a rapid double
		// tap calls onClick only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_new, "field 'btnNew' and method 'onClick'");
		target.btnNew = Utils.castView(view, R.id.btn_new, "field 'btnNew'", Button.class);
		btnNewView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		MainActivity target = this.target;
		// A second unbind fails here, because the target was cleared by the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.btnOld = null;
		target.btnNew = null;

		btnOldView.setOnClickListener(null);
		btnOldView = null;
		btnNewView.setOnClickListener(null);
		btnNewView = null;
	}
}
