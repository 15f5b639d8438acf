/*
 * Shows a chosen member's card number, name, balance and points in a summary area of a given root
 * view, or switches the area back to the unselected prompt. initMemView must run first because
 * initData and CleanData use the views it finds.
 */
package com.selsalor.app.ui;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selsalor.app.bean.MemberMessage;
import com.selsalor.shell.R;

public class MemInfo {
    Context mContext;
    private LinearLayout linMem;
    private TextView tvMem, tvChoose, tvNum;
    private TextView tvMoney, tvPoint;

    public void initMemView(Context mContext,View rootView) {
        this.mContext = mContext;
        linMem = (LinearLayout) rootView.findViewById(R.id.lin_mem);
        tvMoney = (TextView) rootView.findViewById(com.fn.sdk.R.id.tv_money);
        tvPoint = (TextView) rootView.findViewById(R.id.tv_mem_point);
        tvMem = (TextView) rootView.findViewById(R.id.tv_mem);
        tvNum = (TextView) rootView.findViewById(R.id.tv_mem_num);
        tvChoose = (TextView) rootView.findViewById(R.id.tv_choose);
    }

    public void initData(MemberMessage memberMessage) {
        tvNum.setVisibility(View.VISIBLE);
        linMem.setVisibility(View.VISIBLE);
        tvChoose.setVisibility(View.GONE);
        tvNum.setText("卡号：" + memberMessage.getCardID());
        tvMem.setText(memberMessage.getCardName());
        // Html.fromHtml colors only the balance value red and leaves the label in the default
        // color; points use the same pattern.
        Spanned sp1 = Html.fromHtml("余额：" + "<font color=#f24d4c>" + memberMessage.getMoney() + "</font>");
        tvMoney.setText(sp1);
        Spanned sp2 = Html.fromHtml("积分：" + "<font color=#f24d4c>" + memberMessage.getPoint() + "</font>");
        tvPoint.setText(sp2);
    }

    /**
     * Only hides the card number and member row and resets the name; the balance and points text
     * keep their last values.
     */
    public void CleanData() {
        tvNum.setVisibility(View.GONE);
        linMem.setVisibility(View.GONE);
        tvChoose.setVisibility(View.VISIBLE);
        tvMem.setText("会员姓名");
    }
}
