/*
 * Binds gift rows for points redemption: the name, the points required, a quantity count with a
 * minus button, and a gift image. Add and minus taps are not handled here; they go to the
 * adapter's child click listener. The caller must change the item's quantity and rebind the row
 * for the count to update.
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
import com.lanrobex.app.data.bean.GiftInfoBean;
import com.selsalor.shell.R;

import java.util.List;

public class RedeemAdapter extends BaseQuickAdapter<GiftInfoBean, BaseViewHolder> {
    public RedeemAdapter(int layoutResId, @Nullable List<GiftInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftInfoBean item) {
        helper.setText(R.id.name, item.getGoodsName());
        helper.setText(R.id.tv_need_point, Double.toString(item.getExchangePoint()));
        // A nonzero quantity shows the count and the minus button. setGone with false sets them to
        // GONE, so a quantity of zero leaves no gap in the row.
        if (item.getCurrentQuantity() != 0) {
            helper.setVisible(R.id.shop_size, true);
            helper.setVisible(R.id.shop_del, true);
        } else {
            helper.setGone(R.id.shop_size, false);
            helper.setGone(R.id.shop_del, false);
        }
        helper.setText(R.id.shop_size, String.valueOf(item.getCurrentQuantity()));
        helper.addOnClickListener(R.id.shop_add);
        helper.addOnClickListener(R.id.shop_del);

        boolean isExitImg = false;
        ImageView imageView = helper.getView(R.id.img);
        String uurl = item.getImages();
        // A relative path is loaded with the image base address put in front. Otherwise Glide is
        // cleared and the gift icon is shown, so a recycled row never keeps an old image.
        if (!TextUtils.isEmpty(uurl) && uurl.startsWith("/")) {
            isExitImg = true;
            RequestOptions options = new RequestOptions();
            options.transforms(new CenterCrop(), new RoundedCorners(13));
            options.placeholder(R.mipmap.icon_gift);
            uurl = NewNakeApplication.ImageAddr + uurl;
            Glide.with(mContext).load(uurl).apply(options).into(imageView);
        }
        if (!isExitImg) {
            Glide.with(mContext).clear(imageView);
            imageView.setImageResource(R.mipmap.icon_gift);
        }
    }
}
