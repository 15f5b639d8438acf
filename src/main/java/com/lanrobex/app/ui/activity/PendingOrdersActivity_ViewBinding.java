/*
 * Binds the pending-orders screen's views into fields of a PendingOrdersActivity and routes clicks
 * on three of them to its onViewClicked method. Construction looks up every id under a root view,
 * by default the window decor view, and throws on the first id that is missing or has the wrong
 * widget type. The binding keeps the activity and the three clicked views, so that unbind, allowed
 * once, can null the activity's fields and then detach those listeners.
 */
package com.lanrobex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.fn.sdk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements Unbinder; the caller keeps this object and calls unbind to release what the
 * constructor set.
 */
public class PendingOrdersActivity_ViewBinding implements Unbinder {

	/**
	 * The activity's layout must be set before this runs, because all lookups search its decor
	 * view.
	 */
	@UiThread
	public PendingOrdersActivity_ViewBinding(PendingOrdersActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	/**
	 * target is captured as final by each listener, so clicks reach this same activity until
	 * unbind removes the listeners.
	 */
	@UiThread
	public PendingOrdersActivity_ViewBinding(final PendingOrdersActivity target, View source) {
		this.target = target;

		// The toolbar id comes from com.fn.sdk.R and the rest from com.selsalor.shell.R. A missing id
		// or a wrong type throws IllegalStateException and names the field.
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.left_recy = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.left_recy, "field 'left_recy'", RecyclerView.class);
		target.right_recy = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.right_recy, "field 'right_recy'", RecyclerView.class);
		target.refreshLayout = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
		target.editLay = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.edit_lay, "field 'editLay'", LinearLayout.class);
		target.layBom = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.lay_bom, "field 'layBom'", LinearLayout.class);
		target.tvTotalPrice = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
		// Shared local for the three clickable views; each is found uncast, cast into its field,
		// stored for unbind and given a listener.
		View view;
		view = Utils.findRequiredView(source, com.selsalor.shell.R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
        target.ivSearch = Utils.castView(view, com.selsalor.shell.R.id.iv_search, "field 'ivSearch'", ImageView.class);
        ivSearchClickView = view;
        // A search icon click goes through the debouncing listener to onViewClicked, which
        // receives the icon's view and must tell it apart from the two buttons.
        view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.edit = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.edit, "field 'edit'", EditText.class);
		target.editRounlay = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.edit_rounlay, "field 'editRounlay'", RoundLinearLayout.class);
		// The settle-accounts and continue-shopping buttons repeat the same steps and call the
		// same onViewClicked.
		view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rtv_settle_accounts, "field 'rtvSettleAccounts' and method 'onViewClicked'");
        target.rtvSettleAccounts = Utils.castView(view, com.selsalor.shell.R.id.rtv_settle_accounts, "field 'rtvSettleAccounts'", RoundTextView.class);
        rtvSettleAccountsClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, com.selsalor.shell.R.id.rtv_continue_shopping, "field 'rtvContinueShopping' and method 'onViewClicked'");
        target.rtvContinueShopping = Utils.castView(view, com.selsalor.shell.R.id.rtv_continue_shopping, "field 'rtvContinueShopping'", RoundTextView.class);
        rtvContinueShoppingClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.tvRemark = Utils.findRequiredViewAsType(source, com.selsalor.shell.R.id.tv_remark, "field 'tvRemark'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		PendingOrdersActivity target = this.target;
		// Guards against a second call, which would otherwise hit the already-nulled click views.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Each field set in the constructor is nulled here; add or remove a line whenever a
		// binding changes.
		target.toolbar = null;
		target.left_recy = null;
		target.right_recy = null;
		target.refreshLayout = null;
		target.editLay = null;
		target.layBom = null;
		target.tvTotalPrice = null;
		target.ivSearch = null;
		target.edit = null;
		target.editRounlay = null;
		target.rtvSettleAccounts = null;
		target.rtvContinueShopping = null;
		target.tvRemark = null;

		// Listeners are removed through the kept views, since the matching target fields are
		// already null at this point.
		ivSearchClickView.setOnClickListener(null);
		ivSearchClickView = null;
		rtvSettleAccountsClickView.setOnClickListener(null);
		rtvSettleAccountsClickView = null;
		rtvContinueShoppingClickView.setOnClickListener(null);
		rtvContinueShoppingClickView = null;
	}

	/**
	 * Null only after unbind has run.
	 */
	private PendingOrdersActivity target;

	private View ivSearchClickView;
	private View rtvSettleAccountsClickView;
	private View rtvContinueShoppingClickView;
}
