/*
 * Renders point-log entries with an avatar, member name, a short name badge, card, phone, bill
 * code, signed point change, shop, time and operator. The avatar is reset to the default header
 * first, and it is replaced through Glide only for paths starting with "/". The badge text is
 * filled only when no avatar load was started, so it does not sit over a loaded picture.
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
import com.lanrobex.app.data.bean.PointLogBean;
import com.selsalor.app.common.util.CommonUtils;
import com.selsalor.modulebase.utils.TimeUtil;
import com.selsalor.shell.R;

import java.util.List;

public class PointRecordAdapter extends BaseQuickAdapter<PointLogBean, BaseViewHolder> {
    public PointRecordAdapter(int layoutResId, @Nullable List<PointLogBean> data) {
      super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PointLogBean item) {
      boolean isLoadImg = false;
      AvatarImageView ctivMemHeader = helper.getView(R.id.ctiv_mem_header);
        // The reset happens before the path is checked, so a recycled row drops the previous
        // member's avatar and any pending load.
        Glide.with(mContext).clear(ctivMemHeader);
        ctivMemHeader.setImageResource(R.mipmap.header_default);
      String imageStr = item.getAvatar();
      if(!TextUtils.isEmpty(imageStr) && imageStr.startsWith("/")) {
        isLoadImg = true;
         RequestOptions options = new RequestOptions();
          options.transforms(new CenterCrop(), new RoundedCorners(13));
          options.placeholder(R.mipmap.ic_operator_male);

          String url = NewNakeApplication.ImageAddr + imageStr;

          Glide.with(mContext).load(url).apply(options).into(ctivMemHeader);
      }

      String memName = item.getCardName();

        // A null or empty name becomes "", so the length check below never runs on null.
        if(TextUtils.isEmpty(memName)){
            memName = "";
        }

        helper.setText(R.id.name_text, memName);

        if(!isLoadImg){
            String thumName = memName;
            // Names of three or more characters are cut to their last two: "ABCDE" becomes "DE",
            // while "AB" is kept whole.
            if(memName.length() >=3){
                thumName = memName.substring(memName.length()-2,memName.length());
            }
            helper.setText(R.id.tv_mem_name_short,thumName);
        }else{
            helper.setText(R.id.tv_mem_name_short,"");
        }

        double change_points = item.getChangePoint();
        // Only positive changes get "+": 5 gives "+" followed by the formatted 5, and zero or
        // negative values get no prefix here.
        String str_change_points = change_points > 0 ? "+":"";
        str_change_points += CommonUtils.formatFloatThreeNumber(change_points);


      helper.setText(R.id.card_num_text, item.getCardID())
        .setText(R.id.phone_text, item.getMobile())
        .setText(R.id.ordernum_text, item.getBillCode())
        .setText(R.id.changepoints_text, str_change_points)
        .setText(R.id.amountclass_text, item.getShopName())
        .setText(R.id.changetime_text, TimeUtil.getTimeByLong(item.getCreateTime()))
        .setText(R.id.operator_text, item.getUserName());

    }
  }
