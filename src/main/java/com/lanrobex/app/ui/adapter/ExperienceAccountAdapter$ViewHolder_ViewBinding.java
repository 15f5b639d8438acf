/*
 * Finds the four views of an ExperienceAccountAdapter.ViewHolder in its item view and assigns them
 * to the holder's fields, then nulls them all on unbind. Each lookup is required, so a layout
 * missing any of these ids fails at construction with the quoted field name in the error.
 */
package com.lanrobex.app.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsalor.shell.R;

public class ExperienceAccountAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExperienceAccountAdapter.ViewHolder target;

  @UiThread
  public ExperienceAccountAdapter$ViewHolder_ViewBinding(ExperienceAccountAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.clVersion = Utils.findRequiredViewAsType(source, R.id.cl_version, "field 'clVersion'", ConstraintLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvVersionname = Utils.findRequiredViewAsType(source, R.id.tv_versionname, "field 'tvVersionname'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExperienceAccountAdapter.ViewHolder target = this.target;
    // A second unbind throws, since target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clVersion = null;
    target.ivIcon = null;
    target.tvVersionname = null;
    target.tvEmpty = null;
  }
}
