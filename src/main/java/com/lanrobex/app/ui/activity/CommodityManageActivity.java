/*
 * Shows the goods list twenty rows per page, with search, pull-to-refresh, load more, an add
 * button, and per-row delete and edit, each gated by a key in the shared permission map. Every
 * data request goes through getGoodsListByPage: the first load, refresh, search, load more, the
 * reload after add or edit, and the reload after delete. Its callback rewrites
 * commodityManageBeans in place, notifies the adapter, and ends whichever refresh or load-more
 * animation is running. pageIndex and currentKeyword carry paging state from a page-1 request to
 * the load-more requests after it.
 */
package com.lanrobex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.data.share.ActivityShareData;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.GoodsByIdBean;
import com.lanrobex.app.net.http.response.GoodsListBean;
import com.lanrobex.app.net.http.response.ListGoodsBean;
import com.lanrobex.app.net.http.response.LoginBean;
import com.lanrobex.app.ui.adapter.CommodityManageAdapter;
import com.selsalor.modulebase.utils.CommonUtils;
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

public class CommodityManageActivity extends BaseActivity {
	@BindView(com.fn.sdk.R.id.toolbar)
	Toolbar toolbar;

	@BindView(R.id.recy)
	RecyclerView recyclerView;

	@BindView(R.id.tv_total_inventory)
	TextView tvTotalInventory;

	@BindView(R.id.tv_total_cost)
	TextView tvTotalCost;

	@BindView(R.id.edit)
	EditText edit;

	@BindView(R.id.edit_lay)
	LinearLayout editLay;

	@BindView(R.id.lay)
	LinearLayout lay;

	@BindView(R.id.ll_sumery)
	LinearLayout llSumery;

	@BindView(R.id.v_line)
	View vLine;

	@BindView(R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;

	@BindView(R.id.rtv_classify_manage)
	RoundTextView rtvClassifyManage;

	/**
	 * Last page whose response held goods. Load more asks for pageIndex + 1, and the value
	 * advances only on a non-empty page, so after an empty page the next pull asks for the same
	 * number again.
	 */
	private int pageIndex = 1;

	/** Keyword of the last page-1 request; load more sends it again. */
	private String currentKeyword;


	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_commoditymanage);

		ButterKnife.bind(this);
		iniview();
		// Runs after iniview because the callback uses the adapter and refreshLayout that iniview
		// sets up.
		getGoodsListByPage(1, null);
	}

	private CommodityManageAdapter commodityManageAdapter;
	/**
	 * Backing list of the adapter. The code only clears and fills it in place and then calls
	 * notifyDataSetChanged, so it never swaps in a new list object.
	 */
	private List<ListGoodsBean> commodityManageBeans = new ArrayList<>();


	private void iniview() {
		//初始化toolbar，默认返回事件和标题
		View viewBar = initToolbar(toolbar);

		TextView tvTitle = viewBar.findViewById(com.fn.sdk.R.id.title);
		LinearLayout linearLayout = viewBar.findViewById(R.id.right_lay_two);
		ImageView imageView = viewBar.findViewById(R.id.right_img_two);
		linearLayout.setVisibility(View.VISIBLE);
		imageView.setImageResource(R.mipmap.add);
		linearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//添加商品
				if (ActivityShareData.getmInstance().getMapPermission().containsKey("app.workbench.goods.list.add")) {
					// Request code 200 is the one onActivityResult answers, by reloading page 1
					// once the add screen returns RESULT_OK.
					startActivityForResult(new Intent(CommodityManageActivity.this, AddcommodityActivity.class), 200);
				} else {
					LogUtils.e("没有新增商品的权限");
					ToastUtil.show("没有该功能权限");
				}
			}
		});
		tvTitle.setText("商品管理");

		recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

		commodityManageAdapter = new CommodityManageAdapter(R.layout.commodity_item, commodityManageBeans);


		recyclerView.setAdapter(commodityManageAdapter);
		commodityManageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
				switch (view.getId()) {
					case R.id.del://删除
						LogUtils.v(" 删除 ");

						if (ActivityShareData.getmInstance().getMapPermission().containsKey("app.workbench.goods.list.delete")) {
							ListGoodsBean goodsBean = commodityManageBeans.get(position);
							// The shop check runs before the confirm dialog, so goods from another
							// shop never get a dialog.
							if (!NewNakeApplication.getInstance().canDoAction(goodsBean.getShopID())) {
								ToastUtil.show("不是本店商品，无法删除");
								return;//无法操作不是本店数据
							}
							MaterialDialog.Builder builder = new MaterialDialog.Builder(CommodityManageActivity.this).title("是否删除商品").positiveText("确认").negativeText("取消").onPositive(new MaterialDialog.SingleButtonCallback() {
								@Override
								public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
									// Reads the row at position again when confirmed and passes
									// its id to deleteGoods, which reloads page 1 on success.
									deleteGoods(commodityManageBeans.get(position).getId());
								}
							}).onNeutral(new MaterialDialog.SingleButtonCallback() {
								@Override
								public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
									dialog.dismiss();
								}
							});

							MaterialDialog materialDialog = builder.build();
							materialDialog.show();
						} else {
							ToastUtil.show("没有该功能权限");
						}

						break;
					case R.id.modify://修改
						LogUtils.v(" 修改 ");

						if (ActivityShareData.getmInstance().getMapPermission().containsKey("app.workbench.goods.list.edit")) {
							ListGoodsBean goodsBean = commodityManageBeans.get(position);
							if (!NewNakeApplication.getInstance().canDoAction(goodsBean.getShopID())) {
								ToastUtil.show("不是本店商品，无法修改");
								return;//无法操作不是本店数据
							}
							// Multi-spec goods (specsType 1) need an extra permission, and
							// weighable goods (isWeighable 1) need the weighing-sales module.
							// Either check can stop the edit before any request is sent.
							if (goodsBean.getSpecsType() == 1) {
								if (!ActivityShareData.getmInstance().getMapPermission().containsKey("app.goodspecs.manager.goodspecslist.specsgoods")) {
									LogUtils.d(" 多规格商品 权限  ");
									ToastUtil.show("没有该功能权限");

									return;
								}
							}

							if (goodsBean.getIsWeighable() == 1) {
								LoginBean loginInfo = NewNakeApplication.getInstance().getLoginInfo();
								// The module is tested as a substring of the login's soft-module
								// JSON. If no login info is present, the check is skipped and the
								// edit goes ahead.
								if (loginInfo != null && !loginInfo.getSoftModuleJson().contains("app.goods.weighing.sales")) {
									LogUtils.d(" 没有称重商品卖的权限   ");
									ToastUtil.show("没有该功能权限");
									return;
								}
							}

							// The list row lacks the full details, so they are fetched by id and
							// passed as the "GoodsDetail" extra. The add screen and request code
							// 200 serve for editing as well as adding.
							Map<String, String> map = new HashMap<>();
							map.put("Id", commodityManageBeans.get(position).getId());
							showLoading();

							NetClient.postJsonAsyn("GetGoodsByID", map, new NetClient.ResultCallback<BaseResult<GoodsByIdBean, String, String>>() {
								@Override
								public void onSuccess(int code, BaseResult<GoodsByIdBean, String, String> result) {
									hideLoading();
									LogUtils.d("  成功了 ");

									// A success with no data shows an error toast and opens
									// nothing.
									if (result.getData() != null) {
										Intent intent = new Intent(CommodityManageActivity.this, AddcommodityActivity.class);
										intent.putExtra("GoodsDetail", result.getData());
										startActivityForResult(intent, 200);
									} else {
										ToastUtil.show("获取商品详情失败");
									}

								}

								@Override
								public void onFailure(int code, String msg) {
									hideLoading();

									ToastUtil.show(msg);
								}
							});

						} else {
							LogUtils.d(" 没有编辑商品权限   ");
							ToastUtil.show("没有该功能权限");
						}
						break;
					case R.id.linear_layout://单个项
						LogUtils.d(" 单个项 ");
						break;
				}
			}
		});


		// Shows the loading layout as the adapter's empty view until the first response replaces
		// it.
		listloading();

		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshlayout) {
				// Refresh drops any active search: it requests page 1 with no keyword, which
				// resets currentKeyword to null for later load-more calls.
				pageIndex = 1;
				commodityManageBeans.clear();
				listloading();
				getGoodsListByPage(1, null);
			}
		});

		refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
				// Sends the keyword of the last page-1 request again, so paging stays inside the
				// same search results.
				getGoodsListByPage(pageIndex + 1, currentKeyword);

			}

		});

		edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					LogUtils.d(" 搜索 按下了  ");

					hintKeyBoard();
					String etTxt = edit.getText().toString().trim();
					// The keyword goes to this call and to load more after it. Refresh and
					// reloads after add, edit or delete send no keyword, and the box is emptied
					// after the search.
					pageIndex = 1;
					commodityManageBeans.clear();
					listloading();
					getGoodsListByPage(1, etTxt);
					edit.setText("");
				}
				return false;
			}
		});

	}

	/**
	 * Page 1 replaces the list and later pages append to it. Example: after pages 1 and 2 of a
	 * search for "tea", pageIndex is 2, and load more sends Page=3 and Key="tea".
	 */
	public void getGoodsListByPage(final int page, String keyword) {
		Map<String, String> map = new HashMap<>();
		map.put("Page", String.valueOf(page));
		map.put("Rows", "20");
		// A null keyword is sent as an empty string.
		map.put("Key", keyword == null ? "" : keyword);
		map.put("SortFiled", "CreateTime");
		// Only page-1 calls record the keyword, so a load-more call can never change it.
		if (page == 1) {
			currentKeyword = keyword;
		}

		NetClient.postJsonAsyn("GetGoodsListPage", map, new NetClient.ResultCallback<BaseResult<GoodsListBean, String, String>>() {
			@Override
			public void onSuccess(int code, BaseResult<GoodsListBean, String, String> result) {
				LogUtils.d("  成功了 ");

				// Cleared here as well, because the reloads after add, edit or delete call this
				// without clearing first; without it, page 1 would be appended to the old rows.
				if (page == 1) {
					commodityManageBeans.clear();
				}

				// Totals, rows and pageIndex change only for a non-empty page. An empty later page
				// keeps the old totals and leaves pageIndex where it was.
				if (result != null && result.getData() != null && result.getData().getList().getGoods().size() != 0) {
					tvTotalInventory.setText(CommonUtils.formatFloatNumber(result.getData().getList().getTotalNum()));//库存总量
					tvTotalCost.setText(CommonUtils.formatFloatNumber(result.getData().getList().getTotalPrice()));//库存成本
					commodityManageBeans.addAll(result.getData().getList().getGoods());
					pageIndex = page;
				}

				commodityManageAdapter.notifyDataSetChanged();

				// Load more is stopped and the empty layout shown only when the whole list is
				// empty. An empty later page under existing rows just ends the footer animation.
				if (commodityManageBeans.size() == 0) {
					refreshLayout.finishLoadMoreWithNoMoreData();//设置之后，将不会再触发加载事件
					commodityManageAdapter.setEmptyView(R.layout.shop_empty, recyclerView);

				}

				finshloading();
			}

			@Override
			public void onFailure(int code, String msg) {
				ToastUtil.show(msg);
				// On failure the rows already loaded stay, and the empty layout takes the place of
				// the loading layout set by listloading.
				commodityManageAdapter.setEmptyView(R.layout.shop_empty, recyclerView);
				finshloading();
			}
		});
	}

	//关闭刷新
	void finshloading() {
		// Header and footer states are checked separately, so one call ends whichever animation,
		// refresh or load more, started the request.
		if (refreshLayout.getState().isHeader) {
			refreshLayout.finishRefresh();
		}
		if (refreshLayout.getState().isFooter) {
			refreshLayout.finishLoadMore();
		}
	}

	//显示加载动画
	void listloading() {
		// Callers clear the list before calling this, so the loading layout set as the empty view
		// is what shows while the request runs.
		commodityManageAdapter.setEmptyView(R.layout.list_loading, recyclerView);
	}

	@OnClick({R.id.tv_total_cost, R.id.rtv_classify_manage})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.rtv_classify_manage:
				// Opens the category screen only for users holding the category permission key.
				if (ActivityShareData.getmInstance().getMapPermission().containsKey("app.workbench.goods.class")) {
					startActivity(ClassificationActivity.class);
				} else {
					ToastUtil.show("没有该功能权限");
				}

				break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK return for request 200 reloads. The reload sends no keyword, so any
		// active search is dropped.
		if (RESULT_OK == resultCode) {
			if (requestCode == 200) {//添加或修改商品返回
				getGoodsListByPage(1, null);
			}

		}
	}

	//删除商品
	private void deleteGoods(String Id) {
		// On success it shows a toast and reloads page 1 without a keyword. On failure it shows
		// the server message and leaves the list as it is.
		showLoading();
		Map<String, String> map = new HashMap<>();
		map.put("Id", Id);

		NetClient.postJsonAsyn("DeleteGoods", map, new NetClient.ResultCallback<BaseResult<String, String, String>>() {
			@Override
			public void onSuccess(int code, BaseResult<String, String, String> result) {
				LogUtils.d("  成功了 ");
				hideLoading();
				ToastUtil.show("删除商品成功");
				getGoodsListByPage(1, null);

			}

			@Override
			public void onFailure(int code, String msg) {
				hideLoading();
				ToastUtil.show(msg);
			}
		});
	}
}
