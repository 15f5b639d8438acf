/*
 * Drives a form that either registers a new member or, when a MemberMessage arrives as the "data"
 * extra, edits that member. The card number can be typed, scanned with the camera (request codes
 * 201 and 202), pushed by the SwipeCardFactory reader, or read from an NFC tag on two device
 * types. Member levels come from the application cache or from the server, and so do the custom
 * field definitions. Each custom field becomes a row in linMoreInfo. On submit, checeData
 * validates the form and stores the values in fields. It uploads a chosen head photo first if
 * there is one, and then memRegister posts every value DES-encrypted to the edit or the register
 * action.
 */
package com.selsalor.app.ui;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.google.gson.Gson;
import com.selsalor.app.bean.FileBean;
import com.selsalor.app.bean.MemLevelInfo;
import com.selsalor.app.bean.MemberMessage;
import com.selsalor.app.bean.OperatorMessage;
import com.selsalor.app.common.constant.HttpUrlConstant;
import com.selsalor.app.common.encrypt.DESEncryption;
import com.selsalor.app.common.util.CommonUtils;
import com.selsalor.app.common.util.TagReader;
import com.selsalor.app.http.SmartCallback;
import com.selsalor.app.http.SmartClient;
import com.selsalor.app.http.reponse.Result;
import com.selsalor.app.http.reponse.impl.FileListResult;
import com.selsalor.app.http.reponse.impl.MemLevelResult;
import com.selsalor.app.http.reponse.impl.MemberMessageResult;
import com.selsalor.app.http.reponse.impl.UploadFileResult;
import com.selsalor.app.manager.BaseActivity;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.app.permission.PermissionChecker;
import com.selsalor.app.widget.CustomDatePickerDialog;
import com.selsalor.app.widget.SelectPopupWindow;
import com.selsalor.modulebase.intf.OnEventListener;
import com.selsalor.modulebase.utils.FileUtils;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.StringUtils;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.modulebase.utils.UIUtils;
import com.selsalor.shell.R;
import com.selsalor.shell.device.SwipeCardFactory;
import com.squareup.picasso.Picasso;
import com.wildma.pictureselector.PictureSelector;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * In edit mode (isModMem) the card number, referrer, passwords, custom fields and balance are
 * hidden or locked, and only the remaining profile values are resent.
 */
public class AddNewMemberActivity extends BaseActivity {

	/**
	 * The card number, phone and name are read from the inputs by checeData and sent by
	 * memRegister.
	 */
	String cardNum, memPhone, memName;
	/**
	 * Holds the ID of the chosen level, not its name. It is the default level's ID, the level
	 * matched by name in edit mode, or the pick from chooseLevel.
	 */
	String memLevel;
	/**
	 * memSex is the selected index in the choose_sex array, as a string. The birthday parts hold a
	 * one-based month.
	 */
	String memSex, memBirthdayYear, memBirthdayMonth, memBirthdayDay;
	/**
	 * Set only by a successful referrer lookup in getMemInfo, or from the edited member. An empty
	 * value means no ReferCardID is sent.
	 */
	String referCardId = "";
	/**
	 * Balance string. It starts as the default level's start value and is replaced by the money
	 * field's text when that field is not empty.
	 */
	String yue;
	/**
	 * Stays null when the password rows are hidden, so no PassWord parameter is sent.
	 */
	String memPassword = null;
	/**
	 * The outer card number, read only when the login's M1Type is 1.
	 */
	String outCardNum;
	
	/**
	 * Levels used for the default pick, for name matching in edit mode and for the popup in
	 * chooseLevel.
	 */
	ArrayList<MemLevelInfo> memLevelList;

	/**
	 * Level names built parallel to memLevelList, so a popup position indexes both arrays.
	 */
	String[] memLevels;
	String[] sex;
	SelectPopupWindow levelPopWindow;
	SelectPopupWindow popupWindow;

	/**
	 * Destination URI for the crop activity, read back when the PHOTO_REQUEST_CUT result arrives.
	 */
	Uri uritempFile;

	@BindView(R.id.et_card_num)
	EditText etCardNum;
	@BindView(R.id.et_out_card)
	EditText etOutCard;
	@BindView(R.id.et_input_name)
	EditText etMemName;
	@BindView(R.id.et_input_phone)
	EditText etMemPhone;
	@BindView(R.id.tv_mem_vip_level)
	TextView tvLevle;
	@BindView(R.id.tv_mem_sex)
	TextView tvSex;
	@BindView(R.id.tv_mem_birthd)
	TextView tvBirthday;
	@BindView(R.id.et_input_mima)
	EditText etmima;
	@BindView(R.id.et_input_sure_mima)
	EditText etsure;
	@BindView(R.id.et_tuijian_people)
	EditText etTuiJianPeople;
	@BindView(R.id.rel_mi)
	RelativeLayout relMi;
	@BindView(R.id.rel_sure_mi)
	RelativeLayout relSureMi;
	@BindView(R.id.rel_tui)
	RelativeLayout relTui;
	@BindView(R.id.et_input_money)
	EditText et_input_money;
	@BindView(R.id.iv_member_head)
	ImageView ivHeader;

	@BindView(R.id.iv_scan_mem)
	ImageView ivScanMem;
	@BindView(R.id.iv_scan_mem_out)
	ImageView ivScanOutMem;
	@BindView(R.id.btn_get_code)
	Button btn_get_code;
	@BindView(R.id.rel_info)
	RelativeLayout relInfo;
	@BindView(com.fn.sdk.R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.tv_title_right)
	TextView tvTitleRight;
	@BindView(R.id.tv_zidiyi)
	TextView tvZidiyi;
	@BindView(R.id.lin_more_info)
	LinearLayout linMoreInfo;
	@BindView(R.id.iv_shouqi)
	ImageView ivShouqi;
	@BindView(R.id.tv_shouqi)
	TextView tvShouqi;
	@BindView(R.id.money)
	TextView money;
	@BindView(R.id.rl_out_card)
	RelativeLayout rlOutCard;

	/**
	 * Request code for the picture selector. PHOTO_REQUEST_CUT is used for the system crop intent.
	 */
	private static final int REQUEST_CODE = 101;
	private static final int PHOTO_REQUEST_CUT = 102;
	/**
	 * Non-null only when editing. memRegister checks it to choose between the edit action and the
	 * register action.
	 */
	MemberMessage memberMessage = null;
	/**
	 * The hardware card reader singleton. It is started in initView and stopped in onDestroy.
	 */
	SwipeCardFactory swipeCardFactory;
	boolean isModMem = false;
	/**
	 * Holds the last scan request code (201 for the card, 202 for the outer card) passed to
	 * openScanUi.
	 */
	private int requestCode = -1;

	// 属性自定义
	ArrayList<FileBean> fileList;
	/**
	 * JSON object mapping custom field IDs to entered values, built in checeData and sent as
	 * customField.
	 */
	String value;

	
	/**
	 * Login info cached in initView. Its IsRegMemPwd flag decides whether the password rows are
	 * shown.
	 */
	OperatorMessage loginInfo;
	
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_new_member);
		ButterKnife.bind(this);
		// initView must run before the isModMem check below because initView sets that flag.
		initView();
		// With M1Type 1 the card field takes the number stored inside the card and a second row
		// takes the outer card number.
		if(NaKeApplication.getInstance().getLoginInfo().getM1Type() == 1){
			  rlOutCard.setVisibility(View.VISIBLE);
			  etCardNum.setHint("请填入卡内号");
		}else {
			rlOutCard.setVisibility(View.GONE);
		}
		
		// The outer card row never applies when editing, even for M1Type 1.
		if(isModMem){
			rlOutCard.setVisibility(View.GONE);
		}
		
		// NFC is set up only for device types 12 and 30. On other devices isEnabled stays false
		// and the NFC lifecycle hooks do nothing.
		if(NaKeApplication.getInstance().getSunMi_Type() == 12 || NaKeApplication.getInstance().getSunMi_Type() == 30){
			initNFC();
		  }
	}
	
	/**
	 * isEnabled is true only when an adapter exists and NFC is switched on at setup time. It
	 * guards every later use of mNfcAdapter.
	 */
	private NfcAdapter mNfcAdapter = null;
	private boolean isEnabled = false;
	
	 // 初始化nfc
    private void initNFC() {
        // 获取默认的NFC控制器
        mNfcAdapter = NfcAdapter.getDefaultAdapter(getApplicationContext());
        if (mNfcAdapter == null) {
            isEnabled = false;
            return;
        }
        // 判断是否打开NFC功能
        if (!mNfcAdapter.isEnabled()) {
            isEnabled = false;
            return;
        }
        isEnabled = true;
    }
    
	@Override
	protected void onPause() {
		super.onPause();
		// Foreground dispatch must be released while paused. It is enabled again in onResume.
		if (isEnabled) {
            mNfcAdapter.disableForegroundDispatch(this);
        }
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (isEnabled) {
            // The SINGLE_TOP intent sends discovered tags back to this running instance through
            // onNewIntent, instead of starting a new copy.
            PendingIntent mPendingIntent=PendingIntent.getActivity(this, 0,
                    new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
            IntentFilter[] mFilters=new IntentFilter[] {};  
            mNfcAdapter.enableForegroundDispatch(this, mPendingIntent, mFilters, null);
		 }
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if(isEnabled){
			if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(intent.getAction())
                    || NfcAdapter.ACTION_TECH_DISCOVERED.equals(intent.getAction())
                    || NfcAdapter.ACTION_TAG_DISCOVERED.equals(intent.getAction())) {
               // The tag ID is read asynchronously by TagReader. Only a successful, non-empty
               // result replaces the card number, and the cursor is moved to the end.
               Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
               // 解析卡片id
               TagReader.readTag(tag,intent, new OnEventListener() {
				
				@Override
				public void onCardResultListener(boolean b, String s, int i, String arg0) {
					 if (b&&!TextUtils.isEmpty(s)) {
						etCardNum.setText(s);
						etCardNum.setSelection(etCardNum.length());
					 }
				}
			});
           }
		}
	}

	void initView() {
		// A parcelable "data" extra switches the whole screen into edit mode.
		memberMessage = getIntent().getParcelableExtra("data");
		if (memberMessage != null) {
			isModMem = true;
		}else {
			isModMem = false;
		}

		tvTitle.setText("新增会员");
		loginInfo = NaKeApplication.getInstance().getLoginInfo();
		if(loginInfo!= null){
			// An IsRegMemPwd value of 1 reveals the password and confirm rows. checeData checks
			// their visibility to decide whether to read a password.
			if(loginInfo.getIsRegMemPwd() == 1){
			relMi.setVisibility(android.view.View.VISIBLE);
			relSureMi.setVisibility(android.view.View.VISIBLE);
			}
		}
		memLevelList = NaKeApplication.getInstance().getLevelInfos();
		// With no cached levels the list is fetched, and getLevelList applies the same
		// default-level logic when the response arrives.
		if (memLevelList == null || memLevelList.size() == 0) {
			getLevelList();
		}else {
		for (int i = 0; i < memLevelList.size(); i++) {
            //找出默认的等级
			if(memLevelList.get(i).getIsDefault() == 1){
				memLevel = memLevelList.get(i).getID();
				LogUtils.v("  levelname:"+memLevelList.get(i).getLevelName());
				// Only new members get the level's start value as the opening balance. Edit mode
				// shows the stored money instead.
				if(isModMem == false){//不是修改会员才有的余额
					yue =  memLevelList.get(i).getStartValue();
					LogUtils.v("  现在的余额是 "+yue);
					et_input_money.setText(String.valueOf(yue));
				}
			}
		  }
		}
		// Custom field rows are added only for new members; the callback hides the section in edit
		// mode.
		getMemCustomField();//获取会员自定义 属性
		
		etMemName.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Special characters are stripped as the name is typed. setText moves the cursor
				// to the start, so it is put back at the end.
				String str = s.toString().trim();
                String content = CommonUtils.stringFilter(str);//把特殊字符过滤掉
               if(!str.equals(content)){
                etMemName.setText(content);
                etMemName.setSelection(content.length());
               }
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
		swipeCardFactory = SwipeCardFactory.getInstance();
		// The reader is started before its listener is set. A failed read restarts the check so
		// the reader keeps listening, and a success fills the card number.
		swipeCardFactory.startCheck();
		swipeCardFactory.setOnCallBackListener(new OnEventListener() {

			@Override
			public void onCardResultListener(boolean b, String s, int i, String arg0) {
				if(b){
                   LogUtils.v("  从实例回调到页面 的  "+s);
                    etCardNum.setText(s);
                    etCardNum.setSelection(s.length());
				}else{
					swipeCardFactory.startCheck();
				}
			}
		});
		// Edit mode hides or disables inputs that cannot change for an existing member, then
		// prefills the rest from memberMessage.
		if (memberMessage != null) {
			ivScanMem.setVisibility(View.GONE);
			findViewById(R.id.tv_scan_mem).setVisibility(View.GONE);
			relMi.setVisibility(View.GONE);
			relSureMi.setVisibility(View.GONE);
			relInfo.setVisibility(View.GONE);
			btn_get_code.setVisibility(View.GONE);
			etCardNum.setEnabled(false);
			etTuiJianPeople.setEnabled(false);
			tvTitle.setText("修改会员");
			String image = memberMessage.getPhoto();
			LogUtils.v(" image: "+image);
			if(!TextUtils.isEmpty(image)){
				// RGB_565 uses 2 bytes per pixel instead of 4, which halves the memory of the
				// decoded header image.
				Picasso.with(this).load(memberMessage.getPhoto()).centerCrop()
				.resizeDimen(R.dimen.iv_width1, R.dimen.iv_height1).placeholder(R.mipmap.goodpic).config(Bitmap.Config.RGB_565).into(ivHeader);
			}
			
			String cardNum = memberMessage.getCardID();
			if (!TextUtils.isEmpty(cardNum)) {
				etCardNum.setText(cardNum);
			}
			String name = memberMessage.getCardName();
			if (!TextUtils.isEmpty(name)) {
				etMemName.setText(name);
			}
			String phone = memberMessage.getMobile();
			if (!TextUtils.isEmpty(phone)) {
				etMemPhone.setText(phone);
			}
			String levelName = memberMessage.getLevelName();
			if (!TextUtils.isEmpty(levelName)) {
				LogUtils.v("  levelname:"+levelName);
				tvLevle.setText(levelName);
				// The level ID is found by matching the member's level name. If no name matches,
				// memLevel keeps the default ID chosen above.
				if(memLevelList != null){
					if(memLevelList.size()>0){
						for(int i=0;i<memLevelList.size();i++){
							String  name2 = memLevelList.get(i).getLevelName();
							if(levelName.equals(name2)){
								memLevel = memLevelList.get(i).getID();
							} 
						  }
					   }
				}
			}
			String sex = memberMessage.getSex();
			if (!TextUtils.isEmpty(sex)) {
				// The stored sex is an index into the choose_sex array; for example "1" shows the
				// second entry. The same index is kept in memSex at the end of this block.
				tvSex.setText(UIUtils.getStringArray(R.array.choose_sex)[Integer.parseInt(sex)]);
			}
			// String.valueOf turns a missing year into "null" and an unset year into "0", and both
			// skip the birthday prefill below.
			String year = String.valueOf(memberMessage.getBirthdayYear());
			String month = String.valueOf(memberMessage.getBirthdayMonth());
			String day = String.valueOf(memberMessage.getBirthdayDay());
			
			if (!TextUtils.isEmpty(year) && !"null".equals(year) && !"0".equals(year)) {
				tvBirthday.setText(year + "-" + month + "-" + day);
				memBirthdayYear = year;
				memBirthdayMonth = month;
				memBirthdayDay = day;
			}
			// The stored balance is shown and kept in yue, but the field is then disabled. An
			// empty value shows "0.00" and leaves yue unchanged.
			String money = memberMessage.getMoney();
      	  if (!TextUtils.isEmpty(money)) {
      		  et_input_money.setText(money);
    		  yue = money;
    		  LogUtils.v(" 被修改  "+yue);
          }else {
        	  et_input_money.setText("0.00");
          }
          et_input_money.setEnabled(false); //不能修改余额
			memSex = memberMessage.getSex();
			referCardId = memberMessage.getRefererID();
		}
	}

	/**
	 * 获取会员等级列表
	 */
	private void getLevelList() {

		// Like every request here, the account name and the "do" action are DES-encrypted, while
		// CompCode goes in plain text.
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
		map.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
		map.put("do", DESEncryption.encrypt(HttpUrlConstant.LevelList()));
		new SmartClient(this).post(HttpUrlConstant.Interface(), map, new SmartCallback<MemLevelResult>() {

			@Override
			public void onSuccess(int id, MemLevelResult object) {
				// An empty or missing list leaves memLevelList as it was, so the next level tap
				// requests it again.
				if (object.getData() != null && object.getData().size() > 0) {
					memLevelList = object.getData();
					for (int i = 0; i < memLevelList.size(); i++) {
						MemLevelInfo memLevelInfo = memLevelList.get(i);
						if (memLevelInfo.getIsDefault() == 1) {
							memLevel = memLevelInfo.getID();
							LogUtils.v(" 默认的的等级:  " + memLevel + "   默认的名称:    " + memLevelInfo.getLevelName());
							if (isModMem == false) {
								yue = memLevelInfo.getStartValue();
								LogUtils.v(" 非修改会员 "+yue);
								et_input_money.setText(String.valueOf(yue));
							}else {
									LogUtils.v("  levelname:"+memLevelInfo.getLevelName());
						    }
						}
					}
				}
			}

			@Override
			public void onFailure(int id, String msg) {
				showMsg(msg);
			}

		}, MemLevelResult.class);
	}
	
	/**
	 * 添加自定义属性界面
	 */
	private void addCustomFieldView() {
		// Each field type inflates its own row layout. Position i in fileList matches the i-th row
		// added by this loop, and checeData relies on this when it reads
		// linMoreInfo.getChildAt(i).
		for (int i = 0; i < fileList.size(); i++) {
			final  FileBean fileBean = fileList.get(i);
			View view;
			switch (fileBean.getFieldType()) {
			case 1://单行文本框内容
				view = LayoutInflater.from(this).inflate(R.layout.add_mem_custom_item1, null);
				TextView tv = (TextView) view.findViewById(R.id.tv_item1);
                TextView tv_is_null = (TextView) view.findViewById(R.id.isnull);
				// An IsNull value of "1" marks an optional field, so the row's marker text is
				// cleared. checeData treats "0" as required.
				if("1".equals(fileBean.getIsNull())){
					tv_is_null.setText("");
				}
				tv.setText(fileBean.getFieldName());
				linMoreInfo.addView(view);
				break;
			case 2://多行文本框内容
				 view = LayoutInflater.from(this).inflate(R.layout.add_mem_custom_item2, null);
				TextView tv2 = (TextView) view.findViewById(R.id.tv_item2);
				  TextView tv_is_null2 = (TextView) view.findViewById(R.id.isnull);
					if("1".equals(fileBean.getIsNull())){
						tv_is_null2.setText("");
					}
				tv2.setText(fileBean.getFieldName());
				linMoreInfo.addView(view);
				break;
			case 3://日期框
				  view = LayoutInflater.from(this).inflate(R.layout.add_mem_custom_item3, null);
				TextView tv3_name = (TextView) view.findViewById(R.id.tv_item3);
				  TextView tv_is_null3 = (TextView) view.findViewById(R.id.isnull);
					if("1".equals(fileBean.getIsNull())){
						tv_is_null3.setText("");
					}
				tv3_name.setText(fileBean.getFieldName());
				// Tapping the value opens a date picker that writes the formatted date straight
				// into this TextView.
				final TextView	tv3_content = (TextView) view.findViewById(R.id.tv_custom3);
				tv3_content.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						selectDate(tv3_content);
					}
				});
				linMoreInfo.addView(view);
				break;
			case 4://下拉选择框
				view = LayoutInflater.from(this).inflate(R.layout.add_mem_custom_item4, null);
				TextView tv_custom4_name = (TextView) view.findViewById(R.id.tv_item4);
				final Spinner spinner = (Spinner) view.findViewById(R.id.spinner_4);
				  TextView tv_is_null4 = (TextView) view.findViewById(R.id.isnull);
					if("1".equals(fileBean.getIsNull())){
						tv_is_null4.setText("");
					}
				tv_custom4_name.setText(fileBean.getFieldName());
				  String value = fileBean.getFieldValue();
				   // Options are separated by "|". For example "A|B|C" gives three spinner
				   // entries, and checeData splits the same string again to map the selected
				   // position back to its text.
				   final String[] vauleStrs = value.split("\\|");
				
			    ArrayAdapter<String> adapter =new ArrayAdapter<String>(AddNewMemberActivity.this,android.R.layout.simple_spinner_item, vauleStrs);  
			    adapter.setDropDownViewResource(R.layout.custom_spinner_item);  
			    spinner.setAdapter(adapter);  
			    spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {  
			        public void onItemSelected(AdapterView<?> arg0, View arg1,  
			                int arg2, long arg3) {  
			            // Sets the shown item's text again and turns it black.
			            TextView itemSelected=  (TextView)arg1;
			            itemSelected.setText(vauleStrs[arg2]);
			            itemSelected.setTextColor(UIUtils.getColor(com.fn.sdk.R.color.black));
			             
			        }  
			  
			        public void onNothingSelected(AdapterView<?> arg0) {  
			        }
					
					
			    });
				linMoreInfo.addView(view);
				break;

			// Rows of unknown type get no view, so they are removed from fileList. The index is
			// stepped back so the entry that shifts into slot i is not skipped.
			default:
				fileList.remove(i);
			    i--;
				break;
			}
		}
	}

	/**
	 * 获取会员自定义属性字段
	 */
	private void getMemCustomField() {

		HashMap<String, String> map = new HashMap<String, String>();
		map.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
		map.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
		map.put("do", DESEncryption.encrypt(HttpUrlConstant.GetMemCustomField()));
		new SmartClient(this).post(HttpUrlConstant.Interface(), map, new SmartCallback<FileListResult>() {

			@Override
			public void onSuccess(int id, FileListResult object) {
				if (object.getData() != null && object.getData().size() > 0) {
					// Custom fields are offered only for new members. For an existing member the
					// section is hidden even when fields exist.
					if (memberMessage == null) {
						fileList = object.getData();
						tvZidiyi.setVisibility(View.VISIBLE);
						relInfo.setVisibility(View.VISIBLE);
						addCustomFieldView();
					} else {
						tvZidiyi.setVisibility(View.GONE);
						relInfo.setVisibility(View.GONE);
					}
				}
			}

			@Override
			public void onFailure(int id, String msg) {
				showMsg(msg);
				tvZidiyi.setVisibility(View.GONE);
				relInfo.setVisibility(View.GONE);
			}
		}, FileListResult.class);
	}

	 @TargetApi(23)
	    @OnClick({R.id.btn_add_new_member, R.id.rel_choose_level, R.id.rel_choose_sex, R.id.rel_choose_birthday,
	            R.id.iv_member_head, R.id.iv_scan_mem,R.id.tv_title_right,R.id.rel_more_info,R.id.iv_scan_mem_out,
	            R.id.btn_get_code})
	    void onClick(View view) {
	        // Taps arriving too quickly after the previous one are ignored, so a double tap cannot
	        // submit twice.
	        if (CommonUtils.isFastClick()) return;
	        int id = view.getId();
	        switch (id) {
	            case R.id.btn_add_new_member:
	                checeData();
	                break;
	            case R.id.rel_choose_level:
	            	// In edit mode the level cannot be changed from here.
	            	if(isModMem){
	            		return;
	            	}
	                tvLevle.setError(null);
	                // If the level list has not loaded yet, a tap fetches it instead of opening
	                // the popup, and the user has to tap again.
	                if (memLevelList != null && memLevelList.size() > 0) {
	                    chooseLevel();
	                } else {
	                    getLevelList();
	                }

	                break;
	            case R.id.rel_choose_sex:
	                tvSex.setError(null);
	                chooseSex();
	                break;
	            case R.id.rel_choose_birthday:
	                tvBirthday.setError(null);
	                chooseBirthday();
	                break;
	            case R.id.iv_member_head:

	                // A value of 0 is PERMISSION_GRANTED. Only the permissions still missing are
	                // requested, and the picker opens once they are granted.
	                int state1 = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
	                int state2 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);

	                //设置动态权限
	                if (state1 == 0 && state2 == 0) {
	                    showPhotoPicker();
	                } else {
	                    if (state1 == 0) {
	                        PermissionChecker.checkPermission(1, this, this, new PermissionChecker.PermissionCheckerCallback() {
	                            @Override
	                            public void setPermission(Activity activity, Context context, boolean result) {
	                                if (result) {
	                                    showPhotoPicker();
	                                } else {
	                                    showMsg("未提供授权");
	                                }
	                            }

	                        }, Manifest.permission.READ_EXTERNAL_STORAGE);
	                    } else if (state2 == 0) {  //相机
	                        PermissionChecker.checkPermission(1, this, this, new PermissionChecker.PermissionCheckerCallback() {
	                            @Override
	                            public void setPermission(Activity activity, Context context, boolean result) {
	                                if (result) {
	                                    showPhotoPicker();
	                                } else {
	                                    showMsg("未提供授权");
	                                }
	                            }
	                        }, Manifest.permission.CAMERA);

	                    } else {      //文件访问和相机一起授权
	                        PermissionChecker.checkPermission(1, this, this, new PermissionChecker.PermissionCheckerCallback() {
	                            @Override
	                            public void setPermission(Activity activity, Context context, boolean result) {
	                                if (!result) {
	                                    showMsg("未提供授权");
	                                } else {
	                                    showPhotoPicker();
	                                }
	                            }
	                        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
	                    }
	                }
	                break;
	            case R.id.iv_scan_mem: //会员卡号扫码
	            	// The request code is used to tell which field onActivityResult should fill:
	            	// 201 for the card number, 202 for the outer card number.
	            	requestCode = 201;
	            	openScanUi(requestCode);
	                break;
	            case R.id.iv_scan_mem_out:
	            	requestCode = 202;
	            	openScanUi(requestCode);
	            	break;
	            case R.id.tv_title_right:
	            	startActivity(new Intent(AddNewMemberActivity.this, PiLiangImportActivity.class));
	            	break;
	            case R.id.rel_more_info:
	            	// Toggles the custom field section and swaps its icon and its expand or
	            	// collapse label.
	            	if(linMoreInfo.getVisibility() == View.VISIBLE){
	            		linMoreInfo.setVisibility(View.GONE);
	            		ivShouqi.setImageResource(R.mipmap.open_2);
	            		tvShouqi.setText("展开");
	            	}else{
	            		linMoreInfo.setVisibility(View.VISIBLE);
	            		ivShouqi.setImageResource(R.mipmap.hide_2);
	            		tvShouqi.setText("收起");
	            	}
	            	break;
	            case R.id.btn_get_code://获取推荐人
	            // The referrer must be verified by lookup before registering. Only the card ID
	            // returned by the server is sent, not the typed text.
	            String sTuiJian =etTuiJianPeople.getText().toString().trim();
	            if(TextUtils.isEmpty(sTuiJian)){
	            	etTuiJianPeople.setError("请先输入推荐人");
	            	return;
	            }
	            getMemInfo(sTuiJian);
	            break;
	        }
	    }
	    
	    private void openScanUi(final int reqcode) {
		    PermissionChecker.checkPermission(1, this, this, new PermissionChecker.PermissionCheckerCallback() {
	            @Override
	            public void setPermission(Activity activity, Context context, boolean result) {
	                if (result) {
	                	// The scanner is opened only after the camera permission is granted. Its
	                	// "result" extra is handled in onActivityResult under reqcode.
	                	startActivityForResult(new Intent(activity, NewMipCaptureActivity.class).putExtra("barcode", true), reqcode);
	                } else {
	                    showMsg("未提供授权");
	                }
	            }
	        }, Manifest.permission.CAMERA);
		
		}

	    /***
	     * 显示图片选择器
	     */
	    private void showPhotoPicker() {
	        // Opens the picker with cropping on, at 260 by 260 and a 1:1 aspect ratio. The chosen
	        // path comes back under REQUEST_CODE.
	        PictureSelector.create(this, REQUEST_CODE).selectPicture(true, 260, 260, 1, 1);
	    }
	    
	    /**
	     * 获取推荐人信息
	     */
	    private void getMemInfo(String cardNum){
	    	// The input may be a card ID or a mobile number, as the CardIDorMobile key shows.
	    	showProgress();
	    	HashMap<String, String> params = new HashMap<>();
	    	params.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
	    	params.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
	    	params.put("CardIDorMobile", DESEncryption.encrypt(cardNum));
	    	params.put("do", DESEncryption.encrypt(HttpUrlConstant.GetMemInfo()));
			new SmartClient(this).post(HttpUrlConstant.Interface(), params, new SmartCallback<MemberMessageResult>() {
				
				@Override
				public void onSuccess(int id, MemberMessageResult object) {
					dismissProgress();
					showMsg("校验通过");
					referCardId = object.getData().getCardID();
				}
				
				@Override
				public void onFailure(int id, String msg) {
					dismissProgress();
					// A failed lookup clears any earlier referrer, so a referrer that was not
					// verified is never sent.
					referCardId = "";
					showMsg(msg);
				}
			}, MemberMessageResult.class);
	    }

	    /**
	     * Validates in order: card number, name, balance, password, level, then custom fields. It
	     * stops at the first failure and flags the matching input. On success it shows progress,
	     * and the upload or registration callback dismisses it.
	     */
	    private void checeData() {
	    	if(isModMem){
	    		LogUtils.v("当前是修改会员");
	    	}else {
	    		LogUtils.v("当前是新增会员");
	    	}
	        cardNum = etCardNum.getText().toString().trim();
	        if (TextUtils.isEmpty(cardNum)) {
	        	// The error text matches the field's meaning: the in-card number for M1Type 1,
	        	// otherwise the membership card number.
	        	if(NaKeApplication.getInstance().getLoginInfo().getM1Type() == 1){
	        		 etCardNum.setError("请填入卡内号");
	        	}else {
	        		 etCardNum.setError("请输入会员卡号");
	        	}
	            return;
	        }
	        
	        if(NaKeApplication.getInstance().getLoginInfo().getM1Type() == 1){
	        	outCardNum = etOutCard.getText().toString().trim();
	        }
	       
	        memName = etMemName.getText().toString().trim();
	        if (TextUtils.isEmpty(memName)) {
	            etMemName.setError("请输入会员姓名");
	            return;
	        }
	        String input_money = et_input_money.getText().toString().trim();
	        LogUtils.v("  获取输入的值:  "+input_money);
	        // An empty money field keeps the earlier yue, which is the level start value or the
	        // stored balance.
	        if(!TextUtils.isEmpty(input_money)){
	    	  yue = input_money;
	        }
	        
	        String password_str = null;
	        // Passwords are read only when their rows are visible. The limit is 20 characters, and
	        // both entries must match exactly after trimming.
	        if(relMi.getVisibility() == View.VISIBLE){
	        	 String password1 = etmima.getText().toString().trim();
	        	 if(password1 == null){
	        		 password1 = "";
	        	 }else if(password1.length()>20){
	        		 etmima.setError("请输入1-20位密码");
	        		 return;
	        	 }
	        	 String password2= etsure.getText().toString().trim();
	        	 if(password2 == null){
	        		 password2 = "";
	        	 }
	        	 if(!password1.equals(password2)){
	        		 etsure.setError("两次密码输入不一致");
	        		 return;
	        	 }
	        	 password_str = password1;
	        }
	        memPassword = password_str;
	      
	        memPhone = etMemPhone.getText().toString().trim();
	        // A level is required only for a new member. Edits reuse the level resolved in
	        // initView.
	        if(!isModMem){
	        	 if (TextUtils.isEmpty(memLevel)) {
	  	            tvLevle.setError("请选择会员等级");
	  	            return;
	  	        }
			}
	        if(fileList!= null){
	        	if(fileList.size()>0){
	        		HashMap<String, String> params = new HashMap<>();
	        		for(int i=0;i<fileList.size();i++){
	        			switch (fileList.get(i).getFieldType()) {
	        			case 1:
	        				// Each row's input is found through its position in linMoreInfo,
	        				// matching the order built in addCustomFieldView. Empty text is
	        				// allowed only when IsNull is not "0".
	        				EditText et1 = (EditText ) linMoreInfo.getChildAt(i).findViewById(R.id.et_custom1);
							String stringField1 =et1.getText().toString().trim();
							if(!TextUtils.isEmpty(stringField1)){
							params.put(fileList.get(i).getId(), stringField1);
							LogUtils.d("自定义属性："+i+","+stringField1);
							}else{
								if("0".equals(fileList.get(i).getIsNull())){
									showMsg("请输入必填自定义属性");
									return;
								}
							}
	        				break;
	        			case 2:
	        				EditText et2 = (EditText) linMoreInfo.getChildAt(i).findViewById(R.id.et_custom2);
							String stringField2 =et2.getText().toString().trim();
							if(!TextUtils.isEmpty(stringField2)){
							params.put(fileList.get(i).getId(), stringField2);
							LogUtils.d("自定义属性："+i+","+stringField2);
							}else{
								if("0".equals(fileList.get(i).getIsNull())){
									showMsg("请输入必填自定义属性");
									return;
								}
							}
	        				break;
	        			case 3:
	        				TextView tv3 = (TextView) linMoreInfo.getChildAt(i).findViewById(R.id.tv_custom3);
	        				String stringField3 =(String) tv3.getText();
							// The date row counts as empty while it still shows its "请选择"
							// placeholder.
							if(!"请选择".equals(stringField3)){
							params.put(fileList.get(i).getId(), stringField3);
							LogUtils.d("自定义属性："+i+","+ stringField3);
							}else{
								if("0".equals(fileList.get(i).getIsNull())){
									showMsg("请输入必填自定义属性");
									return;
								}
							}
	        				break;
	        			case 4:
	        				 Spinner spinner = (Spinner) linMoreInfo.getChildAt(i).findViewById(R.id.spinner_4);
	        				  // A spinner always has a selection, so type 4 never fails the
	        				  // required check. The selected position indexes the re-split option
	        				  // string.
	        				  int item_id =  spinner.getSelectedItemPosition();
	        				  final String[] vauleStrs = fileList.get(i).getFieldValue().split("\\|");
	        				  params.put(fileList.get(i).getId(), vauleStrs[item_id]);
							  LogUtils.d("自定义属性："+i+","+vauleStrs[item_id]);
	        				break;

	        			default:
	        				break;
	        			}
	        			// The JSON is rebuilt after every field, so after the loop value holds all
	        			// collected entries, for example {"id1":"x","id2":"y"}.
	        			Gson gson = new Gson();
						String jsonString=gson.toJson(params); 
						value = jsonString;
						LogUtils.d("自定义属性"+value.toString());
	        		}
	        	}
	        }
	        showProgress();
	        LogUtils.v(" 头像地址: "+headUrl);
	        // An empty headUrl means no photo was picked, so registration proceeds with no photo.
	        // Otherwise the photo is uploaded first and its returned URL is sent.
	        if(TextUtils.isEmpty(headUrl)){
	        	LogUtils.v(" 没有发现头像 ");
	        	 memRegister("");
	        }else{
	        	uploadFile();
	        }
	    }
	    
	    //上传图片流
	    private void uploadFile() {
	    	SmartClient client = new SmartClient(AddNewMemberActivity.this);
	    	HashMap<String, String> params = new HashMap<>();
	    	params.put("CompID", NaKeApplication.getInstance().getLoginInfo().getCompID());
	    	// The local file path chosen in onActivityResult is uploaded under the company ID.
	    	// memRegister is called only with the returned source URL.
	    	client.upload(HttpUrlConstant.uploadHeader(), new File(headUrl), params, new SmartCallback<UploadFileResult>() {

				@Override
				public void onSuccess(int id, UploadFileResult object) {
					if(object != null && object.isSuccess()){
						memRegister(object.getSourceUrl());
					}else{
						dismissProgress();
						ToastUtil.show(" 头像上传失败！");
					}
				}

				@Override
				public void onFailure(int id, String msg) {
					dismissProgress();
					showMsg(msg);
				}
			}, UploadFileResult.class);
		}

		/**
		 * Assembles the register or edit request from the fields set by checeData and the pickers.
		 */
		private void memRegister(String photoUrl) {

	        HashMap<String, String> param = new HashMap<>();
	        param.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
	        param.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
	        param.put("CardID", DESEncryption.encrypt(cardNum));
	        param.put("Mobile", DESEncryption.encrypt(memPhone));
	        param.put("Name", DESEncryption.encrypt(memName));
	        param.put("LevelID", DESEncryption.encrypt(memLevel));
	       
	        // Optional values are added only when present. Sex and the birthday parts are always
	        // sent, as encrypted empty strings when unset.
	        if(!TextUtils.isEmpty(yue)){
	        	param.put("Money", DESEncryption.encrypt(yue));
	        }
	        if(!StringUtils.isEmpty(outCardNum)){
	        	param.put("OutCardID", DESEncryption.encrypt(outCardNum));
	        }
	        if (!TextUtils.isEmpty(memSex)) {
	            param.put("Sex", DESEncryption.encrypt(memSex));
	        }else{
	        	   param.put("Sex", DESEncryption.encrypt(""));
	        }
	        if (!TextUtils.isEmpty(memBirthdayYear)) {
	            param.put("Year", DESEncryption.encrypt(memBirthdayYear));
	            param.put("Month", DESEncryption.encrypt(memBirthdayMonth));
	            param.put("Day", DESEncryption.encrypt(memBirthdayDay));
	        }else{
	        	   param.put("Year", DESEncryption.encrypt(""));
	        	   param.put("Month", DESEncryption.encrypt(""));
	        	   param.put("Day", DESEncryption.encrypt(""));	
	        }
	        LogUtils.d("memBirthdayYear:"+memBirthdayYear+",memBirthdayMonth:"+memBirthdayMonth);
	        if(!TextUtils.isEmpty(referCardId)){
	        	param.put("ReferCardID", DESEncryption.encrypt(referCardId));
	        }
	        if(!TextUtils.isEmpty(value)){
	        	param.put("customField", DESEncryption.encrypt(value));
	        }
	        if(!TextUtils.isEmpty(photoUrl)){
	        	param.put("photo", DESEncryption.encrypt(photoUrl));
	        }
	        if(memPassword != null){
	        	param.put("PassWord", DESEncryption.encrypt(memPassword));
	        }
	        // The same parameter set goes to the edit action or the register action, depending on
	        // whether an existing member was passed in.
	        if (memberMessage != null) {
	            param.put("do", DESEncryption.encrypt(HttpUrlConstant.MemberEdit));
	        } else {
	            param.put("do", DESEncryption.encrypt(HttpUrlConstant.MemberReg()));
	        }
	        new SmartClient(this).post(HttpUrlConstant.Interface(), param, new SmartCallback<Result>() {
	            @Override
	            public void onSuccess(int id, Result object) {
	                if (memberMessage != null) {
	                    dismissProgress();
	                    showMsg("修改成功");
	                    // RESULT_OK tells the caller that the member was changed. A new
	                    // registration finishes without setting a result.
	                    setResult(Activity.RESULT_OK);
	                    finish();
	                } else {
	                    dismissProgress();
	                    showMsg("添加成功");
	                    finish();
	                }
	            }

	            @Override
	            public void onFailure(int id, String msg) {
	                dismissProgress();
	                showMsg(msg);
	            }
	        }, Result.class);

	    }
	    
	    private void chooseLevel() {

	        // The names are copied in list order, so the popup's position also indexes
	        // memLevelList.
	        memLevels = new String[memLevelList.size()];
	        for (int i = 0; i < memLevelList.size(); i++) {
	            memLevels[i] = memLevelList.get(i).getLevelName();
	        }

	        levelPopWindow = new SelectPopupWindow(this, new AdapterView.OnItemClickListener() {
	            @Override
	            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	            	LogUtils.v("会员等级切换 ");
	            MemLevelInfo memLevelInfo = memLevelList.get(position);
	  	          memLevel = memLevelInfo.getID();
	  	          LogUtils.v("  levelname:"+memLevels[position]);
	  	          tvLevle.setText(memLevels[position]);
	  	          // yue takes the level's start value even when the money field is set to "0"
	  	          // below. checeData then replaces yue with that "0" because the field is not
	  	          // empty.
	  	          yue = memLevelInfo.getStartValue();
	  	        // Only stored-value levels allow the money field to be edited. Other levels force
	  	        // the balance to "0" and lock the field.
	  	        IsValueCard = (memLevelInfo.getIsValueCard()==1?true:false);
	  	        if(IsValueCard){
	  	            et_input_money.setEnabled(true);
	  	            if(isModMem == false){//不是修改会员才有的余额
		  	          et_input_money.setText(String.valueOf(yue));
	  	            }else{
	  	            	LogUtils.v("修改会员不能改余额 ");
	  	            }
	  	        }else{
	  	        	et_input_money.setText("0");
	  	        	et_input_money.setEnabled(false);
	  	        }
	                levelPopWindow.dismiss();
	            }
	        }, memLevels);

	        levelPopWindow.showAtLocation(findViewById(com.fn.sdk.R.id.root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	    }
	    private boolean IsValueCard = false;
	    private void chooseBirthday() {
	        // The picker opens on today's date.
	        final Calendar calendar = Calendar.getInstance();
	        int year = calendar.get(Calendar.YEAR);
	        int monthOfYear = calendar.get(Calendar.MONTH);
	        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

	        CustomDatePickerDialog cdd = CustomDatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
	            @Override
	            public void onDateSet(DatePickerDialog view, int selectedYear, int monthOfYear, int dayOfMonth) {
	                String date = CommonUtils.getDate(selectedYear, monthOfYear, dayOfMonth);
	                long changeDateToLong = CommonUtils.getBirthTimestamp(date);
	                // A birthday later than now is rejected and leaves the earlier selection
	                // unchanged.
	                if(changeDateToLong > System.currentTimeMillis()){
	                	showMsg("生日不能选择未来日期");
	                	return;
	                }else{
	                	 memBirthdayYear = selectedYear + "";
	                	 // The picker's month is zero-based, so it is shifted. For example,
	                	 // picking March gives monthOfYear 2, which is stored as "3".
	                	 memBirthdayMonth = (monthOfYear + 1) + "";
	                	 memBirthdayDay = dayOfMonth + "";
	                	 tvBirthday.setText(date);
	                }
	            }
	        }, year, monthOfYear, dayOfMonth, true);
	        cdd.setVibrate(true);
	        // Only years from 1920 to 2028 can be chosen in the picker.
	        cdd.setYearRange(1920, 2028);
	        cdd.show(getSupportFragmentManager(), null);
	    }
	    
	    /**
	     * Unlike chooseBirthday, future dates are allowed here, and the result is stored only in
	     * the row's TextView, where checeData reads it.
	     */
	    private void selectDate(final TextView tv_date){
	    	 final Calendar calendar = Calendar.getInstance();
		        int year = calendar.get(Calendar.YEAR);
		        int monthOfYear = calendar.get(Calendar.MONTH);
		        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

		        CustomDatePickerDialog cdd = CustomDatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
		            @Override
		            public void onDateSet(DatePickerDialog view, int selectedYear, int monthOfYear, int dayOfMonth) {
		                
		                String date = CommonUtils.getDate(selectedYear, monthOfYear, dayOfMonth);
		               
		                tv_date.setText(date);
		            }
		        }, year, monthOfYear, dayOfMonth, true);
		        cdd.setVibrate(true);
		        cdd.setYearRange(1920, 2028);
		        cdd.show(getSupportFragmentManager(), null);
	    }

	    private void chooseSex() {
	        sex = UIUtils.getStringArray(R.array.choose_sex);
	        popupWindow = new SelectPopupWindow(this, new AdapterView.OnItemClickListener() {
	            @Override
	            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	                // The index is stored, not the label; memRegister sends it as Sex.
	                memSex = position + "";
	                tvSex.setText(sex[position]);
	                popupWindow.dismiss();
	            }
	        }, sex);
	        popupWindow.showAtLocation(findViewById(com.fn.sdk.R.id.root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	    }

	    @Override
	    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	        super.onActivityResult(requestCode, resultCode, data);
	        LogUtils.d("   "+requestCode+"  "+resultCode);
	        // Only successful results are handled. A cancelled picker, crop or scan leaves the
	        // form unchanged.
	        if (resultCode == Activity.RESULT_OK) {
	            if (requestCode == REQUEST_CODE) {
	                if (data != null) {
	                    String picturePath = data.getStringExtra("image_Path");
	                    LogUtils.v(" picturePath: " + picturePath);
	                    // Keeping the path marks that a photo was chosen, and checeData then
	                    // uploads this file before registering.
	                    headUrl = picturePath;
	                    Bitmap bit = BitmapFactory.decodeFile(picturePath);
	                    savaBitmap(bit);
	                }
	            } else if (requestCode == PHOTO_REQUEST_CUT) {
	                // 从剪切图片返回的数据
	                try {
	                    // Reads the image that the crop activity wrote to uritempFile. If the file
	                    // is missing, the error is logged and the header is left as it was.
	                    Bitmap bit = BitmapFactory.decodeStream(getContentResolver().openInputStream(uritempFile));
	                    savaBitmap(bit);
	                } catch (FileNotFoundException e) {
	                    e.printStackTrace();
	                }
	            }else if(requestCode == 201){
	            	// The scanner's "result" text replaces the card number, and the cursor is
	            	// placed after it.
	            	String stringExtra = data.getStringExtra("result");
					LogUtils.d("扫描结果：" + stringExtra);
					etCardNum.setText(stringExtra);
					etCardNum.setSelection(etCardNum.length());
	            }else if(requestCode == 202){
	            	String stringExtra = data.getStringExtra("result");
					LogUtils.d("扫描结果：" + stringExtra);
					etOutCard.setText(stringExtra);
					etOutCard.setSelection(etOutCard.length());
	            }else {
				LogUtils.e(" 未处理 ");
			}
	        }
	    }

	    /**
	     * Stays empty until a picture is chosen. An empty value makes checeData skip the upload.
	     */
	    String headUrl = "";

	    /**
	     * Only displays the bitmap. The upload uses headUrl, not this bitmap.
	     */
	    public void savaBitmap(Bitmap result) {
	        LogUtils.v(" 头像地址: "+headUrl);
	        ivHeader.setImageBitmap(result);
	    }


	    /**
	     * Asks the system crop activity for a 1:1 crop scaled to 200 by 200 and saved as JPEG to
	     * small.jpg in the icon directory. The result returns under PHOTO_REQUEST_CUT.
	     */
	    public void startPhotoZoom(Uri uri) {
	        Intent intent = new Intent("com.android.camera.action.CROP");
	        // From API 24 on, the crop activity needs explicit read and write grants on the URI.
	        if (Build.VERSION.SDK_INT >= 24) {
	            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
	            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
	        }
	        intent.setDataAndType(uri, "image/*");
	        intent.putExtra("crop", "true");
	        intent.putExtra("aspectX", 1);
	        intent.putExtra("aspectY", 1);
	        intent.putExtra("outputX", 200);
	        intent.putExtra("outputY", 200);
	        uritempFile = Uri.parse("file://" + FileUtils.getIconDir() + "small.jpg");
	        intent.putExtra("output", uritempFile);
	        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
	        startActivityForResult(intent, PHOTO_REQUEST_CUT);
	    }


		@Override
		protected void onDestroy() {
			super.onDestroy();
			// The listener is cleared before the reader stops so that no callback reaches this
			// finished activity's views.
			swipeCardFactory.setOnCallBackListener(null);
			swipeCardFactory.stopCheck();
		}
	}
