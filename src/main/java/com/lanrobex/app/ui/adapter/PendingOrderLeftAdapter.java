/*
 * Lists rested orders as rows that show a card name and a second line with card or hand-plate
 * details, with one row highlighted. The highlighted row is the one whose adapter position equals
 * checkedPosition; setCheckedPosition moves the highlight and redraws all rows. The second line
 * shows the hand-plate code when the order's member ID equals the logged-in company ID, and the
 * card number otherwise.
 */
package com.lanrobex.app.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.data.bean.RestingOrderBean;
import com.lanrobex.app.net.http.response.LoginBean;
import com.selsalor.shell.R;

import java.util.List;

public class PendingOrderLeftAdapter extends BaseQuickAdapter<RestingOrderBean, BaseViewHolder> {
    public PendingOrderLeftAdapter(int layoutResId, @Nullable List<RestingOrderBean> data) {
        super(layoutResId, data);
    }

    /**
     * Java sets this to 0 by default, so the first row is highlighted until setCheckedPosition is
     * called.
     */
    int checkedPosition;

    @Override
    protected void convert(BaseViewHolder helper, RestingOrderBean item) {
        TextView tv_name = (TextView) helper.getView(R.id.type_name);
        // Orders flagged 1 take the daughter card's name and ID; any other value takes the main
        // card's.
        if (item.getIsDaughterCard() == 1) {
            helper.setText(R.id.type_name, item.getDauCardName());
        } else {
            helper.setText(R.id.type_name, item.getCardName());
        }

        String cardInfo = null;

        String memIDStr = item.getMemID();
        if (memIDStr != null) {
            // compID is turned into text before the comparison; with no login info, cardInfo stays
            // null and the card-number branch runs.
            LoginBean loginBean = NewNakeApplication.getInstance().getLoginInfo();
            // Show the hand plate number when the member ID equals the company ID
            if (loginBean != null && ("" + loginBean.getCompID()).equals(memIDStr)) {
                String handCard = item.getHandCode();
                handCard = handCard == null ? "" : handCard;
                cardInfo = "手牌号:" + handCard;
            }
        }

        // Reached both when memID is null and when it does not match; a null card ID shows as the
        // label with nothing after it.
        if (cardInfo == null) {
            String cardNum = "";
            if (item.getIsDaughterCard() == 1) {
                cardNum = item.getDauCardID();
            } else {
                cardNum = item.getCardID();
            }
            cardNum = cardNum == null ? "" : cardNum;
            cardInfo = "卡号:" + cardNum;
        }

        TextView tv_phone = helper.getView(R.id.tv_phone_handle);

        tv_phone.setText(cardInfo);
        int layoutPosition = helper.getAdapterPosition();

        LinearLayout layout = (LinearLayout) helper.getView(R.id.linear_layout);
        // Each branch sets the background and both text colours, so a recycled row does not keep
        // the highlight from another position.
        if (layoutPosition == checkedPosition) {
            layout.setBackgroundColor(Color.parseColor("#1BBB9B"));
            tv_name.setTextColor(Color.parseColor("#FFFFFF"));
            tv_phone.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            layout.setBackgroundColor(Color.parseColor("#F2F2F2"));
            tv_name.setTextColor(Color.parseColor("#111111"));
            tv_phone.setTextColor(Color.parseColor("#111111"));
        }
    }

    public void setCheckedPosition(int position) {
        checkedPosition = position;
        notifyDataSetChanged();
    }
}
