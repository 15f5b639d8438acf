/*
 * Changes the logged-in operator's own password. The button handler checks the old, new and
 * confirmation fields in order, then posts an encrypted update request with the OperatorEditPwd
 * action. Success shows a message, sets RESULT_OK for the caller and closes the screen. Failure
 * shows the server's message and leaves the form open for another try.
 */
package com.selsalor.app.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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

public class ChangePasswordActivity extends BaseActivity {

	@BindView(R.id.et_old_password)EditText etOldPassword;
	@BindView(R.id.et_new_password)EditText etNewPassword;
	@BindView(R.id.et_check_password)EditText etCheckPassword;
	@BindView(com.fn.sdk.R.id.tv_title)
	TextView tvTitle;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_password);
		ButterKnife.bind(this);
		initView();
	}

	void initView() {
		tvTitle.setText("修改密码");
	}

	@OnClick( R.id.btn_change_ps)
	void onClick(View v) {
		// The switch has a single case because only btn_change_ps is bound to this handler.
		switch (v.getId()) {
			case R.id.btn_change_ps:
				changePassword();
				break;
		}
	}

	private void changePassword() {
		// Unlike the member screen, this screen always requires the old password.
		String oldpsd = etOldPassword.getText().toString().trim();
		// If the trimmed input is empty, the flow stops with an error on this field, and later
		// fields are not checked until it is filled.
		if (TextUtils.isEmpty(oldpsd)) {
			etOldPassword.setError("请输入原密码");
			return;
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
		// Reached only when both new-password fields are non-empty; on a mismatch the error goes
		// on the confirmation field.
		if (!newpsd.equals(checkpsd)) {
			etCheckPassword.setError("两次密码不一致");
			return;
		}

		changePassword(oldpsd, newpsd);
	}

	private void changePassword(String oldPassword, String newPassword) {
		// Each callback dismisses this progress indicator.
		showProgress();
		HashMap<String, String> params = new HashMap<>();
		params.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
		params.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
		// The key names differ from the member screen: OldPwd and Password here, versus PassWord
		// and NewPassword there.
		params.put("OldPwd", DESEncryption.encrypt(oldPassword));
		params.put("Password", DESEncryption.encrypt(newPassword));
		params.put("do", DESEncryption.encrypt(HttpUrlConstant.OperatorEditPwd));
		SmartClient client = new SmartClient(this);
		client.post(HttpUrlConstant.Interface(), params, new SmartCallback<Result>() {
			@Override
			public void onSuccess(int code, Result result) {
				dismissProgress();
				showMsg("操作成功");
				// RESULT_OK tells a caller that started this screen for a result that the change
				// went through.
				setResult(RESULT_OK);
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
