/*
 * Binds consumption bill records into rows showing the member's avatar or a short form of the
 * name, card and order details, formatted money and points, bill type, shop, creation time and
 * operator. The avatar loads through Glide only when its path starts with a slash; otherwise the
 * last two characters of the card name stand in for it.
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
import com.lanrobex.app.net.http.response.ConsumeOrderBean;
import com.selsalor.app.common.util.CommonUtils;
import com.selsalor.modulebase.utils.TimeUtil;
import com.selsalor.shell.R;

import java.util.List;

/**
 * 消费账单记录
 */
public class ExpensesRecordAdapter extends BaseQuickAdapter<ConsumeOrderBean,BaseViewHolder> {


    public ExpensesRecordAdapter(int layoutResId, @Nullable List<ConsumeOrderBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsumeOrderBean item) {
        AvatarImageView imageV = helper.getView(R.id.ctiv_mem_header);
        // Clearing any earlier request and resetting the default header first keeps a recycled row
        // from showing the previous member's avatar.
        Glide.with(mContext).clear(imageV);
        imageV.setImageResource(R.mipmap.header_default );
        String headImgAddr = item.getAvatar();
        boolean isLoadImg = false;
        if(!TextUtils.isEmpty(headImgAddr)&&headImgAddr.startsWith("/")){
            isLoadImg = true;
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.transforms(new CenterCrop(), new RoundedCorners(13));
            requestOptions.placeholder(R.mipmap.ic_operator_male);
            String  headPerAddr =  NewNakeApplication.ImageAddr+headImgAddr;
            Glide.with(mContext).
                    load(headPerAddr)
                    .apply(requestOptions)
                    .into(imageV);
        }
        String cardName = item.getCardName();
        // A null or empty name becomes an empty string so the length and substring calls below
        // cannot fail.
        if(TextUtils.isEmpty(cardName)){
            cardName = "";
        }
        helper.setText(R.id.name_text,cardName);
        if(!isLoadImg){
            String showName ;
            int length = cardName.length();
            // Names of three or more characters keep their last two, so a five-character name
            // shows its fourth and fifth; shorter names show in full.
            if(length>=3){
                showName = cardName.substring(length-2,length);
            }else{
                showName = cardName;
            }
            helper.setText(R.id.tv_mem_name_short,showName);
        }else{
            // Cleared when an avatar loads so short-name text from a previous bind does not
            // overlay the image.
            helper.setText(R.id.tv_mem_name_short,"");
        }

        helper.setText(R.id.card_num_text,item.getCardID());
        helper.setText(R.id.phone_text,item.getMobile());
        helper.setText(R.id.ordernum_text,item.getBillCode());
        helper.setText(R.id.amount_text,"¥"+ CommonUtils.formatFloatNumber(item.getTotalMoney()));
        helper.setText(R.id.points_text,CommonUtils.formatFloatThreeNumber((item.getTotalPoint())));
        helper.setText(R.id.amountclass_text,item.getTypeName());
        helper.setText(R.id.consumer_text,item.getShopName());
        helper.setText(R.id.amounttime_text,TimeUtil.getTimeByLong(item.getCreateTime()));
        helper.setText(R.id.operator_text,item.getUserName());
    }
}
