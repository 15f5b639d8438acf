/*
 * Shows goods in a selectable list whose add and minus buttons change each item's current
 * quantity. convert sets the name, type label, image, price, unit, stock and quantity controls.
 * The click handlers change the ShowGoodsBean in place and report each change to the shared
 * ActivityShareData singleton through putShowGoods, passing true for an add and false for a
 * removal. Because the bean holds the count, a rebound row shows the quantity left by earlier
 * clicks.
 */
package com.lanrobex.app.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.data.share.ActivityShareData;
import com.lanrobex.app.net.http.response.ShowGoodsBean;
import com.selsalor.shell.R;

import java.util.List;

public class RechargeCountGoodAdapter extends BaseQuickAdapter<ShowGoodsBean, BaseViewHolder> {
    public RechargeCountGoodAdapter(int layoutResId, @Nullable List<ShowGoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShowGoodsBean item) {
        helper.setText(R.id.tv_good_name, item.getGoodsName());

        final TextView goodnum = helper.getView(R.id.shop_size);
        ImageView shopAdd = helper.getView(R.id.shop_add);
        final ImageView shopDel = helper.getView(R.id.shop_del);
        TextView  stock = helper.getView(R.id.stock);
        TextView tv_good_stock_num = helper.getView(R.id.tv_good_stock_num);
        // The stock label and count are visible for types 1 and 5 and hidden for 2, 3 and 4. Any
        // other type keeps whatever visibility the recycled view already had.
        if (item.getGoodsType() == 1){
            stock.setVisibility(View.VISIBLE);
            tv_good_stock_num.setVisibility(View.VISIBLE);
        }else if (item.getGoodsType() == 2){
            stock.setVisibility(View.GONE);
            tv_good_stock_num.setVisibility(View.GONE);
        }else if (item.getGoodsType() == 3){
            stock.setVisibility(View.GONE);
            tv_good_stock_num.setVisibility(View.GONE);
        }else if (item.getGoodsType() == 4){
            stock.setVisibility(View.GONE);
            tv_good_stock_num.setVisibility(View.GONE);
        }else if (item.getGoodsType() == 5){
            stock.setVisibility(View.VISIBLE);
            tv_good_stock_num.setVisibility(View.VISIBLE);
        }

        String goodsTypeName = "";
        // A type name from the bean takes priority. Otherwise types 1 to 5 map to fixed labels,
        // and any other type gets an empty label.
        if (TextUtils.isEmpty(item.getGoodsTypeName())) {
            if (item.getGoodsType() == 1)
                goodsTypeName = "普通";
            else if (item.getGoodsType() == 2)
                goodsTypeName = "服务";
            else if (item.getGoodsType() == 3)
                goodsTypeName = "计时";
            else if (item.getGoodsType() == 4)
                goodsTypeName = "计次";
            else if (item.getGoodsType() == 5)
                goodsTypeName = "商品套餐";
        } else {
            goodsTypeName = item.getGoodsTypeName();
        }

        boolean isExitImg = false;
        ImageView good_img = helper.getView(R.id.iv_good_img);
        String uurl = item.getImages();
        // Only paths starting with "/" are loaded, with the app image address put in front. Full
        // URLs and empty values fall back to the goods icon.
        if (!TextUtils.isEmpty(uurl) && uurl.startsWith("/")) {
            isExitImg = true;
            RequestOptions options = new RequestOptions();
            options.transforms(new CenterCrop(), new RoundedCorners(13));
            options.placeholder(R.mipmap.icon_goods);
            uurl = NewNakeApplication.ImageAddr + uurl;
            Glide.with(mContext).load(uurl).apply(options).into(good_img);
        }
        if (!isExitImg) {
            // Clearing cancels any Glide load left from the row's previous item before the static
            // icon is set.
            Glide.with(mContext).clear(good_img);
            good_img.setImageResource(R.mipmap.icon_goods);
        }
        helper.setText(R.id.tv_good_unit_price, Double.toString(item.getPrice()));
        String unit = item.getMeasureUnit();
        // The unit is shown as a suffix, so "kg" becomes "/kg"; a null or empty unit gives no
        // suffix.
        if (TextUtils.isEmpty(unit))
            unit = "";
        else unit = "/" + unit;
        helper.setText(R.id.dw_text, unit);
        helper.setText(R.id.tv_good_stock_num, Double.toString(item.getStockNum()));
        helper.setText(R.id.tv_good_type, goodsTypeName);
        // The minus button and the count are visible only while the quantity is above zero.
        if (item.getCurrentQuantity() > 0) {
            shopDel.setVisibility(View.VISIBLE);
            goodnum.setVisibility(View.VISIBLE);
        } else {
            shopDel.setVisibility(View.GONE);
            goodnum.setVisibility(View.GONE);
        }
        goodnum.setText(Double.toString(item.getCurrentQuantity()));
        // Both listeners are replaced on every bind and capture this row's item and views, so a
        // tap always acts on the item currently bound.
        shopAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first add from zero reveals the hidden minus button and count.
                if (shopDel.getVisibility() != View.VISIBLE) {
                    shopDel.setVisibility(View.VISIBLE);
                    goodnum.setVisibility(View.VISIBLE);
                }
                // Adds 1.0 to the quantity, so 2.0 becomes 3.0. The count then reads "3.0" because
                // Double.toString is used.
                item.setCurrentQuantity(item.getCurrentQuantity() + 1.0);
                ActivityShareData.getmInstance().putShowGoods(item, true);
                goodnum.setText(Double.toString(item.getCurrentQuantity()));
            }
        });
        shopDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check runs before subtracting, so a count of exactly 1 hides the controls as
                // it drops to 0.
                if (item.getCurrentQuantity() == 1) {
                    goodnum.setVisibility(View.GONE);
                    shopDel.setVisibility(View.GONE);
                }
                item.setCurrentQuantity(item.getCurrentQuantity() - 1.0);
                ActivityShareData.getmInstance().putShowGoods(item, false);
                goodnum.setText(Double.toString(item.getCurrentQuantity()));
            }
        });
    }
}
