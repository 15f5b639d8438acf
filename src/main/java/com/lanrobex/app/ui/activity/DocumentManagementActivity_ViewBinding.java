/*
 * Looks up DocumentManagementActivity's views by id under a root view, stores them in the
 * activity's fields, and sends clicks on the four row layouts to the activity's onViewClicked. The
 * toolbar id comes from com.fn.sdk.R and every other id from com.selsalor.shell.R. The binding
 * keeps its own references to the four clickable views, so unbind can detach their listeners after
 * it has cleared the activity's fields. Construction binds everything, and unbind is meant to run
 * exactly once after that.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.fn.sdk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DocumentManagementActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a second call.
   */
  private DocumentManagementActivity target;

  /**
   * Held here as well as in target.oneLay because unbind nulls the activity field before it
   * removes this view's click listener; the other three layout fields work the same way.
   */
  private View oneLayView;

  private View twoLayView;

  private View threeLayView;

  private View fourLayView;

  @UiThread
  public DocumentManagementActivity_ViewBinding(DocumentManagementActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's whole window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DocumentManagementActivity_ViewBinding(final DocumentManagementActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is absent under source or the view is not
    // of the given class, so a layout missing any of these ids fails at bind time and not later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.oneText = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.one_text, "field 'oneText'", TextView.class);
    target.oneView = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.one_view, "field 'oneView'", RoundTextView.class);
    // The row layout is fetched once as a plain View, so the same instance is cast into the field,
    // kept for unbind and given the listener; the text names both the field and the method for the
    // error message.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.one_lay, "field 'oneLay' and method 'onViewClicked'");
    target.oneLay = Utils.castView(view, com.selsalor.shell.R.id.one_lay, "field 'oneLay'", LinearLayout.class);
    oneLayView = view;
    // The debouncing listener drops repeated clicks that come in quick succession; all four rows
    // pass the clicked view to the same method, so the activity must tell them apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.twoText = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.two_text, "field 'twoText'", TextView.class);
    target.twoView = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.two_view, "field 'twoView'", RoundTextView.class);
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.two_lay, "field 'twoLay' and method 'onViewClicked'");
    target.twoLay = Utils.castView(view, com.selsalor.shell.R.id.two_lay, "field 'twoLay'", LinearLayout.class);
    twoLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.threeText = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.three_text, "field 'threeText'", TextView.class);
    target.threeView = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.three_view, "field 'threeView'", RoundTextView.class);
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.three_lay, "field 'threeLay' and method 'onViewClicked'");
    target.threeLay = Utils.castView(view, com.selsalor.shell.R.id.three_lay, "field 'threeLay'", LinearLayout.class);
    threeLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fourth row's layout is bound before its text and view, which are looked up after the
    // list widgets; each lookup is independent, so the order has no effect.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.four_lay, "field 'fourLay' and method 'onViewClicked'");
    target.fourLay = Utils.castView(view, com.selsalor.shell.R.id.four_lay, "field 'fourLay'", LinearLayout.class);
    fourLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.recy, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.fourText = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.four_text, "field 'fourText'", TextView.class);
    target.fourView = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.four_view, "field 'fourView'", RoundTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocumentManagementActivity target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.oneText = null;
    target.oneView = null;
    target.oneLay = null;
    target.twoText = null;
    target.twoView = null;
    target.twoLay = null;
    target.threeText = null;
    target.threeView = null;
    target.threeLay = null;
    target.fourLay = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.fourText = null;
    target.fourView = null;

    // Removing the listeners drops the anonymous classes' references to the activity, which they
    // captured as target.
    oneLayView.setOnClickListener(null);
    oneLayView = null;
    twoLayView.setOnClickListener(null);
    twoLayView = null;
    threeLayView.setOnClickListener(null);
    threeLayView = null;
    fourLayView.setOnClickListener(null);
    fourLayView = null;
  }
}
