/*
 * Creates a new SMS template or edits an existing one. If the launching intent carries a
 * SmsTemplateBean under "modify", the title and both fields are prefilled and the save reuses its
 * id; otherwise an empty id is sent. The save button checks that both fields are non-empty, posts
 * them to "SaveSMSMsgTemplate" while a loading indicator is shown, and closes the screen on
 * success.
 */
package com.lanrobex.app.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.fn.sdk.R;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.data.bean.SmsTemplateBean;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.CommResponse;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class AddSmsTemplateActivity extends BaseActivity {

    @BindView(com.selsalor.shell.R.id.tv_lable_temp_name)
    TextView tvLableTempName;
    @BindView(com.selsalor.shell.R.id.et_template_name)
    EditText etTemplateName;
    @BindView(com.selsalor.shell.R.id.rl_template_name)
    RelativeLayout rlTemplateName;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(com.selsalor.shell.R.id.rtv_classify_manage)
    RoundTextView rtvClassifyManage;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Null means create mode and non-null means edit mode; it is set once in onCreate.
     */
    private SmsTemplateBean smsTemplate = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.selsalor.shell.R.layout.activity_add_sms_template);
        ButterKnife.bind(this);
        // Must be read before iniview, which chooses the title and prefill from it.
        smsTemplate = getIntent().getParcelableExtra("modify");

        iniview();

    }

    private void iniview() {
        View view = initToolbar(toolbar);
        TextView mTitle = view.findViewById(R.id.title);
        if (smsTemplate != null) {
            LogUtils.v(" 修改短信模板 ");
            mTitle.setText("修改短信模板");
            etTemplateName.setText(smsTemplate.getTempName());
            etContent.setText(smsTemplate.getTempContent());
        } else {
            mTitle.setText("短信模板");
        }
    }


    @OnClick(com.selsalor.shell.R.id.rtv_classify_manage)
    public void onViewClicked() {
        // Values are trimmed, so input made only of spaces counts as empty and is rejected.
        String temldateName = etTemplateName.getText().toString().trim();
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(temldateName)) {
            ToastUtil.show("请输入模板名称");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show("请输入模板内容");
            return;
        }
        // Example: editing a template with id "7" sends Id "7", while a new template sends Id "".
        saveSMSMsgTemplate(smsTemplate == null ? "" : smsTemplate.getId(), temldateName, content);
    }

    private void saveSMSMsgTemplate(String id, String name, String content) {
        // Each callback calls hideLoading, so the indicator clears on both success and failure.
        showLoading();
        Map<String, String> param = new HashMap<String, String>();
        // A null or empty id is sent as "".
        if (!TextUtils.isEmpty(id)) {
            param.put("Id", id);
        } else {
            param.put("Id", "");
        }
        param.put("TempName", name);
        param.put("TempContent", content);
        NetClient.postJsonAsyn("SaveSMSMsgTemplate", param, new NetClient.ResultCallback<BaseResult<CommResponse<String>, String, String>>() {


            @Override
            public void onSuccess(int code, BaseResult<CommResponse<String>, String, String> result) {
                hideLoading();
                LogUtils.d("  成功了 ");
                // Shows the server's message, then closes the screen.
                ToastUtil.show(result.getMsg());
                closeActivity();

            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure the screen stays open with its input, so the save can be retried.
                hideLoading();
                ToastUtil.show(msg);
            }


        });
    }
}
