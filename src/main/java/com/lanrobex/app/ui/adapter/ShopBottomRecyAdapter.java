/*
 * Binds each ShowGoodsBean to a row of a goods list: name, limit indicator, quantity, pay price, a
 * combo mark, a description line and a thumbnail. The whole row is rebuilt in convert every time a
 * holder is bound. Each optional view is first reset and then switched on by the item's flags, so
 * a recycled row never shows an earlier item's state. Clicks on the add, delete, remove and item
 * views are only registered here, and the click handler set on the adapter decides what they do.
 */
package com.lanrobex.app.ui.adapter;

import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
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
import com.selsalor.shell.R;

import java.util.List;

public class ShopBottomRecyAdapter extends BaseQuickAdapter<ShowGoodsBean, BaseViewHolder> {

    public ShopBottomRecyAdapter(int layoutResId, @Nullable List<ShowGoodsBean> list) {
        super(layoutResId, list);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void convert(BaseViewHolder okHelper, ShowGoodsBean item) {
        LinearLayout lay = okHelper.getView(R.id.menu_lay);
        TextView nolimit = okHelper.getView(R.id.tv_nolimit);
        BgFrameLayout bgfTcmark =  okHelper.getView(R.id.bgf_tcmark);
        okHelper.addOnClickListener(R.id.select_add);
        okHelper.addOnClickListener(R.id.select_del);
        okHelper.addOnClickListener(R.id.use_delete);
        okHelper.addOnClickListener(R.id.use_item);

        //设置名字
        okHelper.setText(R.id.selectshop_name, item.getGoodsName());
        // An isLimit of 1 shows the menu_lay group and hides the no-limit label; any other value
        // does the opposite.
        if (item.getIsLimit() == 1) {
            lay.setVisibility(View.VISIBLE);
            nolimit.setVisibility(View.GONE);
        } else {
            lay.setVisibility(View.GONE);
            nolimit.setVisibility(View.VISIBLE);
        }
        // Weighable goods show the raw double, so 1.5 appears as "1.5". Other goods are cast to
        // int, which truncates, so both 2.0 and 2.7 appear as "2".
        if (item.getIsWeighable() == 1) {
            okHelper.setText(R.id.selectshop_size, String.valueOf(item.getCurrentQuantity()));
        } else {
            okHelper.setText(R.id.selectshop_size, String.valueOf((int) item.getCurrentQuantity()));
        }
        // Always two decimals, so a pay price of 12.5 is shown as "12.50".
        okHelper.setText(R.id.selectmoney, String.format("%.2f", item.getPayPrice()));

        // Hidden first so a recycled row loses the mark; it is shown only for combos whose goods
        // type is 100.
        bgfTcmark.setVisibility(View.GONE);
        if (item.getIsCombo() == 1 && item.getGoodsType() == 100){
            bgfTcmark.setVisibility(View.VISIBLE);
        }

        // Cleared first so a recycled row never keeps an old description; the specs name, when
        // present, becomes the default text.
        okHelper.setText(com.fn.sdk.R.id.tv_desc,"");
        if(item.getSpecsName()!=null){
            okHelper.setText(com.fn.sdk.R.id.tv_desc,item.getSpecsName());
        }

        //判断次卡时效
        if (item.isChargeTimeProduct()){
            // For charge-time products the validity period replaces the specs name: type 1 is
            // years, 2 is months, 3 is days and 4 is permanent. Any other type leaves the specs
            // name in place.
            if (item.getEffectiveType()==1){
                okHelper.setText(com.fn.sdk.R.id.tv_desc,"有效期：" + item.getEffectiveValue() + "年");
            }else if (item.getEffectiveType()==2){
                okHelper.setText(com.fn.sdk.R.id.tv_desc,"有效期：" + item.getEffectiveValue() + "月");
            }else if (item.getEffectiveType()==3){
                okHelper.setText(com.fn.sdk.R.id.tv_desc,"有效期：" + item.getEffectiveValue() + "天");
            }else if (item.getEffectiveType()==4){
                okHelper.setText(com.fn.sdk.R.id.tv_desc,"有效期：永久有效");
            }
        }

        //显示图片
        ImageView shopImg = okHelper.getView(R.id.select_img);
        boolean flag = false;
        String str = item.getImages();
        // Only non-empty paths starting with "/" are loaded from the server, prefixed with
        // ImageAddr, center-cropped and given 13px rounded corners.
        if (!TextUtils.isEmpty(str) && str.startsWith("/")) {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.transforms(new CenterCrop(),new RoundedCorners(13));
            requestOptions.placeholder(R.mipmap.icon_goods);//占位图
            str = NewNakeApplication.ImageAddr + str;
            Glide.with(mContext).load(str).apply(requestOptions).into(shopImg);
            flag = true;
        }
        // Clearing the Glide request keeps an earlier load from landing in this recycled view
        // after the default icon is set.
        if (!flag) {//没有网络图片时显示商品默认图标
            Glide.with(mContext).clear(shopImg);
            shopImg.setImageResource(R.mipmap.icon_goods);
        }
    }

}
