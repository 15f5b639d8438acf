/*
 * Shows one member's count card, received as the "item" extra, and lets the user extend its expiry
 * date. The card's pass date decides the mode. It is a number read as yyyyMMdd, and 0 means no
 * expiry. With 0 the screen only labels the card as permanent and submitting does nothing.
 * Otherwise the text watcher and the unit picker both lead into setNewPassDate, which clamps the
 * typed amount and adds it to the later of the old pass date and now. It stores the result in
 * currentPassDate. Submitting opens a confirmation dialog that posts that stored value to
 * DelayMemberCountCard and closes the screen with RESULT_OK on success.
 */
package com.lanrobex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.ShowGoodsBean;
import com.lanrobex.app.ui.widget.CommonDialog;
import com.selsalor.modulebase.utils.CommonUtils;
import com.selsalor.modulebase.utils.DateUtils;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CountingCardDetailsAct extends BaseActivity {


    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(com.fn.sdk.R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_sycount)
    TextView tv_sycount;
    @BindView(com.fn.sdk.R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.et_input)
    EditText et_input;
    @BindView(R.id.tv_unit)
    TextView tv_unit;
    @BindView(R.id.tv_time_new)
    TextView tv_time_new;
    @BindView(R.id.ll_unit)
    LinearLayout ll_unit;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.ll_yq)
    LinearLayout ll_yq;

    /**
     * Amount last parsed from the input field by setNewPassDate; 0 when the field is empty.
     */
    private int range;
    /**
     * Card being shown; iniview fills none of the card fields when it is null.
     */
    private ShowGoodsBean showGoodsBean;
    /**
     * Pass date to submit; empty until setNewPassDate computes one, and "0" when the permanent
     * unit is chosen.
     */
    private String currentPassDate="";

    private CommonDialog commonDialog;

    private MyTextWatcher myTextWatcher;
    /**
     * True only while a unit chosen in the dialog is being applied, so setNewPassDate refills an
     * empty field with 1 then, but leaves it empty while the user is typing.
     */
    private boolean isDialogSelect;

    /**
     * Reads the card's numeric pass date as yyyyMMdd text in setNewPassDate.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_countcard_details);
        ButterKnife.bind(this);
        // getParcelableExtra returns null when the extra is absent; iniview checks for that.
        showGoodsBean = getIntent().getParcelableExtra("item");

        myTextWatcher = new MyTextWatcher();

        // Runs after binding and after the watcher exists, because iniview attaches the watcher
        // and sets text that fires it.
        iniview();


    }

    private void iniview() {
        View toolbarView = initToolbar(toolbar);
        TextView title = (TextView) toolbarView.findViewById(com.fn.sdk.R.id.title);
        title.setText("次卡详情");

        if(showGoodsBean!=null)
        {
            tv_code.setText(showGoodsBean.getGoodsCode());
            tv_name.setText(showGoodsBean.getGoodsName());
            // Only an isLimit of 1 shows the total and remaining counts; any other value puts the
            // unlimited label in both. The remaining stock is cast to int, so any fraction is
            // dropped.
            if(showGoodsBean.getIsLimit()==1)
            {
                tv_count.setText(""+showGoodsBean.getTotalNum());
                tv_sycount.setText(""+(int) showGoodsBean.getStockNum());
            }
            else
            {
                tv_count.setText("不限次");
                tv_sycount.setText("不限次");
            }

            // The extension row starts hidden and is shown only for cards that have a pass date;
            // the submit listener is also cleared, so a permanent card has nothing to submit.
            ll_yq.setVisibility(View.GONE);

            //有效日期处理
            tv_submit.setOnClickListener(null);
            //长期
            if(showGoodsBean.getPassDate()==0)
            {
                tv_time.setText("永久有效");

            }
            else
            {
                // The watcher is attached before the field is set to 1, so this setText already
                // runs setNewPassDate and fills currentPassDate and the new-date label for a
                // one-unit extension.
                et_input.addTextChangedListener(myTextWatcher);
                et_input.setText("1");

                tv_time.setText(DateUtils.getYQDate(showGoodsBean.getPassDate()));
                ll_yq.setVisibility(View.VISIBLE);
                // Submitting only opens the confirmation dialog; the request is sent from its
                // confirm button.
                tv_submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getCommonDialog();
                    }
                });
            }
        }

        // Preselects the current unit: the month, day and permanent labels map to indices 1, 2 and
        // 3, and year or any other text maps to 0. The array order must match these indices.
        ll_unit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐藏软键盘
                hintKeyBoard();

                String[] array3 = {"年", "月", "天","永久"};
                int which = 0;
                if (tv_unit.getText().toString().equals("月")) {
                    which = 1;
                }
                if (tv_unit.getText().toString().equals("天")) {
                    which = 2;
                }
                if (tv_unit.getText().toString().equals("永久")) {
                    which = 3;
                }
                new MaterialDialog.Builder(CountingCardDetailsAct.this)
                        .title("请选择有效方式")
                        .positiveText("确认")
                        .items(array3)
                        .itemsCallbackSingleChoice(which, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                // The label is set first because setNewPassDate reads the unit
                                // from tv_unit; isDialogSelect is true only for this call.
                                // Returning true accepts the choice.
                                tv_unit.setText(text.toString());
                                isDialogSelect = true;
                                setNewPassDate();
                                isDialogSelect = false;
                                return true;
                            }
                        })
                        .show();
        }
        });
    }

    private void setNewPassDate() {
        try {
            // The pass date is turned into text and parsed as yyyyMMdd; a value that does not
            // parse throws, and the catch below abandons the whole update.
            Date firstDate = simpleDateFormat.parse(showGoodsBean.getPassDate() + "");
            Date currentDate = new Date();

            long firstMills = firstDate.getTime();
            long currentMills = currentDate.getTime();

            Date newDate =null;
            // The extension starts from the later of the old expiry and now, so an expired card is
            // extended from the current time rather than from its past date.
            if(firstMills<=currentMills)
            {
                newDate = currentDate;
            }
            else {
                newDate = firstDate;
            }

            // Unknown labels fall back to 1, so the clamping below treats them like years. The
            // date chain further down needs an exact label, though, and leaves currentPassDate
            // unchanged for them.
            int currentRadioBtn = 1;
            if (tv_unit.getText().equals("年")) {
                currentRadioBtn = 1;
            } else if (tv_unit.getText().equals("月")) {
                currentRadioBtn = 2;
            } else if (tv_unit.getText().equals("天")) {
                currentRadioBtn = 3;
            } else if (tv_unit.getText().equals("永久")) {
                currentRadioBtn = 4;
            }

            String input=et_input.getText().toString();

            //年 月  天
            if (currentRadioBtn == 1 || currentRadioBtn == 2 || currentRadioBtn == 3) {
                // Clamps the typed number: 0 or below becomes 1, days are capped at 9999, and
                // years or months at 100, so 150 months becomes 100. Each setText fires the
                // watcher, which runs this method again on the corrected text before this call
                // continues.
                if (TextUtils.isEmpty(input)) {
                    if (isDialogSelect)
                        et_input.setText("1");
                } else {
                    if (Integer.parseInt(input) < 1)
                        et_input.setText("1");

                    if (currentRadioBtn == 3)
                    {
                        if (Integer.parseInt(input) > 9999)
                            et_input.setText("9999");
                    }
                    else {
                        if (Integer.parseInt(input) > 100)
                            et_input.setText("100");
                    }
                }
            }
            //长期
            if (currentRadioBtn == 4) {
                // The permanent unit takes no amount, so any typed text is cleared.
                if (!TextUtils.isEmpty(input))
                    et_input.setText("");
            }

            // Reads the field again rather than input, because the clamping may have replaced it.
            // For example, typed "0" becomes "1", so range is 1; an empty field gives 0.
            if(TextUtils.isEmpty(et_input.getText().toString()))
                range=0;
            else
                range = Integer.parseInt(et_input.getText().toString());


            // Passes the base date and the amount in the year, month or day position to
            // CommonUtils.getSpecificDate; the permanent unit stores "0", the same marker the card
            // uses for no expiry.
            if (tv_unit.getText().equals("年")) {
                currentPassDate = CommonUtils.getSpecificDate(newDate, range, 0, 0);
            } else if (tv_unit.getText().equals("月")) {
                currentPassDate = CommonUtils.getSpecificDate(newDate, 0, range, 0);
            } else if (tv_unit.getText().equals("天")) {
                currentPassDate = CommonUtils.getSpecificDate(newDate, 0, 0, range);
            } else if (tv_unit.getText().equals("永久")) {
                currentPassDate = "0";
            }

            // The label shows the permanent text for "0" and the formatted date otherwise; it is
            // left as it was while currentPassDate is still empty.
            if(!TextUtils.isEmpty(currentPassDate)){
                if(currentPassDate.equals("0")){
                    tv_time_new.setText("永久有效");
                }
                else {
                    tv_time_new.setText(DateUtils.getYQDate(currentPassDate));
                }
            }

            // Places the cursor at the length of the text read at the start of this call.
            if(!TextUtils.isEmpty(input))
                et_input.setSelection(input.length());

        } catch (Exception e) {
            // Any exception, including a non-numeric amount, is only printed; whatever was set
            // before the failure stays as it is.
            e.printStackTrace();
        }
    }

    /**
     * Builds a new confirmation dialog on each submit tap.
     */
    private void getCommonDialog() {
        commonDialog= new CommonDialog(CountingCardDetailsAct.this,"确认延期吗？");
        commonDialog.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty amount blocks submission unless the unit is permanent; the return skips
                // dismiss, so the dialog stays open.
                if(TextUtils.isEmpty(et_input.getText().toString())&&!currentPassDate.equals("0"))
                {
                    ToastUtil.show("请输入延期时长");
                    return;
                }
                // Sends the member ID from the MemID extra, the card's ID and the pass date last
                // computed by setNewPassDate.
                Map<String,String> map = new HashMap<>();
                map.put("MemID", getIntent().getStringExtra("MemID"));
                map.put("MemberCountCardID", showGoodsBean.getMemberCountCardID());
                map.put("PassDate", currentPassDate);

                NetClient.postJsonAsyn("DelayMemberCountCard", map, new NetClient.ResultCallback<BaseResult<String, String, String>>() {
                    @Override
                    public void onSuccess(int code, BaseResult<String, String, String> result) {
                        ToastUtil.show("次卡延期成功");
                        // -1 is the value of Activity.RESULT_OK, which reports the change to the
                        // screen that opened this one.
                        setResult(-1,new Intent());
                        finish();
                    }

                    @Override
                    public void onFailure(final int code, final String msg) {
                        // On failure the server message is shown and the screen stays open for
                        // another try.
                        ToastUtil.show(msg);
                    }
                });

                // Dismisses as soon as the request is started, without waiting for the reply.
                commonDialog.dismiss();
            }
        });
        commonDialog.show();
    }

    /**
     * Recomputes the pass date after every edit of the amount field; it is attached only for cards
     * that have a pass date.
     */
    private class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            setNewPassDate();
        }
    }

}
