/*
 * Lists staff in sections so that some can be selected for a commission and given an amount and a
 * remark. Header rows show the section title. Item rows show a check box, plus amount and remark
 * fields that are visible only under the conditions set by canModifyCommission and staffType. Text
 * typed into those fields is written straight back into the item's staffAndClassBean by
 * TextWatchers. Each watcher is stored in its EditText's tag so it can be removed when the row is
 * recycled.
 */
package com.lanrobex.app.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrobex.app.data.bean.CommissionEmployeeBean;
import com.lanrobex.app.ui.widget.SmoothCheckBox;
import com.selsalor.shell.R;

import java.util.List;

public class CommissionEmployeeAdapter extends BaseSectionQuickAdapter<CommissionEmployeeBean, BaseViewHolder> {
    /**
     * When this is 0, the remark field is never shown. Any other value shows it for selected
     * staff.
     */
    public int staffType = -1;
    /**
     * When false, the commission amount is hidden on every row.
     */
    public boolean canModifyCommission = false;

    public CommissionEmployeeAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, CommissionEmployeeBean item) {
        helper.setText(R.id.head_name, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommissionEmployeeBean item) {
        SmoothCheckBox mCheckBox = helper.getView(R.id.box_view);
        TextView commissionMoney = (TextView) helper.getView(R.id.commissionamount);
        EditText money = (EditText) helper.getView(R.id.et_commissionamount);
        EditText remark = (EditText) helper.getView(R.id.et_remark);

        helper.addOnClickListener(R.id.ll_select);
        helper.addOnClickListener(R.id.box_view);
        helper.addOnClickListener(R.id.name_text);
        String name = item.getName();
        // Names longer than four characters are cut, so "ABCDEF" is shown as "ABCD...".
        helper.setText(R.id.name_text, name.length() > 4 ? name.substring(0, 4) + "..." : name);
        mCheckBox.setChecked(item.staffAndClassBean.isSelected);
        if (!canModifyCommission || !item.staffAndClassBean.isSelected) {
            commissionMoney.setVisibility(View.INVISIBLE);
            money.setVisibility(View.INVISIBLE);
        } else {
            commissionMoney.setVisibility(View.VISIBLE);
            money.setVisibility(View.VISIBLE);
            // The old watcher must be removed before setText; otherwise setting the text on a
            // recycled row would fire that watcher and overwrite the previous item's commission.
            if (money.getTag() instanceof TextWatcher) {
                money.removeTextChangedListener((TextWatcher) money.getTag());
            }
            // Amounts that round to zero cents show as empty, for example 0.004 gives an empty
            // field, while 12.5 shows "12.50".
            money.setText(Math.round(item.staffAndClassBean.commissionMoney * 100) > 0 ? String.format("%.2f", item.staffAndClassBean.commissionMoney) : "");
            TextWatcher textWatcher = new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    double commissionAmount = 0.0;
                    try {
                        // Empty or unparsable text such as "" or "." throws here, and the
                        // commission is then stored as 0.0.
                        commissionAmount = Double.valueOf(s.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    item.staffAndClassBean.commissionMoney = commissionAmount;
                }
            };
            money.addTextChangedListener(textWatcher);
            // The tag keeps this watcher so the next bind of this view can remove it.
            money.setTag(textWatcher);
        }
        if (staffType == 0 || !item.staffAndClassBean.isSelected) {
            remark.setVisibility(View.INVISIBLE);
        } else {
            remark.setVisibility(View.VISIBLE);
            // The remark field uses the same remove, set and add order, for the same recycling
            // reason as the amount.
            if (remark.getTag() instanceof TextWatcher) {
                remark.removeTextChangedListener((TextWatcher) remark.getTag());
            }
            remark.setText(item.staffAndClassBean.remark);
            TextWatcher textWatcher = new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    item.staffAndClassBean.remark = s.toString();
                }
            };
            remark.addTextChangedListener(textWatcher);
            remark.setTag(textWatcher);
        }
    }
}
