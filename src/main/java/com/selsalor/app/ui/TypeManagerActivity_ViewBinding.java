/*
 * Binds TypeManagerActivity's list and title views, and the add button's click, from a view tree,
 * and clears them again in unbind. The one-argument constructor uses the window's decor view as
 * that tree. The button is kept in a field so unbind can remove its listener. A second unbind
 * throws IllegalStateException because target is already null.
 */
package com.selsalor.app.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsalor.shell.R;

public class TypeManagerActivity_ViewBinding implements Unbinder {
  private TypeManagerActivity target;

  private View btnAddNewType;

  @UiThread
  public TypeManagerActivity_ViewBinding(TypeManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TypeManagerActivity_ViewBinding(final TypeManagerActivity target, View source) {
    this.target = target;

    View view;
    target.exlist = Utils.findRequiredViewAsType(source, R.id.exlist, "field 'exlist'", ExpandableListView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_new_type, "method 'OnClick'");
    btnAddNewType = view;
    // The debouncing listener from ButterKnife drops rapid repeat clicks before forwarding to
    // OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exlist = null;
    target.tvTitle = null;

    btnAddNewType.setOnClickListener(null);
    btnAddNewType = null;
  }
}
