/*
 * Binds each ShowGoodsBean to a goods row with name, formatted price, unit suffix, stock-limit
 * views, current quantity, thumbnail and combo mark. Every optional view is set one way or the
 * other in convert, so recycled rows never keep another item's state. Taps on the add and delete
 * buttons are only registered here, and the adapter's child click handler acts on them.
 */
package com.lanrobex.app.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.net.http.response.ShowGoodsBean;
import com.lanrobex.app.ui.view.BgFrameLayout;
import com.selsalor.app.common.util.CommonUtils;
import com.selsalor.shell.R;

import java.util.List;

public class SuccessionAdapter extends BaseQuickAdapter<ShowGoodsBean, BaseViewHolder> {

    public SuccessionAdapter(int layoutResId, @Nullable List<ShowGoodsBean> data) {
        super(layoutResId, data);

    }
    @Override
    protected void convert(BaseViewHolder helper, ShowGoodsBean item) {
        TextView nolimit = helper.getView(R.id.tv_nolimit);
        LinearLayout ll_count = helper.getView(R.id.ll_count);
        BgFrameLayout bgfTcmark =  helper.getView(R.id.bgf_tcmark);
        helper.setText(com.fn.sdk.R.id.tv_name, item.getGoodsName());
       helper.setText(com.fn.sdk.R.id.tv_money, CommonUtils.formatFloatNumber(item.getPrice()));
        String MeasureUnit = item.getMeasureUnit();
        String salePricestr;
        // An empty or null unit gives no suffix, while a unit of "kg" gives " /kg" after the
        // price.
        if(TextUtils.isEmpty(MeasureUnit)){
            salePricestr = "";
        }else{
            salePricestr = " /"  + MeasureUnit;
        }

        // A limited item shows the count group and hides the no-limit label; any other value
        // reverses this.
        if (item.getIsLimit() == 1) {
            nolimit.setVisibility(View.GONE);
            ll_count.setVisibility(View.VISIBLE);
        } else {
            nolimit.setVisibility(View.VISIBLE);
            ll_count.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_unit, salePricestr);
        // The size text and delete button appear only for a nonzero quantity. Passing false to
        // setGone hides them as GONE, so they take no space.
        if (item.getCurrentQuantity() != 0) {
            helper.setVisible(R.id.shop_size, true);
            helper.setVisible(R.id.shop_del, true);
        } else {
            helper.setGone(R.id.shop_size, false);
            helper.setGone(R.id.shop_del, false);
        }
        // The cast to int truncates, so a quantity of 1.5 is shown as "1".
        helper.setText(R.id.shop_size, String.valueOf((int) item.getCurrentQuantity()));

        ImageView imageView = helper.getView(R.id.iv_good_img);
        boolean flag = false;
        String str = item.getImages();
        // Only non-empty paths starting with "/" are fetched from ImageAddr, center-cropped and
        // given 13px rounded corners.
        if (!TextUtils.isEmpty(str) && str.startsWith("/")) {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.transforms(new CenterCrop(),new RoundedCorners(13));
            requestOptions.placeholder(R.mipmap.icon_goods);//占位图
            str = NewNakeApplication.ImageAddr + str;
            Glide.with(mContext).load(str).apply(requestOptions).into(imageView);
            flag = true;
        }
        // Clearing the pending Glide request stops an older load from replacing the default icon
        // in a recycled view.
        if (!flag) {//没有网络图片时显示商品默认图标
            Glide.with(mContext).clear(imageView);
            imageView.setImageResource(R.mipmap.icon_goods);
        }
        //设置套餐标志
        bgfTcmark.setVisibility(View.GONE);
        // Any combo shows the mark here, whatever its goods type.
        if (item.getIsCombo() == 1){
            bgfTcmark.setVisibility(View.VISIBLE);
        }



        helper.addOnClickListener(R.id.shop_add);
        helper.addOnClickListener(R.id.shop_del);
    }


}
