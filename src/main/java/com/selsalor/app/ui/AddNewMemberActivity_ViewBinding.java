/*
 * Binds an AddNewMemberActivity to its inflated layout by resolving every required view under a
 * root and storing most of them in the activity's fields. Ten views get click listeners, all
 * forwarding to the activity's one onClick method. Five of those clickable views have activity
 * fields; the other five are reached only through the binding's own fields. unbind clears the
 * activity's view fields, then detaches each listener through those binding fields, so the two
 * steps depend on the constructor having filled both sets. A lookup that fails partway throws
 * after the earlier fields are already assigned.
 */
package com.selsalor.app.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fn.sdk.R;

public class AddNewMemberActivity_ViewBinding implements Unbinder {
  private AddNewMemberActivity target;

  /**
   * One field per clickable view, kept only so unbind can call setOnClickListener(null). For the
   * five listener-only views these are the sole references.
   */
  private View tvTitleRightView;

  private View ivHeaderView;

  private View ivScanOutMemView;

  private View ivScanMemView;

  private View btnGetCodeView;

  private View relChooseSexView;

  private View relChooseBirthdayView;

  private View relChooseLevelView;

  private View relMoreInfoView;

  private View btnAddNewMemberView;

  @UiThread
  public AddNewMemberActivity_ViewBinding(AddNewMemberActivity target) {
    // The decor view is the root, so this must run after the activity's content view is set;
    // otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNewMemberActivity_ViewBinding(final AddNewMemberActivity target, View source) {
    this.target = target;

    // This single local is reused for every clickable view. Each result must be copied into its
    // binding field, such as tvTitleRightView, before the next lookup overwrites it, or unbind
    // would lose that view.
    View view;
    // tv_title resolves through com.fn.sdk.R and every other id through com.selsalor.shell.R. Each id
    // has to match the layout that is actually inflated.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Required lookups throw when the id is absent, and castView throws when the view is not a
    // TextView. Either way the error message carries the quoted description.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.tv_title_right, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = Utils.castView(view, com.selsalor.shell.R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    tvTitleRightView = view;
    // Every listener in this constructor calls the same target.onClick and passes the clicked
    // view, so that view's identity is what separates the ten sources. The debouncing base class
    // ignores a click that arrives before the previous one has been released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.iv_member_head, "field 'ivHeader' and method 'onClick'");
    target.ivHeader = Utils.castView(view, com.selsalor.shell.R.id.iv_member_head, "field 'ivHeader'", ImageView.class);
    ivHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Fields that take no clicks use the one-step typed lookup, and the binding keeps no reference
    // to them.
    target.tvSex = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_mem_sex, "field 'tvSex'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_mem_birthd, "field 'tvBirthday'", TextView.class);
    target.tvLevle = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_mem_vip_level, "field 'tvLevle'", TextView.class);
    target.etCardNum = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_card_num, "field 'etCardNum'", EditText.class);
    target.etMemName = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_input_name, "field 'etMemName'", EditText.class);
    target.etMemPhone = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_input_phone, "field 'etMemPhone'", EditText.class);
    target.etTuiJianPeople = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_tuijian_people, "field 'etTuiJianPeople'", EditText.class);
    target.tvZidiyi = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_zidiyi, "field 'tvZidiyi'", TextView.class);
    target.relInfo = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.rel_info, "field 'relInfo'", RelativeLayout.class);
    target.linMoreInfo = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.lin_more_info, "field 'linMoreInfo'", LinearLayout.class);
    target.ivShouqi = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.iv_shouqi, "field 'ivShouqi'", ImageView.class);
    target.tvShouqi = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_shouqi, "field 'tvShouqi'", TextView.class);
    target.relTui = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.rel_tui, "field 'relTui'", RelativeLayout.class);
    target.etOutCard = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_out_card, "field 'etOutCard'", EditText.class);
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.iv_scan_mem_out, "field 'ivScanOutMem' and method 'onClick'");
    target.ivScanOutMem = Utils.castView(view, com.selsalor.shell.R.id.iv_scan_mem_out, "field 'ivScanOutMem'", ImageView.class);
    ivScanOutMemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rlOutCard = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.rl_out_card, "field 'rlOutCard'", RelativeLayout.class);
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.iv_scan_mem, "field 'ivScanMem' and method 'onClick'");
    target.ivScanMem = Utils.castView(view, com.selsalor.shell.R.id.iv_scan_mem, "field 'ivScanMem'", ImageView.class);
    ivScanMemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.relMi = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.rel_mi, "field 'relMi'", RelativeLayout.class);
    target.relSureMi = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.rel_sure_mi, "field 'relSureMi'", RelativeLayout.class);
    target.etsure = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_input_sure_mima, "field 'etsure'", EditText.class);
    target.etmima = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_input_mima, "field 'etmima'", EditText.class);
    target.money = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.money, "field 'money'", TextView.class);
    target.et_input_money = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.et_input_money, "field 'et_input_money'", EditText.class);
    // This is the only lookup cast to Button. A layout that declares something else with this id
    // makes castView throw.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.btn_get_code, "field 'btn_get_code' and method 'onClick'");
    target.btn_get_code = Utils.castView(view, com.selsalor.shell.R.id.btn_get_code, "field 'btn_get_code'", Button.class);
    btnGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The next five lookups attach listeners without filling any activity field. The views stay
    // reachable only through relChooseSexView and the four fields that follow it.
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rel_choose_sex, "method 'onClick'");
    relChooseSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rel_choose_birthday, "method 'onClick'");
    relChooseBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rel_choose_level, "method 'onClick'");
    relChooseLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rel_more_info, "method 'onClick'");
    relMoreInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.selsalor.shell.R.id.btn_add_new_member, "method 'onClick'");
    btnAddNewMemberView = view;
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
    AddNewMemberActivity target = this.target;
    // A second call fails fast here, before anything is nulled. This prevents the
    // listener-clearing calls below from dereferencing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the activity from holding the view tree after unbind.
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.ivHeader = null;
    target.tvSex = null;
    target.tvBirthday = null;
    target.tvLevle = null;
    target.etCardNum = null;
    target.etMemName = null;
    target.etMemPhone = null;
    target.etTuiJianPeople = null;
    target.tvZidiyi = null;
    target.relInfo = null;
    target.linMoreInfo = null;
    target.ivShouqi = null;
    target.tvShouqi = null;
    target.relTui = null;
    target.etOutCard = null;
    target.ivScanOutMem = null;
    target.rlOutCard = null;
    target.ivScanMem = null;
    target.relMi = null;
    target.relSureMi = null;
    target.etsure = null;
    target.etmima = null;
    target.money = null;
    target.et_input_money = null;
    target.btn_get_code = null;

    // Each anonymous listener captures target, so clearing all ten keeps the views from
    // referencing the activity. These calls need the binding fields set by the constructor;
    // nulling them afterwards marks each one as released.
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
    ivHeaderView.setOnClickListener(null);
    ivHeaderView = null;
    ivScanOutMemView.setOnClickListener(null);
    ivScanOutMemView = null;
    ivScanMemView.setOnClickListener(null);
    ivScanMemView = null;
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    relChooseSexView.setOnClickListener(null);
    relChooseSexView = null;
    relChooseBirthdayView.setOnClickListener(null);
    relChooseBirthdayView = null;
    relChooseLevelView.setOnClickListener(null);
    relChooseLevelView = null;
    relMoreInfoView.setOnClickListener(null);
    relMoreInfoView = null;
    btnAddNewMemberView.setOnClickListener(null);
    btnAddNewMemberView = null;
  }
}
