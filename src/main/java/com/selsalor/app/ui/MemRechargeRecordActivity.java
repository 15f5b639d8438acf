/*
 * Shows a paged list of one member's recharge records, twenty per request, with an optional date
 * range chosen on a filter screen. initView reads the member passed in the intent, wires the
 * adapter and the load-more listener, then fetches page one. getRechargeHistory shares PageIndex,
 * startTime, endTime and payLogList with its callbacks. Each success appends a page and advances
 * PageIndex, and a new filter result resets PageIndex to 1 so that the next success replaces the
 * list.
 */
package com.selsalor.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.selsalor.app.adapter.RechargeRecordAdapter;
import com.selsalor.app.bean.MemberMessage;
import com.selsalor.app.bean.OperatorMessage;
import com.selsalor.app.bean.PayLogMessage;
import com.selsalor.app.common.constant.HttpUrlConstant;
import com.selsalor.app.common.encrypt.DESEncryption;
import com.selsalor.app.common.util.CommonUtils;
import com.selsalor.app.http.SmartCallback;
import com.selsalor.app.http.SmartClient;
import com.selsalor.app.http.reponse.impl.PayLogMessageResult;
import com.selsalor.app.manager.BaseActivity;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.shell.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MemRechargeRecordActivity extends BaseActivity {

	@BindView(com.fn.sdk.R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.img_plus)
	ImageView imgPls;
	@BindView(R.id.ultimate_recycler_view)
	UltimateRecyclerView recyclerView;


	ArrayList<PayLogMessage> payLogList;
	RechargeRecordAdapter recordAdapter;
	/**
	 * One-based number of the next page to request; it advances only on a successful response.
	 */
	int PageIndex = 1;
	String startTime = "";
    String endTime = "";
	OperatorMessage loginInfo;
	MemberMessage memberMessage;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mem_cosume_list);
		ButterKnife.bind(this);
		initView();
	}

	void initView() {
		tvTitle.setText("会员充值记录");
		loginInfo = NaKeApplication.getInstance().getLoginInfo();
		// getRechargeHistory reads this member's card id on every request, so this extra must hold
		// a MemberMessage.
		memberMessage = getIntent().getParcelableExtra("memberMessage");
		payLogList = new ArrayList<>();
		imgPls.setVisibility(View.VISIBLE);
		recyclerView.setHasFixedSize(false);
		LinearLayoutManager layoutManagerVertical = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManagerVertical);
		recordAdapter = new RechargeRecordAdapter(this, payLogList);

		View customLoadMoreView = LayoutInflater.from(this).inflate(R.layout.refresh_listview_footer, null);
		recordAdapter.setCustomLoadMoreView(customLoadMoreView);

		recyclerView.setAdapter(recordAdapter);
		// Enabled at the start so reaching the footer fetches the next page; onSuccess turns it
		// off once the total is reached.
		recyclerView.reenableLoadmore();
		recyclerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
			@Override
			public void loadMore(final int itemsCount, final int maxLastVisiblePosition) {
				getRechargeHistory();
			}
		});
		getRechargeHistory();
	}

	private void getRechargeHistory() {
		Map<String, String> params = new HashMap<>();
		params.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
		// Every value except the company code is DES-encrypted before sending, including the page
		// number, the page size and the action name under "do".
		params.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
		params.put("CardID", DESEncryption.encrypt(memberMessage.getCardID()));
		params.put("PageIndex", DESEncryption.encrypt(PageIndex+""));
		params.put("PageSize", DESEncryption.encrypt("20"));
		// A date the filter left empty is left out of the request rather than sent blank.
		if (!"".equals(startTime)) {
			params.put("Startdate", DESEncryption.encrypt(startTime+""));
		}
		if (!"".equals(endTime)) {
			params.put("Enddate", DESEncryption.encrypt(endTime+""));
		}
		params.put("do", DESEncryption.encrypt(HttpUrlConstant.RechargeHistory));
		new SmartClient(this).post(HttpUrlConstant.Interface(), params, new SmartCallback<PayLogMessageResult>() {

			@Override
			public void onSuccess(int statusCode, PayLogMessageResult response) {
				dismissProgress();
				// Page one replaces the list, which is how a new filter result drops the rows of
				// the previous range.
				if (PageIndex == 1)
					payLogList.clear();
				PageIndex++;
				if (response.getData() != null && response.getData().size() > 0) {
					payLogList.addAll(response.getData());
					recordAdapter.notifyDataSetChanged();
				} else if (payLogList.isEmpty()) {
					recordAdapter.notifyDataSetChanged();
					showMsg("暂无记录");
				}
				// Stop paging once every record up to the last requested page (20 per page) is loaded
				if (response.getTotal() <= (PageIndex - 1) * 20) {
					if (recyclerView.isLoadMoreEnabled())
						recyclerView.disableLoadmore();
				} else {
					recyclerView.reenableLoadmore();
				}
			}

			@Override
			public void onFailure(int statusCode, String message) {
				dismissProgress();
				// With no rows loaded yet, the load-more state is left as it was.
				if (payLogList.size() > 0 && recyclerView.isLoadMoreEnabled()) {
					recyclerView.disableLoadmore();
				}
				showMsg(message);
			}
		}, PayLogMessageResult.class);
	}

	@OnClick({R.id.img_plus})
	void onClick(View view) {
		if(CommonUtils.isFastClick()) return;
		switch (view.getId()) {
			case R.id.img_plus:
				// Request code 200 ties this launch to the check in onActivityResult.
				startActivityForResult(new Intent(this, StatisticsFiltrateActivity.class), 200);
				break;
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && requestCode == 200) {
			startTime=data.getStringExtra("startTime");
			endTime=data.getStringExtra("endTime");
			// The matching dismissProgress runs in whichever callback of the request below fires.
			showProgress();
			PageIndex = 1;
			getRechargeHistory();
		}
	}
}
