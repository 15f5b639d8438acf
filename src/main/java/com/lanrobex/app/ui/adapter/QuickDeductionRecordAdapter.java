/*
 * Fills one row per quick deduction record with the card name and goods name cut to eight
 * characters, the card ID, the formatted creation time and a member avatar. When an avatar path
 * exists it is loaded with Glide. Otherwise the default header is shown and the last two
 * characters of the card name serve as a text badge.
 */
package com.lanrobex.app.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.data.bean.QuickDeductionRecordBean;
import com.selsalor.app.common.util.CommonUtils;
import com.selsalor.shell.R;

import java.util.List;

public class QuickDeductionRecordAdapter extends BaseQuickAdapter<QuickDeductionRecordBean, BaseViewHolder> {
    public QuickDeductionRecordAdapter(int layoutResId, @Nullable List<QuickDeductionRecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuickDeductionRecordBean item) {

        String cardName = item.getCardName();
        // Keeps only the first 8 characters, so a 10-character name shows characters 0 to 7. A
        // null name passes through unchanged.
        if (cardName != null && cardName.length() > 8) {
            cardName = cardName.substring(0, 8);
        }
        helper.setText(R.id.tv_mem_name, cardName);
        helper.setText(R.id.tv_card_number, item.getCardID());
        // Prefixing "" turns the create time into a String for CommonUtils.getDate, whatever its
        // type.
        helper.setText(R.id.tv_record_time, CommonUtils.getDate("" + item.getCreateTime()));
        String goodsName = item.getGoodsName();
        if (goodsName != null && goodsName.length() > 8)
            goodsName = goodsName.substring(0, 8);
        helper.setText(R.id.tv_goods_name, goodsName);

        boolean isExitHeadIm = false;
        AvatarImageView roundImageView = helper.getView(R.id.iv_mem_head);
        String uurl = item.getAvatar();
        if (!TextUtils.isEmpty(uurl)) {
            // A value starting with "/" is relative, so the application's image base address is
            // put in front; other non-empty values load as given.
            if (uurl.startsWith("/"))
                uurl = NewNakeApplication.ImageAddr + uurl;
            isExitHeadIm = true;
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.header_default);
            Glide.with(mContext).load(uurl).apply(options).into(roundImageView);
        }
        String nickName = "";
        String mName = item.getCardName();
        if (!TextUtils.isEmpty(mName))
            nickName = mName;
        // With no avatar, Glide is cleared first so a pending load from a recycled row can't
        // overwrite the default image. Names of 3 or more characters keep their last two, e.g. a
        // 4-character name keeps characters 2 and 3; shorter names show whole.
        if (!isExitHeadIm) {
            Glide.with(mContext).clear(roundImageView);
            roundImageView.setImageResource(R.mipmap.header_default);
            if (nickName.length() >= 3) {
                nickName = nickName.substring(nickName.length() - 2, nickName.length());
            }
            helper.setText(R.id.tv_mem_name_short, nickName);
        } else {
            // The badge is emptied when an avatar loads, so text from a recycled row doesn't sit
            // over the image.
            helper.setText(R.id.tv_mem_name_short, "");
        }
    }
}
