/*
 * Shows the goods of a pending order: name, unit price, quantity and image, with the whole row
 * clickable through the linear_layout child click. Weighable goods show the quantity with three
 * decimals, and all other goods show a whole number. An image path starting with "/" is loaded
 * from ImageAddr; otherwise an icon is chosen by goods type.
 */
package com.lanrobex.app.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.net.http.response.GoodDetailBean;
import com.selsalor.app.common.util.CommonUtils;
import com.selsalor.shell.R;

import java.util.List;

public class PendingOrdersAdapter extends BaseQuickAdapter<GoodDetailBean, BaseViewHolder> {
    public PendingOrdersAdapter(int layoutResId, @Nullable List<GoodDetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodDetailBean item) {
        helper.addOnClickListener(R.id.linear_layout);
        helper.setText(R.id.shopname, item.getGoodsName());
        helper.setText(R.id.money, CommonUtils.formatFloatNumber(item.getUnitPrice()));

        int isWeighable =  item.getIsWeighable();
        // Example: a weighable number of 1.5 shows "1.500", while a non-weighable 2.9 shows "2",
        // because the int cast drops the fraction.
        if(isWeighable == 1){
            helper.setText(R.id.tv_num,  String.format("%.3f",item.getNumber()));
        }else{
            helper.setText(R.id.tv_num,  ""+(int)item.getNumber());
        }

        boolean isLoadGoods = false;



        ImageView ivGoods = helper.getView(R.id.img);

        String image = item.getImages();
        if (!TextUtils.isEmpty(image) && image.startsWith("/")) {
            isLoadGoods = true;

            RequestOptions options = new RequestOptions();
            options.transforms(new CenterCrop(), new RoundedCorners(13));
            options.placeholder(R.mipmap.icon_goods);
            String addr = NewNakeApplication.ImageAddr + image;

            Glide.with(mContext).load(addr).apply(options).into(ivGoods);
        }

        // A recycled view may still have a Glide load pending, so it is cleared first; goods type
        // 5 gets the combo icon and every other type gets the goods icon.
        if(!isLoadGoods){
            Glide.with(mContext).clear(ivGoods);
            if( item.getGoodsType() == 5){
                ivGoods.setImageResource(R.mipmap.icon_goodscombo);
            }else{
                ivGoods.setImageResource(R.mipmap.icon_goods);
            }
        }
    }
}
