/*
 * Binds recharge records: a member avatar or name badge, card number, bill code, recharge amount,
 * bonus amount, time, shop and operator. The avatar view is reset to the default header first. A
 * server image is then loaded only when the avatar is a relative path.
 */
package com.lanrobex.app.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.data.bean.RechargeRecordBean;
import com.selsalor.app.common.util.CommonUtils;
import com.selsalor.modulebase.utils.TimeUtil;
import com.selsalor.shell.R;

import java.util.List;

public class RechargeRecordAdapter extends BaseQuickAdapter<RechargeRecordBean, BaseViewHolder> {
    public RechargeRecordAdapter(int layoutResId, @Nullable List<RechargeRecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeRecordBean item) {
        boolean isExitH = false;
        AvatarImageView cttv = helper.getView(R.id.ctiv_mem_header);
        // The reset happens before the check, so a recycled row never keeps the previous avatar; a
        // load started below replaces the default.
        Glide.with(mContext).clear(cttv);
        cttv.setImageResource(R.mipmap.header_default);
        String url = item.getAvatar();
        // Only "/"-prefixed paths count as an avatar, and the image base address is put in front
        // of them.
        if (!TextUtils.isEmpty(url) && url.startsWith("/")) {
            isExitH = true;
            RequestOptions options = new RequestOptions();
            options.transforms(new CenterCrop(), new RoundedCorners(13));
            options.placeholder(R.mipmap.ic_operator_male);
            url = NewNakeApplication.ImageAddr + url;
            Glide.with(mContext).load(url).apply(options).into(cttv);
        }
        String nickName = "";
        String mName = item.getCardName();
        nickName = mName;
        // A null or empty card name becomes "", so the length check below never meets null.
        if (TextUtils.isEmpty(nickName)) {
            nickName = "";
        }
        helper.setText(R.id.name_text, nickName);
        if (!isExitH) {
            // Without an avatar, names of 3 or more characters keep their last two, e.g. a
            // 5-character name keeps characters 3 and 4. With an avatar, the badge is emptied.
            if (nickName.length() >= 3) {
                nickName = nickName.substring(nickName.length() - 2, nickName.length());
            }
            helper.setText(R.id.tv_mem_name_short, nickName);
        } else helper.setText(R.id.tv_mem_name_short, "");

        helper.setText(R.id.card_num_text, item.getCardID());
        helper.setText(R.id.ordernum_text, item.getBillCode());
        helper.setText(R.id.recharge_text, "¥" + CommonUtils.formatFloatNumber(item.getTotalMoney()));    //设置充值金额
        // The bonus is the real money minus the total money, so a real amount of 120 with a total
        // of 100 shows 20, formatted by CommonUtils.formatFloatNumber.
        helper.setText(R.id.points_text, CommonUtils.formatFloatNumber(item.getRealMoney() - item.getTotalMoney()));    //设置赠送金额
        helper.setText(R.id.rechargetime_text, String.valueOf(TimeUtil.getTimeByLong(item.getCreateTime()))); //设置充值时间
        helper.setText(R.id.consumer_text, item.getShopName()); //操作门店
        helper.setText(R.id.operator_text, item.getUserName()); //操作人
    }
}
