/*
 * Binds member cards in a selectable list, showing card name, card id, phone, level, an avatar and
 * a selection checkbox. With no avatar path, the avatar shows text taken from the card name on a
 * fixed colour. A path starting with "/" is loaded with Glide from the application image address
 * plus that path. The checkbox mirrors item.isSelected, and clicks on the row and on the box go to
 * the base adapter's child-click listener.
 */
package com.lanrobex.app.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.net.http.response.MemCardBean;
import com.lanrobex.app.ui.widget.SmoothCheckBox;
import com.selsalor.shell.R;

import java.util.List;

public class SelectMemberAdapter extends BaseQuickAdapter<MemCardBean, BaseViewHolder> {
    /**
     * Read once when the adapter is built, so a later reassignment of NewNakeApplication.ImageAddr
     * does not reach this adapter.
     */
    private String RootAddr = NewNakeApplication.ImageAddr;

    public SelectMemberAdapter(int layoutResId, @Nullable List<MemCardBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemCardBean item) {
        AvatarImageView headerView = (AvatarImageView) helper.getView(R.id.ctiv_mem_header);
        // Cancels any Glide load still aimed at this recycled view, so an earlier row's image
        // cannot land on this row.
        Glide.with(mContext).clear(headerView);
        helper.setText(R.id.tv_mem_name, item.getCardName());
        helper.setText(R.id.tv_card_number, item.getCardID());
        helper.setText(R.id.tv_mem_phone, item.getMobile());
        helper.setText(R.id.tv_mem_level, item.getLevelName());

        String cardName = item.getCardName();
        String avatar = item.getAvatar();
        if (TextUtils.isEmpty(avatar)) {
            String defaultAvatar;
            // Names of three or more characters show their last two: "ABCD" gives "CD" and "ABC"
            // gives "BC", while "AB" is shown whole.
            if (cardName.length() >= 3) {
                defaultAvatar = cardName.substring(cardName.length() - 2, cardName.length());
                headerView.setTextAndColor(defaultAvatar, Color.parseColor("#CD6AD7"));
            } else {
                headerView.setTextAndColor(cardName, Color.parseColor("#CD6AD7"));
            }
        } else {
            // The bitmap is cleared before loading; a path not starting with "/" starts no load,
            // so the avatar stays blank.
            headerView.setImageBitmap(null);
            if (avatar.startsWith("/")) {
                String imageAddr = RootAddr + avatar;
                Glide.with(mContext).load(imageAddr).into(headerView);
            }
        }
        SmoothCheckBox mcheckBox = helper.getView(R.id.coupon_box);
        // Selection lives on the bean's public isSelected field, so the checkbox is re-derived
        // from data on every bind.
        if (item.isSelected){
            mcheckBox.setChecked(true);
        }else {
            mcheckBox.setChecked(false);
        }
        // Both ids report through the base adapter's child-click listener, where the caller can
        // tell row taps from box taps by view id.
        helper.addOnClickListener(R.id.slide_itemView);
        helper.addOnClickListener(R.id.coupon_box);

    }
}
