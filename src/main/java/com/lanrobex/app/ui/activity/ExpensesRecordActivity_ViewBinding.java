/*
 * Looks up ExpensesRecordActivity's toolbar, search box, layouts, list, refresh layout and search
 * and clear icons under a root view and stores them in the activity's fields; unbind nulls them
 * again. No listeners are attached here, so the activity wires every click itself after binding.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fn.sdk.R;
import com.lanrobex.app.ui.widget.SlideRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExpensesRecordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to reject a second call.
   */
  private ExpensesRecordActivity target;

  @UiThread
  public ExpensesRecordActivity_ViewBinding(ExpensesRecordActivity target) {
    // The single-argument form uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpensesRecordActivity_ViewBinding(ExpensesRecordActivity target, View source) {
    this.target = target;

    // The toolbar id comes from com.fn.sdk.R and the rest from com.selsalor.shell.R, matching the
    // activity's annotations. A missing view or wrong type throws here.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edit = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.edit, "field 'edit'", EditText.class);
    target.editLay = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.edit_lay, "field 'editLay'", LinearLayout.class);
    target.lay = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.lay, "field 'lay'", LinearLayout.class);
    // recy must be a SlideRecyclerView here, matching the activity's field type; a plain
    // RecyclerView under that id would fail the type check.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.recy, "field 'recyclerView'", SlideRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.ivClear = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.iv_clear_all, "field 'ivClear'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpensesRecordActivity target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's fields are cleared; the views themselves and any listeners the activity
    // set on them stay as they are.
    target.toolbar = null;
    target.edit = null;
    target.editLay = null;
    target.lay = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.ivSearch = null;
    target.ivClear = null;
  }
}
