/*
 * Shows a paged, searchable list of combos fetched from the server, with pull-to-refresh,
 * load-more, and per-row delete and edit actions that each check a permission key first.
 * getComboListPage is the single loader. It posts the page, a row count of 20 and a name filter.
 * It clears the shared list only for page 1, and it appends rows and advances pageIndex only when
 * rows come back. It then notifies the adapter and closes whichever refresh animation is open. Add
 * and edit both open NewPackageActivity with request code 170, and a RESULT_OK return reloads page
 * 1.
 */
package com.lanrobex.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.data.bean.ComboDetailBean;
import com.lanrobex.app.data.bean.ComboListBean;
import com.lanrobex.app.data.bean.ComboListPageBean;
import com.lanrobex.app.data.share.ActivityShareData;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.ui.adapter.PackageSettingAdapter;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PackageSettingActivity extends BaseActivity {

	@BindView(R.id.recy)
	RecyclerView recyclerView;

	@BindView(com.fn.sdk.R.id.toolbar)
	Toolbar toolbar;

	@BindView(R.id.edit)
	EditText edit;
	@BindView(R.id.edit_lay)
	LinearLayout editLay;

	@BindView(R.id.lay)
	LinearLayout lay;
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;

	/**
	 * Highest page that has returned rows; load-more asks for pageIndex + 1. An empty page does
	 * not advance it, so the next load-more asks for that same page again.
	 */
	private int pageIndex = 1;

	/**
	 * Name sent with the last list request, repeated by load-more.
	 */
	private String lastComboName = "";

	/**
	 * Backing list shared by reference with the adapter; it is changed in place (clear, addAll,
	 * remove) and each change is followed by notifyDataSetChanged, so it must not be reassigned.
	 */
	List<ComboListBean> packageSettingBeans = new ArrayList<>();

	PackageSettingAdapter packageSettingAdapter;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_packagesetting);
		ButterKnife.bind(this);
		iniview();
		// First load is page 1 with no name filter; the adapter shows its loading layout until the
		// response arrives.
		getComboListPage(pageIndex, "");
	}

	private void iniview() {
		final View mImmersionbar = initToolbar(toolbar);
		TextView title = (TextView) mImmersionbar.findViewById(com.fn.sdk.R.id.title);
		LinearLayout linearLayout = (LinearLayout) mImmersionbar.findViewById(R.id.right_lay_two);
		ImageView imageView2 = mImmersionbar.findViewById(R.id.right_img_two);
		linearLayout.setVisibility(View.VISIBLE);
		imageView2.setImageResource(R.mipmap.add);
		title.setText("套餐设置");
		recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
		packageSettingAdapter = new PackageSettingAdapter(R.layout.packagesetting_item, packageSettingBeans);
		recyclerView.setAdapter(packageSettingAdapter);
		// Loading layout stays until a response comes back; getComboListPage swaps in the empty
		// layout when a load leaves the list empty.
		packageSettingAdapter.setEmptyView(R.layout.list_loading, recyclerView);
		linearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 权限控制
				if(ActivityShareData.getmInstance().getMapPermission().containsKey("app.workbench.combo.add")){
					// Request code 170 is shared with modifyCombo and checked in onActivityResult
					// to reload the list after the editor returns.
					startActivityForResult(new Intent(PackageSettingActivity.this, NewPackageActivity.class), 170);
				}else{
					ToastUtil.show("没有该功能权限");
				}
			}
		});

		//点击软键盘搜索按钮
		edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					LogUtils.d(" 搜索 按下了  ");
					hintKeyBoard();
					String search = edit.getText().toString().trim();
					// Search restarts at page 1 so onSuccess clears the old rows before adding the
					// matches.
					pageIndex = 1;
					getComboListPage(pageIndex, search);
					// The query is read before the field is cleared. Refresh always sends an empty
					// name; load-more repeats the name of the last request.
					edit.setText("");

					// Both branches return false, so the editor action is not reported as
					// consumed.
					return false;
				}
				return false;
			}
		});

		// Captured so the dialog builder gets the activity, since inside the anonymous listener
		// "this" is the listener.
		PackageSettingActivity activity = this;

		packageSettingAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				// The position indexes the same list the adapter was built on.
				final ComboListBean packageSettingBean = packageSettingBeans.get(position);
				switch (view.getId()) {
					case R.id.del:
						if(ActivityShareData.getmInstance().getMapPermission().containsKey("app.workbench.combo.delete")){
							new MaterialDialog.Builder(activity)
									.title("是否删除套餐" + packageSettingBean.getComboName() + "?")
									.positiveText("确认")
									.negativeText("取消")
									.onPositive(new MaterialDialog.SingleButtonCallback() {
										@Override
										public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
											// Deletion runs only from the positive button, and the
											// row is removed locally only after the server reports
											// success.
											deleteCombo(packageSettingBean);
										}
									}).onNeutral(new MaterialDialog.SingleButtonCallback() {
								@Override
								public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
									dialog.dismiss();
								}
							}).show();
						}else {
							ToastUtil.show("没有该功能权限");
						}
						break;
					case R.id.modify:
						if(ActivityShareData.getmInstance().getMapPermission().containsKey("app.workbench.combo.edit")){
							// Edit first fetches the full combo details by id and only then opens
							// the editor with them.
							modifyCombo(packageSettingBean.getId());
						}else{
							ToastUtil.show("没有该功能权限");
						}
						break;
				}
			}
		});

		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				// 下拉刷新从第一页重新加载
				getComboListPage(1, "");
			}
		});

		refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				// Asks for the page after the last one that returned rows, with the filter of the
				// last request; a refresh or post-edit reload in between resets that filter to
				// empty.
				getComboListPage(pageIndex + 1, lastComboName);
			}
		});
	}

	/**
	 * 套餐列表
	 */
	public void getComboListPage(final int page, String comboNameNo) {
		// Stored before the request is sent, so a load-more started while this request is pending
		// already repeats the new name.
		lastComboName = comboNameNo;
		Map<String, String> map = new HashMap<>();
		map.put("Page", Integer.toString(page));
		// Fixed page size of 20 rows per request.
		map.put("Rows", "20");
		// A null or empty name is sent as an empty string; any other name is sent unchanged.
		if (TextUtils.isEmpty(comboNameNo)) {
			map.put("ComBoName", "");
		} else {
			map.put("ComBoName", comboNameNo);
		}
		NetClient.postJsonAsyn("GetComboListPage", map,
				new NetClient.ResultCallback<BaseResult<ComboListPageBean, String, String>>() {
					@Override
					public void onSuccess(int code, BaseResult<ComboListPageBean, String, String> result) {
						LogUtils.d("  成功了 ");

						// Only page 1 replaces the list; later pages append. Example: a refresh
						// returns 20 rows, giving 20 rows and pageIndex 1. Page 2 returns 5,
						// giving 25 rows and pageIndex 2. Page 3 returns nothing, so the list
						// stays at 25 and pageIndex stays 2.
						if (page == 1) {
							packageSettingBeans.clear();
						}
						if (result.getData() != null && result.getData().getList() != null &&
								result.getData().getList().size() > 0) {
							packageSettingBeans.addAll(result.getData().getList());
							pageIndex = page;
						}

						// Only a wholly empty list turns off load-more and shows the empty layout;
						// an empty later page leaves load-more enabled.
						if (packageSettingBeans.size() == 0) {
							refreshLayout.finishLoadMoreWithNoMoreData();
							packageSettingAdapter.setEmptyView(R.layout.shop_empty, recyclerView);

					}
						packageSettingAdapter.notifyDataSetChanged();

						// Closes the header or footer animation, whichever gesture started this
						// load; for loads started in code, such as search, neither check matches.
						if (refreshLayout.getState().isHeader) {
							refreshLayout.finishRefresh();
						}
						if (refreshLayout.getState().isFooter) {
							refreshLayout.finishLoadMore();
						}

					}

					@Override
					public void onFailure(int code, String error) {
						// On failure the current rows are kept; if there are none, load-more is
						// turned off, and the server's error text is shown.
						if (packageSettingBeans.size() == 0) {
							refreshLayout.finishLoadMoreWithNoMoreData();
						}

						if (refreshLayout.getState().isHeader) {
							refreshLayout.finishRefresh();
						}
						if (refreshLayout.getState().isFooter) {
							refreshLayout.finishLoadMore();
						}
						ToastUtil.show(error);
					}
				});

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LogUtils.v("  requestCode: " + requestCode + "   resultCode: " + resultCode);
		// Reloads page 1 with no filter only when the editor returns RESULT_OK for request 170,
		// picking up both adds and edits.
		if (resultCode == RESULT_OK && requestCode == 170) {
			getComboListPage(1, "");
		}
	}

	private void modifyCombo(String id) {
		// The loading indicator is hidden in both callbacks, whether the fetch succeeds or fails.
		showLoading();
		Map<String, String> map = new HashMap<>();
		map.put("Id", id);

		NetClient.postJsonAsyn("GetComboData", map, new NetClient.ResultCallback<BaseResult<ComboDetailBean, String, String>>() {
			@Override
			public void onSuccess(int code, BaseResult<ComboDetailBean, String, String> result) {
				hideLoading();
				LogUtils.d("  成功了 ");
				// The fetched details go in the "ComboDetail" extra; the add path opens the same
				// activity without this extra.
				startActivityForResult(new Intent(PackageSettingActivity.this, NewPackageActivity.class).
						putExtra("ComboDetail", result.getData()), 170);
			}

			@Override
			public void onFailure(int code, String error) {
				hideLoading();
				ToastUtil.show(error);
			}
		});

	}

	private void deleteCombo(final ComboListBean comboListBean) {
		Map<String, String> map = new HashMap<>();
		map.put("Id", comboListBean.getId());

		NetClient.postJsonAsyn("DeleteComboData", map, new NetClient.ResultCallback<BaseResult<ComboListPageBean, String, String>>() {
			@Override
			public void onSuccess(int code, BaseResult<ComboListPageBean, String, String> result) {
				LogUtils.d("  成功了 ");
				// The bean captured at click time is removed, not a position, and the toast
				// follows the adapter update.
				packageSettingBeans.remove(comboListBean);
				packageSettingAdapter.notifyDataSetChanged();
				ToastUtil.show("套餐删除成功");
			}

			@Override
			public void onFailure(int code, String error) {
				ToastUtil.show(error);
			}
		});
	}
}
