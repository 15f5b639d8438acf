/*
 * Binds member card records to list rows through BaseQuickAdapter, which calls convert once per
 * visible row with a reused holder. convert first resets the avatar, then registers the modify,
 * del and ray views as child click targets for the host to handle. It fills the phone, card
 * number, point, money and remaining-count texts. Last, it shows either a loaded avatar or a short
 * name badge taken from the card name.
 */
package com.lanrobex.app.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.net.http.response.MemCardBean;
import com.selsalor.app.common.util.CommonUtils;
import com.selsalor.shell.R;

import java.util.List;

public class MemBerListAdapter extends BaseQuickAdapter<MemCardBean, BaseViewHolder> {
    public MemBerListAdapter(int layoutResId, @Nullable List<MemCardBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemCardBean bean) {
        AvatarImageView ctivMemHeader = helper.getView(R.id.ctiv_mem_header);
        // Rows are recycled, so any Glide load left from the previous bean is cleared and the
        // default header is set first; otherwise an old avatar could appear on this row.
        Glide.with(mContext).clear(ctivMemHeader);
        ctivMemHeader.setImageResource(R.mipmap.header_default);

        helper.addOnClickListener(R.id.modify);
        helper.addOnClickListener(R.id.del);
        helper.addOnClickListener(R.id.ray);
        helper.setText(R.id.tv_mem_phone, bean.getMobile());
        helper.setText(R.id.tv_card_number,bean.getCardID());
        helper.setText(R.id.tv_point,CommonUtils.formatFloatNumber(bean.getPoint()));
        helper.setText(R.id.tv_money,CommonUtils.formatFloatNumber(bean.getMoney()));
        helper.setText(R.id.tv_times,Double.toString(bean.getRemainingCount()));
        String cardName = bean.getCardName();
        // A null or empty card name becomes "", so the length check below never reads null.
        if (TextUtils.isEmpty(cardName)) {
            cardName = "";
        }

        helper.setText(R.id.tv_mem_name, cardName);

        String avatar = bean.getAvatar();
        if (TextUtils.isEmpty(avatar)) {
            // Names of three or more characters keep only their last two, so a 4-character name
            // shows its 3rd and 4th characters. Shorter names are shown whole.
            if (cardName.length() >= 3) {
                helper.setText(R.id.tv_mem_name_short, cardName.substring(cardName.length() - 2, cardName.length()));
            } else {
                helper.setText(R.id.tv_mem_name_short, cardName);
            }
        } else {
            // Only avatars starting with "/" are prefixed with ImageAddr and loaded. Any other
            // non-empty value keeps the default header set above.
            if (avatar.startsWith("/")) {
                // 相对路径要加根目录
                String wholeUrl = NewNakeApplication.ImageAddr + avatar;
                Glide.with(mContext).load(wholeUrl).into(ctivMemHeader);
            }
            // The badge is cleared so text from a recycled row does not sit over the avatar.
            helper.setText(R.id.tv_mem_name_short, "");
        }
    }
    }
