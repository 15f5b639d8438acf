/*
 * Shows discount activities and returns the one the user picks. The list comes from the "coupon"
 * intent extra, or, when that is absent or empty, from a server request chosen by the "chong"
 * flag. Fetched entries go through setActivityState, which disables those not valid today, and
 * disabled entries are dropped. nameList is filled in place after the adapter already holds it,
 * while couponList is replaced by the response list. Tapping an enabled row toggles its selection
 * and finishes with RESULT_OK.
 */
package com.selsalor.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fn.sdk.R;
import com.google.gson.Gson;
import com.selsalor.app.adapter.CouponAdapter;
import com.selsalor.app.bean.ActTime;
import com.selsalor.app.bean.CouponBean;
import com.selsalor.app.bean.MemberMessage;
import com.selsalor.app.common.constant.HttpUrlConstant;
import com.selsalor.app.common.encrypt.DESEncryption;
import com.selsalor.app.http.SmartCallback;
import com.selsalor.app.http.SmartClient;
import com.selsalor.app.http.reponse.impl.CouponListResult;
import com.selsalor.app.manager.BaseActivity;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.modulebase.utils.LogUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

public class ChooseCouponActivity extends BaseActivity {

	@BindView(com.selsalor.shell.R.id.youhui_list)
	ListView youhuiRecy;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	ArrayList<CouponBean> couponList;
	ArrayList<CouponBean> nameList;
	MemberMessage memberMessage;
	CouponAdapter couponAdapter;
	/**
	 * true requests recharge activities and false requests consumption activities; read from the
	 * "chong" extra, which defaults to false.
	 */
	boolean chong;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.selsalor.shell.R.layout.activity_choose_coupon);
		ButterKnife.bind(this);
		initView();
	}
	void initView() {
		tvTitle.setText("优惠活动");

		couponList = new ArrayList<>();
		nameList = new ArrayList<>();
		// Replaces the list created just above. It is null when the extra is missing, which the
		// next check handles.
		couponList = getIntent().getParcelableArrayListExtra("coupon");
		memberMessage = getIntent().getParcelableExtra("member");
		chong = getIntent().getBooleanExtra("chong", false);
		// Entries passed in are copied to nameList unchanged, without going through
		// setActivityState.
		if (couponList != null && couponList.size() > 0) {
			for (int i = 0; i < couponList.size(); i++) {
				nameList.add(couponList.get(i));
			}
		} else {
			if (memberMessage == null) {
				getRechargeActivity("0000");
			} else
				getRechargeActivity(memberMessage.getCardID());
		}

		// The adapter receives both lists; the request callback later fills nameList and calls
		// notifyDataSetChanged.
		couponAdapter = new CouponAdapter(this, nameList, couponList);
		youhuiRecy.setAdapter(couponAdapter);
		youhuiRecy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes couponList, so couponList must hold the shown entries in the
				// same order as the rows.
				CouponBean couponBean = couponList.get(position);
				// Taps on disabled entries do nothing, and the screen stays open.
				if (!couponBean.getIsDisable()) {
					Intent intent = new Intent();
					// Tapping the entry that is already selected clears it and finishes with an
					// intent that has no "coup" extra.
					if (couponBean.getIsSel()) {
						couponBean.setIsSel(false);
					} else {
						// Clears every selection first, so at most one entry is selected in the
						// returned list.
						for (int i = 0; i < couponList.size(); i++) {
							CouponBean couponBean2 = couponList.get(i);
							couponBean2.setIsSel(false);
						}
						couponBean.setIsSel(true);
						intent.putExtra("coup", couponList);
					}
					setResult(RESULT_OK, intent);
					finish();
				}
			}
		});
	}
	private void getRechargeActivity(String cardid) {
		final HashMap<String, String> param = new HashMap<>();
		param.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
		param.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
		if (chong) {
			param.put("do" , DESEncryption.encrypt(HttpUrlConstant.GetRechargeActivity));
		} else {
			param.put("do" , DESEncryption.encrypt(HttpUrlConstant.GetConsumeActivity));
		}
		SmartClient client = new SmartClient(this);
		client.post(HttpUrlConstant.Interface(), param, new SmartCallback<CouponListResult>() {
			@Override
			public void onSuccess(int code, CouponListResult result) {
				// Becomes true when at least one fetched entry is disabled.
				boolean complete = false;
				// The field now points at the response list, and the item-click handler reads this
				// new list.
				couponList = result.getData();
				if (couponList != null && couponList.size() != 0) {
					for (int j = 0; j < couponList.size(); j++) {
						CouponBean couponBean = couponList.get(j);
						// memberMessage may be null here; in that case setActivityState disables
						// birthday-only entries.
						setActivityState(couponBean, memberMessage);
						if (!couponBean.getIsDisable()) {
							nameList.add(couponBean);
						} else {
							complete = true;
						}
					}
					// If any entry was disabled, couponList is rebuilt from nameList so both lists
					// hold only the enabled entries in the same order. Otherwise every entry was
					// enabled and the two lists already match.
					if (complete) {
						couponList.clear();
						couponList.addAll(nameList);
					}
				} else {
					// A null or empty data list shows a message and leaves both lists empty.
					showMsg("暂无优惠活动");
				}
				couponAdapter.notifyDataSetChanged();
				dismissProgress();
			}

			@Override
			public void onFailure(int code, String msg) {
				dismissProgress();
				showMsg(msg);
			}
		}, CouponListResult.class);
	}
	/**
	 * Marks couponBean disabled when its ActTime rule excludes today. The custom-range and
	 * birthday modes only ever set the flag to true, while the weekly and monthly modes also set
	 * it to false when today matches. A missing ActTime or an empty TimeType leaves the bean
	 * untouched.
	 */
	public static void setActivityState(CouponBean couponBean, MemberMessage memberMessage) {
		if (couponBean != null && couponBean.getActTime() != null) {
			Gson gson = new Gson();
			// ActTime is held on the bean as a JSON string and is parsed again on every call.
			ActTime actTime = gson.fromJson(couponBean.getActTime(), ActTime.class);
			if (!TextUtils.isEmpty(actTime.getTimeType())) {
				// Today is formatted in GMT+08 and parsed back, which gives midnight of the
				// current GMT+08 day to compare against the start and end dates.
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
				simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+08"));
				String s = simpleDateFormat.format(new Date());
				// This Calendar uses the device's default time zone, so near midnight its weekday
				// and day of month can differ from date when that zone is not GMT+08.
				Calendar c = Calendar.getInstance();
				c.setTime(new Date());
				try {
					Date date = simpleDateFormat.parse(s);
					// A non-numeric TimeType makes Integer.valueOf throw NumberFormatException,
					// which is not a ParseException and so leaves this method. Values outside 0 to
					// 3 match no case and leave the bean unchanged.
					switch (Integer.valueOf(actTime.getTimeType())) {
						// 自定义模式
						case 0:
							String start = actTime.getStart();
							String end = actTime.getEnd();
							Date startdate = simpleDateFormat.parse(start);
							Date enddate = simpleDateFormat.parse(end);
							// Both bounds are inclusive, so a range from the 1st to the 10th keeps
							// the entry enabled on both the 1st and the 10th.
							if (date.compareTo(startdate) >= 0 && date.compareTo(enddate) <= 0) {
								// 当前日期大于等于开始日期并且当前日期 小于等于结束日期
							} else {
								couponBean.setIsDisable(true);
							}
							break;
						// 每一周模式
						case 1:
							int i1 = c.get(Calendar.DAY_OF_WEEK);
							// Maps Calendar's Sunday=1 to Saturday=7 onto Monday=1 to Sunday=7.
							// For example, Sunday (1) becomes 7 and Monday (2) becomes 1.
							int a = (i1 == 1) ? 7 : i1 - 1;
							String value = actTime.getValue();
							// A null value leaves the flag as it was.
							if (value != null) {
								String s1 = String.valueOf(a);
								boolean isHad = false;
								// The days are compared as exact strings, so a value of "1, 3"
								// does not match day 3, because the split yields " 3".
								String[] split = value.split(",");
								for (int j = 0; j < split.length; j++) {
									String s2 = split[j];
									if (s2 != null && s2.equals(s1)) {
										isHad = true;
										break;
									}
								}
								couponBean.setIsDisable(!isHad);
							}
							break;
						// 每一月模式
						case 2:
							int i2 = c.get(Calendar.DAY_OF_MONTH);
							String value1 = actTime.getValue();
							if (value1 != null) {
								// The day of month is compared as unpadded text, so "05" does not
								// match the 5th.
								String s1 = String.valueOf(i2);
								boolean isHad = false;
								String[] split = value1.split(",");
								for (int j = 0; j < split.length; j++) {
									String s2 = split[j];
									if (s2 != null && s2.equals(s1) ) {
										isHad = true;
										break;
									}
								}
								couponBean.setIsDisable(!isHad);
							}
							break;
						// 生日条件
						case 3:
							if (memberMessage != null) {
								// Calendar.MONTH is zero-based, hence the +1 before comparing with
								// the birthday month.
								int i = c.get(Calendar.MONTH);
								int month = i + 1;
								int birMonth = memberMessage.getBirthdayMonth();
								int day = c.get(Calendar.DAY_OF_MONTH);
								int birDay = memberMessage.getBirthdayDay();
								LogUtils.v(" 月: " + month + "  日: " + day);
								// The entry stays enabled only when both the month and the day
								// equal the member's birthday.
								if (birMonth != month || birDay != day) {
									couponBean.setIsDisable(true);
								}
							} else {
								// Without member data the birthday rule cannot be checked, so the
								// entry is disabled.
								couponBean.setIsDisable(true);
							}
							break;
					}
				} catch (ParseException e) {
					// A start or end date that fails to parse leaves the bean's flag unchanged.
					e.printStackTrace();
				}
			}
		}
	}
}
