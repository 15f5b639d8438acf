/*
 * Feedback screen that collects a message type, the message text and an optional contact name and
 * phone, and posts them to the server. onCreate binds the views with ButterKnife; iniview then
 * sets the toolbar title, the default type and a right-hand toolbar link to LogUpActivity. Tapping
 * the type row opens a single-choice dialog whose pick updates the shown text and selectIndoex.
 * Tapping submit checks the message and calls saveUserFeedBackData, which resets the form through
 * clearData on success. selectIndoex is the state that the dialog, the request and the reset
 * share.
 */
package com.lanrobex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.flyco.roundview.RoundTextView;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;

import java.util.HashMap;
import java.util.Map;

public class FeedbackActivity extends BaseActivity {


    /**
     * Dialog items in order. The chosen position plus one is sent as MessageType, so reordering or
     * inserting items changes the codes that are sent.
     */
    private String[] array = {"其他使用问题", "功能优化改良", "Bug反馈", "数据初始化"};

    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_opinions_types)
    TextView tvOpinionsTypes;
    @BindView(R.id.use_img)
    ImageView useImg;
    @BindView(R.id.rl_select_opinion)
    RelativeLayout rlSelectOpinion;
    @BindView(R.id.et_input_content)
    EditText etInputContent;
    @BindView(R.id.et_contac_name)
    EditText etContacName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.rtv_submission)
    RoundTextView rtvSubmission;
    @BindView(R.id.tv_show_type)
    TextView tvShowType;

    /**
     * 1-based type code; the value 1 matches array[0], the text that iniview and clearData show by
     * default.
     */
    private int selectIndoex = 1;

    /**
     * Null until the first tap on the type row; after that the same dialog is reused.
     */
    private MaterialDialog typeDialog = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Binding must follow setContentView because it looks the ids up in the inflated layout,
        // and iniview relies on the bound fields.
        ButterKnife.bind(this);
        iniview();
    }

    private void iniview() {

        // The view returned by initToolbar is the root for the title lookup and the right-side
        // lookups below.
        View view = initToolbar(toolbar);
        TextView title = view.findViewById(com.fn.sdk.R.id.title);
        title.setText("意见反馈");

        LinearLayout ll_right_lay = view.findViewById(R.id.ll_right_lay);
        TextView tvRightTitle = view.findViewById(R.id.tv_righttitle);
        ll_right_lay.setVisibility(View.VISIBLE);
        tvRightTitle.setText("日志上传");

        tvShowType.setText("其他使用问题");
        selectIndoex = 1;

        // Only the text view gets the listener, so a tap elsewhere in ll_right_lay does nothing.
        tvRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Jump2LogUpActivity();
            }
        });
    }

    private void selectActivityTime() {
        if (typeDialog == null) {
            typeDialog = new MaterialDialog.Builder(this)
                    .title("请选意见类型")
                    .positiveText("确认")
                    .items(array)
                    .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                            LogUtils.v("   "+position+"   "+text);
                            if (text != null) {
                                changeTimeShow(text.toString(), position + 1);
                            }
                            return true;
                        }
                    })
                    .build();
        }
        typeDialog.show();
    }

    private void changeTimeShow(String content, int index) {
        selectIndoex = index;
        tvShowType.setText(content);
    }


    /**
     * showLoading is paired with hideLoading in both callbacks, so the loading state ends on
     * either success or failure. An empty name or phone is sent as an empty string.
     */
    private void saveUserFeedBackData(String message, String name, String phone) {
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("MessageType", Integer.toString(selectIndoex));
        params.put("Name", name);
        params.put("Phone", phone);
        params.put("Message", message);
        NetClient.postJsonAsyn("SaveUserFeedBackData", params, new NetClient.ResultCallback<BaseResult<String, String, String>>() {
            @Override
            public void onSuccess(int statusCode, BaseResult<String, String, String> response) {
                LogUtils.d("  成功了 ");
                hideLoading();
                ToastUtil.show("提交成功");
                clearData();
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                // On failure the form is left as typed, so the user can submit again.
                hideLoading();
                ToastUtil.show(errorMsg);
            }
        });
    }

    @OnClick({R.id.rl_select_opinion, R.id.rtv_submission})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_select_opinion:
                selectActivityTime();
                break;
            case R.id.rtv_submission:
                // Only the message is required. It is trimmed first, so input made only of spaces
                // counts as empty and is refused.
                String message = etInputContent.getText().toString().trim();
                String name = etContacName.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(message)) {
                    ToastUtil.show("请输入意见内容");
                    return;
                }
                saveUserFeedBackData(message, name, phone);
                break;
        }
    }

    /**
     * Restores the same defaults that iniview sets, keeping the shown type text and selectIndoex
     * in step for the next submission.
     */
    private void clearData(){
        tvShowType.setText("其他使用问题");
        selectIndoex = 1;
        etInputContent.setText("");
        etContacName.setText("");
        etPhone.setText("");
    }

    private void Jump2LogUpActivity() {
        Intent intent = new Intent(this, LogUpActivity.class);
        startActivity(intent);
    }
}
