/*
 * Connects MemberFragment's annotated fields to views in its inflated layout, and forwards clicks
 * on the scan icon and the search box to the fragment's onClick. ButterKnife.bind in onCreateView
 * creates this object, and the fragment's onDestroyView calls unbind. unbind clears every bound
 * field, so later callbacks find refreshLayout null.
 */
package com.selsalor.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundRelativeLayout;
import com.selsalor.shell.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class MemberFragment_ViewBinding implements Unbinder {
  private MemberFragment target;

  /**
   * The two clicked views are kept so unbind can detach their listeners.
   */
  private View scanClickView;
  private View searchClickView;

  @UiThread
  public MemberFragment_ViewBinding(MemberFragment target, View source) {
    this.target = target;

    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    // Lookup fails with the quoted description if the layout lacks the view.
    View iv_scan = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onClick'");
    target.ivScan = Utils.castView(iv_scan, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    scanClickView = iv_scan;
    // Rapid repeat clicks are filtered here as well as by the fragment's own isFastClick check.
    iv_scan.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View iv_search = Utils.findRequiredView(source, R.id.roun_ray, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = Utils.castView(iv_search, R.id.roun_ray, "field 'ivSearch'", RoundRelativeLayout.class);
    searchClickView = iv_search;
    iv_search.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etMem = Utils.findRequiredViewAsType(source, R.id.et_mem, "field 'etMem'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.ultimate_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The title view's id comes from the com.fn.sdk R class, not from the app's own R.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.fn.sdk.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.classicsFooter = Utils.findRequiredViewAsType(source, R.id.footer, "field 'classicsFooter'", ClassicsFooter.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberFragment target = this.target;
    // Calling unbind a second time throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.ivScan = null;
    target.ivSearch = null;
    target.etMem = null;
    target.mRecyclerView = null;
    target.tvTitle = null;
    target.refreshLayout = null;
    target.classicsFooter = null;

    // Detaches the listeners, which hold the fragment through the captured target, so the views no
    // longer reach it.
    scanClickView.setOnClickListener(null);
    scanClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
  }
}
