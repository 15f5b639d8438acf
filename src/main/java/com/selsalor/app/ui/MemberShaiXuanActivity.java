/*
 * Collects member filter criteria on one screen and returns them to the screen that launched it as
 * intent extras. On creation it asks the server for the member level list and the shop list, and
 * each list fills a bottom popup; status and sex come from string array resources, and the chosen
 * index is stored as a string. Each amount field pairs a typed value with a comparison operator
 * picked from a drop-down, and each date is picked in a dialog and stored as a formatted date-time
 * string. Confirm reads the typed values, puts every criterion into the launching intent, returns
 * RESULT_OK and finishes, while reset sets every criterion to an empty string and restores the
 * placeholder labels.
 */
package com.selsalor.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.selsalor.app.bean.MemLevelInfo;
import com.selsalor.app.bean.ShopBean;
import com.selsalor.app.common.constant.HttpUrlConstant;
import com.selsalor.app.common.encrypt.DESEncryption;
import com.selsalor.app.common.util.CommonUtils;
import com.selsalor.app.http.SmartCallback;
import com.selsalor.app.http.SmartClient;
import com.selsalor.app.http.reponse.impl.MemLevelResult;
import com.selsalor.app.http.reponse.impl.ShopResult;
import com.selsalor.app.manager.BaseActivity;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.app.widget.CustomDatePickerDialog;
import com.selsalor.app.widget.MemFilterPopupWindow;
import com.selsalor.app.widget.SelectPopupWindow;
import com.selsalor.modulebase.utils.UIUtils;
import com.selsalor.shell.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * 筛选
 */
public class MemberShaiXuanActivity extends BaseActivity {

	@BindView(com.fn.sdk.R.id.tv_title)
	TextView tvTitle;

	@BindView(R.id.tv_choose_mem_level)
	TextView tvChooseMemLevel;
	@BindView(R.id.tv_choose_comp)
	TextView tvChooseComp;
	@BindView(R.id.tv_choose_mem_status)
	TextView tvChooseMemStatus;
	@BindView(R.id.tv_choose_mem_sex)
	TextView tvChooseMemSex;
	@BindView(R.id.et_account_point)
	EditText etAccountPoint;
	@BindView(R.id.tv_account_point)
	TextView tvAccountPoint;
	@BindView(R.id.et_account_money)
	EditText etAccountMoney;
	@BindView(R.id.tv_account_yue)
	TextView tvAccountYue;
	@BindView(R.id.et_account_cosume_money)
	EditText etAccountCosumeMoney;
	@BindView(R.id.tv_couseme_money)
	TextView tvCousemeMoney;
	@BindView(R.id.et_account_recharge_money)
	EditText etAccountRechargeMoney;
	@BindView(R.id.tv_recharge_money)
	TextView tvRechargeMoney;
	@BindView(R.id.tv_open_card_start_time)
	TextView tvOpenCardStartTime;
	@BindView(R.id.tv_open_card_end_time)
	TextView tvOpenCardEndTime;
	@BindView(R.id.tv_close_card_start_time)
	TextView tvCloseCardStartTime;
	@BindView(R.id.tv_close_card_end_time)
	TextView tvCloseCardEndTime;

	/**
	 * Chosen criteria are null until picked, become "" after a reset, and are put into the result
	 * exactly as they stand when confirm is pressed.
	 */
	String shopid;
	String state;
	String Sex;
	String point;
	String pointOpt;
	String Money;
	String Money_Opt;
	String TotalBuy;
	String TotalBuy_Opt;
	String TotalPay;
	String TotalPay_Opt;
	String CreateTime_BTime;
	String CreateTime_ETime;
	String PassDate_BTime;
	String PassDate_ETime;
	String level;

	/**
	 * Label arrays shown by the popups; a tapped position indexes both the array and, for levels
	 * and shops, the parallel data list.
	 */
	String[] sex;
	String[] memCardStatus;
	String[] memLevels;
	String[] shopLevels;
	String[] filters;

	SelectPopupWindow levelPopWindow;
	SelectPopupWindow statusPopWindow;
	SelectPopupWindow sexPopupWindow;
	SelectPopupWindow shopPopWindow;
	MemFilterPopupWindow pointFilterPop;
	//选择时间 日期选择器
	Calendar c = Calendar.getInstance();
	int year = c.get(Calendar.YEAR);
	int month = c.get(Calendar.MONTH);
	int day = c.get(Calendar.DAY_OF_MONTH);

	/**
	 * Filled asynchronously by the two server requests; null until a reply succeeds and replaced
	 * on every later success.
	 */
	ArrayList<MemLevelInfo> memLevelList;
	ArrayList<ShopBean> shopList;

	/**
	 * The launching intent is reused as the result, so the filter extras are added beside whatever
	 * extras the caller already put in.
	 */
	Intent intent;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_look_member_search);
		// Binding must come before initView, which writes the title into a bound view.
		ButterKnife.bind(this);
		initView();
	}

	void initView() {
		intent = getIntent();

		tvTitle.setText("筛选");
		// Both requests run asynchronously, so the lists can still be null when the user first
		// taps level or shop.
		getLevelList();
		getShopList();

		// The order of this array decides the operator mapping in filterPoint: positions 0 to 4
		// become >, <, =, >= and <=.
		filters = UIUtils.getStringArray(R.array.choose_point);
	}


	/**
	 * 获取会员等级的列表
	 */
	private void getLevelList() {
		HashMap<String, String> params = new HashMap<>();
		// The company code is sent as is, while the account name and the action name in "do" are
		// DES-encrypted; one endpoint serves both lists and "do" picks the action.
		params.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
		params.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
		params.put("do", DESEncryption.encrypt(HttpUrlConstant.SelectLevelList()));
		SmartClient mSmartClient = new SmartClient(this);
		mSmartClient.post(HttpUrlConstant.Interface(), params, new SmartCallback<MemLevelResult>() {
			@Override
			public void onSuccess(int code, MemLevelResult t) {
				// On failure only a message is shown and the list keeps its old value, so tapping
				// the level row later triggers another request.
				memLevelList = t.getData();
			}

			@Override
			public void onFailure(int code, String msg) {
				showMsg(msg);
			}
		}, MemLevelResult.class);
	}

	/**
	 * 获取门店的列表
	 */
	private void getShopList() {
		HashMap<String, String> params = new HashMap<>();
		params.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
		params.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
		params.put("do", DESEncryption.encrypt(HttpUrlConstant.SelectShopList()));
		SmartClient mSmartClient = new SmartClient(this);
		mSmartClient.post(HttpUrlConstant.Interface(), params, new SmartCallback<ShopResult>() {
			@Override
			public void onSuccess(int code, ShopResult t) {
				shopList = t.getData();
			}

			@Override
			public void onFailure(int code, String msg) {
				showMsg(msg);
			}
		}, ShopResult.class);
	}

	@OnClick({R.id.rel_choose_mem_level,R.id.rel_choose_comp,R.id.rel_choose_mem_status,R.id.rel_choose_mem_sex,
			R.id.tv_account_point,R.id.tv_account_yue,R.id.tv_couseme_money,R.id.tv_recharge_money,
			R.id.tv_open_card_start_time,R.id.tv_open_card_end_time,R.id.tv_close_card_start_time,R.id.tv_close_card_end_time,
			R.id.btn_sure,R.id.btn_clear})
	void onClick(View v) {
		// Taps that come too quickly after the previous one are dropped before any popup or
		// request is started.
		if(CommonUtils.isFastClick()){
			return;
		}
		switch (v.getId()){
			case R.id.rel_choose_mem_level://选择会员等级
				// When the list is missing or empty, the tap only fetches it again; the user has
				// to tap a second time once data has arrived.
				if(memLevelList!=null && memLevelList.size()>0){
					chooseLevel();
				}else {
					getLevelList();
				}
				break;
			case R.id.rel_choose_comp://选择门店
				if(shopList!=null && shopList.size()>0){
					chooseShop();
				}else {
					getShopList();
				}
				break;
			case R.id.rel_choose_mem_status://选择状态
				chooseStatus();
				break;
			case R.id.rel_choose_mem_sex://选择性别
				chooseSex();
				break;
			case R.id.tv_account_point://积分
				filterPoint(0,tvAccountPoint);
				break;
			case R.id.tv_account_yue://余额
				filterPoint(1,tvAccountYue);
				break;
			case R.id.tv_couseme_money://累计消费金额
				filterPoint(2,tvCousemeMoney);
				break;
			case R.id.tv_recharge_money://累计充值金额
				filterPoint(3,tvRechargeMoney);
				break;
			case R.id.tv_open_card_start_time://开卡日期开始时间
				chooseTime(0);
				break;
			case R.id.tv_open_card_end_time://开卡日期结束时间
				chooseTime(1);
				break;
			case R.id.tv_close_card_start_time://有效日期开始时间
				chooseTime(2);
				break;
			case R.id.tv_close_card_end_time://有效日期结束时间
				chooseTime(3);
				break;
			case R.id.btn_sure://确定
				//这些参数可以手动输入，在这里取出来
				point = etAccountPoint.getText().toString().trim();
				Money = etAccountMoney.getText().toString().trim();
				TotalBuy = etAccountCosumeMoney.getText().toString().trim();
				TotalPay = etAccountRechargeMoney.getText().toString().trim();
				// Example: if sex was never chosen, the "Sex" extra is null; after a reset it is
				// "".
				intent.putExtra("Level",level);
				intent.putExtra("ShopID",shopid);
				intent.putExtra("State",state);
				intent.putExtra("Sex",Sex);
				intent.putExtra("Point",point);
				intent.putExtra("Point_Opt",pointOpt);
				intent.putExtra("Money",Money);
				intent.putExtra("Money_Opt",Money_Opt);
				intent.putExtra("TotalBuy",TotalBuy);
				intent.putExtra("TotalBuy_Opt",TotalBuy_Opt);
				intent.putExtra("TotalPay",TotalPay);
				intent.putExtra("TotalPay_Opt",TotalPay_Opt);
				intent.putExtra("CreateTime_BTime",CreateTime_BTime);
				intent.putExtra("CreateTime_ETime",CreateTime_ETime);
				intent.putExtra("PassDate_BTime",PassDate_BTime);
				intent.putExtra("PassDate_ETime",PassDate_ETime);
				// RESULT_OK goes back with the same intent that started this screen, then the
				// screen closes.
				setResult(RESULT_OK,intent);
				finish();
				break;
			case R.id.btn_clear://重置
				resetFilter();
				break;
		}
	}

	/**
	 * 选择门店
	 */
	private void chooseShop() {
		// Shop names are copied in list order so that a popup position maps straight back to the
		// shop at that index.
		shopLevels = new String[shopList.size()];
		for (int i = 0; i < shopList.size(); i++) {
			shopLevels[i] = shopList.get(i).getName();
		}
		shopPopWindow = new SelectPopupWindow(this, new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
				// The shop ID, not the displayed name, becomes the filter value.
				shopid = shopList.get(position).getID();
				tvChooseComp.setText(shopLevels[position]);
				shopPopWindow.dismiss();
			}
		}, shopLevels);
		shopPopWindow.showAtLocation(findViewById(com.fn.sdk.R.id.root),
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	/**
	 * 重置
	 */
	private void resetFilter() {
		// Criteria are reset to empty strings rather than null, so the extras sent after a reset
		// are "".
		level = "";
		shopid = "";
		state = "";
		Sex = "";
		point = "";
		pointOpt = "";
		Money = "";
		Money_Opt = "";
		TotalBuy = "";
		TotalBuy_Opt = "";
		TotalPay = "";
		TotalPay_Opt = "";
		CreateTime_BTime = "";
		CreateTime_ETime = "";
		PassDate_BTime = "";
		PassDate_ETime = "";
		etAccountPoint.setText("");
		etAccountMoney.setText("");
		etAccountCosumeMoney.setText("");
		etAccountRechargeMoney.setText("");

		// Labels go back to their placeholders; the four operator labels show 大于 while their
		// operator fields are cleared to "".
		tvChooseMemLevel.setText("请选择");
		tvChooseComp.setText("请选择");
		tvChooseMemStatus.setText("请选择");
		tvChooseMemSex.setText("请选择");
		tvAccountPoint.setText("大于");
		tvAccountYue.setText("大于");
		tvCousemeMoney.setText("大于");
		tvRechargeMoney.setText("大于");
		tvOpenCardStartTime.setText("开始时间");
		tvOpenCardEndTime.setText("结束时间");
		tvCloseCardStartTime.setText("开始时间");
		tvCloseCardEndTime.setText("结束时间");
	}

	/**
	 * 选择时间
	 */
	private void chooseTime(int type) {
		// The type, 0 to 3, decides whether the picked date fills the open-card start or end, or
		// the validity start or end; i, i1 and i2 are passed unchanged to CommonUtils.getDate.
		CustomDatePickerDialog cdp = CustomDatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePickerDialog datePickerDialog, int i, int i1, int i2) {
				String date = CommonUtils.getDate(i, i1, i2) ;
				long timestamp = CommonUtils.getBirthTimestamp(date);
				// Only the open-card start date is checked against the current time; a date after
				// now is rejected with a message and the earlier value and label stay as they
				// were.
				if(type==0 && timestamp > System.currentTimeMillis()){
					showMsg("开卡开始时间不能选择未来日期");
					return;
				}
				switch (type){
					case 0:
						tvOpenCardStartTime.setText(date);
						// The label shows the short date string, while the stored criterion is the
						// timestamp reformatted with the pattern yyyy-MM-dd HH:mm:ss.
						CreateTime_BTime = CommonUtils.getDateStr(timestamp,"yyyy-MM-dd HH:mm:ss");
						break;
					case 1:
						tvOpenCardEndTime.setText(date);
						CreateTime_ETime = CommonUtils.getDateStr(timestamp,"yyyy-MM-dd HH:mm:ss");
						break;
					case 2:
						tvCloseCardStartTime.setText(date);
						PassDate_BTime = CommonUtils.getDateStr(timestamp,"yyyy-MM-dd HH:mm:ss");
						break;
					case 3:
						tvCloseCardEndTime.setText(date);
						PassDate_ETime = CommonUtils.getDateStr(timestamp,"yyyy-MM-dd HH:mm:ss");
						break;
				}
			}
		}, year, month, day, true);
		cdp.setVibrate(true);
		// The picker limits selectable years to 2016 through 2036.
		cdp.setYearRange(2016, 2036);
		cdp.show(getSupportFragmentManager(), null);
	}

	/**
	 * 弹点筛选
	 */
	private void filterPoint(final int type, final TextView tv) {
		// A new drop-down is built on each tap; type chooses which operator field the pick writes,
		// and tv is both the anchor and, through the switch, the label that is updated.
		pointFilterPop = new MemFilterPopupWindow(this, new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
				switch (type){
					case 0://选择积分
						tvAccountPoint.setText(filters[position]);
						// Positions 0 to 4 map to >, <, =, >= and <=; any other position still
						// shows filters[position] on the label but leaves the operator unchanged.
						switch (position){
							case 0://大于
								pointOpt = ">";
								break;
							case 1://小于
								pointOpt = "<";
								break;
							case 2://等于
								pointOpt = "=";
								break;
							case 3://大于等于
								pointOpt = ">=";
								break;
							case 4://小于等于
								pointOpt = "<=";
								break;
						}
						break;
					// Same mapping as for points, applied to the balance operator.
					case 1://会员余额
						tvAccountYue.setText(filters[position]);
						switch (position){
							case 0://大于
								Money_Opt = ">";
								break;
							case 1://小于
								Money_Opt = "<";
								break;
							case 2://等于
								Money_Opt = "=";
								break;
							case 3://大于等于
								Money_Opt = ">=";
								break;
							case 4://小于等于
								Money_Opt = "<=";
								break;
						}
						break;
					// Same mapping, applied to the total consumption operator.
					case 2://累计消费
						tvCousemeMoney.setText(filters[position]);
						switch (position){
							case 0://大于
								TotalBuy_Opt = ">";
								break;
							case 1://小于
								TotalBuy_Opt = "<";
								break;
							case 2://等于
								TotalBuy_Opt = "=";
								break;
							case 3://大于等于
								TotalBuy_Opt = ">=";
								break;
							case 4://小于等于
								TotalBuy_Opt = "<=";
								break;
						}
						break;
					// Same mapping, applied to the total recharge operator.
					case 3://累计充值
						tvRechargeMoney.setText(filters[position]);
						switch (position){
							case 0://大于
								TotalPay_Opt = ">";
								break;
							case 1://小于
								TotalPay_Opt = "<";
								break;
							case 2://等于
								TotalPay_Opt = "=";
								break;
							case 3://大于等于
								TotalPay_Opt = ">=";
								break;
							case 4://小于等于
								TotalPay_Opt = "<=";
								break;
						}
						break;
				}
				// The popup closes after every pick, whichever type it served.
				pointFilterPop.dismiss();
			}
		}, filters);
		pointFilterPop.showAsDropDown(tv);
	}

	/**
	 * 选择会员卡状态
	 */
	private void chooseStatus() {
		// The status code is the tapped index as a string; for example, the third entry gives "2".
		memCardStatus = UIUtils.getStringArray(R.array.choose_mem_card_status);
		statusPopWindow = new SelectPopupWindow(this, new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
				tvChooseMemStatus.setText(memCardStatus[position]);
				state = position+"";
				statusPopWindow.dismiss();
			}
		}, memCardStatus);
		statusPopWindow.showAtLocation(findViewById(com.fn.sdk.R.id.root),
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	/**
	 * 选择性别
	 */
	private void chooseSex() {
		// Sex is stored the same way as status, as the tapped index in string form, while the
		// label shows the array entry.
		sex = UIUtils.getStringArray(R.array.choose_sex);
		sexPopupWindow = new SelectPopupWindow(this, new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
				Sex = position + "";
				tvChooseMemSex.setText(sex[position]);
				sexPopupWindow.dismiss();
			}
		}, sex);
		sexPopupWindow.showAtLocation(findViewById(com.fn.sdk.R.id.root),
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	/**
	 * 选择会员等级
	 */
	private void chooseLevel() {
		// Level names are copied in list order; a tap stores the level ID of the element at that
		// position, not the name.
		memLevels = new String[memLevelList.size()];
		for (int i = 0; i < memLevelList.size(); i++) {
			memLevels[i] = memLevelList.get(i).getLevelName();
		}
		levelPopWindow = new SelectPopupWindow(this, new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
				level = memLevelList.get(position).getLevelID();
				tvChooseMemLevel.setText(memLevels[position]);
				levelPopWindow.dismiss();
			}
		}, memLevels);
		levelPopWindow.showAtLocation(findViewById(com.fn.sdk.R.id.root),
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

}
