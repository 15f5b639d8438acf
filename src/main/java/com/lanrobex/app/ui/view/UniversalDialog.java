/*
 * A dialog with one required input row and an optional remark field, labelled and hinted with text
 * the caller supplies. The caller sets the label, hint and confirm listener before the dialog is
 * first shown, because onCreate copies those strings into the views only once. On confirm, both
 * inputs are trimmed. When the first input is non-empty, both values go to the listener; when it
 * is empty, the hint text is shown as a toast instead. Cancel only dismisses.
 */
package com.lanrobex.app.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.roundview.RoundTextView;
import com.selsalor.modulebase.callback.onYesOnclickListener;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;

public class UniversalDialog extends Dialog {
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.et_type_value)
    EditText etTypeValue;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.rtv_cancle)
    RoundTextView rtvCancle;
    @BindView(R.id.rtv_confirm)
    RoundTextView rtvConfirm;

    @BindView(com.fn.sdk.R.id.tv_title)
   TextView tvTitle;
    private String oneRowText="";

   private String oneRowInputText="";


    /**
     * A null or empty argument keeps the earlier value. This must be called before onCreate, since
     * initData reads these fields only there.
     */
    public void setOneRowShow(String oneRow,String oneRowInputText) {
        if (!TextUtils.isEmpty(oneRow)){
            this.oneRowText =oneRow;
        }
        if (!TextUtils.isEmpty(oneRowInputText)) {
            this.oneRowInputText =oneRowInputText;
        }

    }

    /**
     * If this stays null, tapping confirm does nothing at all, not even the empty-input check.
     */
    private onYesOnclickListener yesOnclickListener;

    public void setYesOnclickListener(onYesOnclickListener yesOnclickListener) {
        this.yesOnclickListener = yesOnclickListener;
    }

    public UniversalDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, which looks up the annotated views in
        // it. initData and initEvent depend on those bound fields.
        setContentView(R.layout.universal_dialog_layout);
        ButterKnife.bind(this);
        LogUtils.i("  ===========> ");
        // A tap outside the dialog does not close it, so the buttons are the intended way out.
        this.setCanceledOnTouchOutside(false);
        initView();
        initData();
        initEvent();
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtils.i("  ===========> ");

    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    private void initData() {
        tvTypeName.setText(oneRowText);
        etTypeValue.setHint(oneRowInputText);
    }

    private void initEvent() {
        rtvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        rtvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (yesOnclickListener != null) {
                    // This local shadows the field of the same name and holds the typed value, not
                    // the label.
                    String oneRowText = etTypeValue.getText().toString().trim();
                    String remarkText = etRemark.getText().toString().trim();
                    // Input of only spaces, such as "   ", trims to empty, so the hint is toasted
                    // and the listener is skipped. The confirm button never dismisses the dialog
                    // itself.
                    if(TextUtils.isEmpty(oneRowText)){
                        ToastUtil.show(oneRowInputText);
                        return;
                    }
                    yesOnclickListener.onYesOnclick(oneRowText,remarkText);
                }
            }
        });

    }

    private void initView() {

    }

}
