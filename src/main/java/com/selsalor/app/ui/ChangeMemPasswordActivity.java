/*
 * Lets an operator change a member's password. The member id arrives as the "memId" intent extra,
 * and a radio group chooses whether the old password must be checked. The button validates the
 * three fields and then posts an update request. position carries the radio choice from the
 * listener into both the validation and the request's IsPass flag. On success the screen shows a
 * message and closes; on failure it shows the server message and stays open.
 */
package com.selsalor.app.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selsalor.app.common.constant.HttpUrlConstant;
import com.selsalor.app.common.encrypt.DESEncryption;
import com.selsalor.app.http.SmartCallback;
import com.selsalor.app.http.SmartClient;
import com.selsalor.app.http.reponse.Result;
import com.selsalor.app.manager.BaseActivity;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.shell.R;

import java.util.HashMap;

public class ChangeMemPasswordActivity extends BaseActivity {

	@BindView(R.id.et_old_password)EditText etOldPassword;
	@BindView(R.id.et_new_password)EditText etNewPassword;
	@BindView(R.id.et_check_password)EditText etCheckPassword;
	@BindView(com.fn.sdk.R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.radio_group)
	RadioGroup radioGroup;
	@BindView(R.id.rel_old_password)
	RelativeLayout relOldPassword;

	String memId;
	/**
	 * 1 means the old password is required and its row is shown; 0 means it is skipped and the row
	 * is hidden. It starts at 1, so the old password is required until rb_uncheck is picked.
	 */
	int position = 1;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_memeber_password);
		ButterKnife.bind(this);
		initView();
	}

	void initView() {
		tvTitle.setText("修改密码");
		// Read once here and used later as the CardIDorMobile value.
		memId = getIntent().getStringExtra("memId");
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Hiding the row with GONE also removes its space; position is what actually skips
				// the old-password check.
				if (checkedId == R.id.rb_check) {
					position = 1;
					relOldPassword.setVisibility(View.VISIBLE);
				} else if (checkedId == R.id.rb_uncheck) {
					position = 0;
					relOldPassword.setVisibility(View.GONE);
				}
			}
		});
	}

	@OnClick( R.id.btn_change_ps)
	void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_change_ps:
				changePassword();
				break;
		}
	}

	private void changePassword() {
		String oldpsd = "";
		// When position is 0 the old-password field is not read, so any text left in it is
		// ignored.
		if (position == 1) {
			oldpsd = etOldPassword.getText().toString().trim();
			// Input is trimmed first, so a value of only spaces counts as empty. The checks stop
			// at the first failure and mark only that field with an error.
			if (TextUtils.isEmpty(oldpsd)) {
				etOldPassword.setError("请输入原密码");
				return;
			}
		}
		String newpsd = etNewPassword.getText().toString().trim();
		if (TextUtils.isEmpty(newpsd)) {
			etNewPassword.setError("请输入新密码");
			return;
		}
		String checkpsd = etCheckPassword.getText().toString().trim();
		if (TextUtils.isEmpty(checkpsd)) {
			etCheckPassword.setError("请再次输入新密码");
			return;
		}
		// Compared after trimming, so "abc " and "abc" count as equal.
		if (!newpsd.equals(checkpsd)) {
			etCheckPassword.setError("两次密码不一致");
			return;
		}


		changePassword(oldpsd, newpsd);
	}

	private void changePassword(String oldPassword, String newPassword) {
		// Both callbacks dismiss this progress indicator, so each way out of the request clears
		// it.
		showProgress();
		HashMap<String, String> params = new HashMap<>();
		// CompCode is sent as is, while every other value, including the action name in "do", goes
		// through DESEncryption.
		params.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
		params.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
		params.put("CardIDorMobile", DESEncryption.encrypt(memId));
		params.put("PassWord", DESEncryption.encrypt(oldPassword));
		params.put("NewPassword", DESEncryption.encrypt(newPassword));
		// position + "" turns the flag into "1" or "0" before it is encrypted.
		params.put("IsPass", DESEncryption.encrypt(position+ ""));
		params.put("do", DESEncryption.encrypt(HttpUrlConstant.UpdatePassword));
		SmartClient client = new SmartClient(this);
		client.post(HttpUrlConstant.Interface(), params, new SmartCallback<Result>() {
			@Override
			public void onSuccess(int code, Result result) {
				dismissProgress();
				showMsg("操作成功");
				// No result is set here, so a caller that started this screen for a result
				// receives RESULT_CANCELED.
				finish();
			}

			@Override
			public void onFailure(int code, String msg) {
				dismissProgress();
				showMsg(msg);
			}
		}, Result.class);
	}
}
