/*
 * Binds product rows for picking goods into a cart. Each row shows the name, a type label, a price
 * with its unit, stock for type 1 only, and an image. The plus and minus buttons change the item's
 * quantity directly, update the count text without rebinding the row, and pass the item to
 * ActivityShareData.putListGoods with true for an increase or false for a decrease. The minus
 * button and the count are visible only while the quantity is above zero.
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
import com.lanrobex.app.net.http.response.ListGoodsBean;
import com.selsalor.shell.R;

import java.util.List;

public class AddProductAdapter extends BaseQuickAdapter<ListGoodsBean, BaseViewHolder> {

    public AddProductAdapter(int layoutResId, @Nullable List<ListGoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ListGoodsBean item) {
        //商品名称
        helper.setText(R.id.tv_good_name, item.getGoodsName());
        //购物车中的数量
        TextView goodnum = helper.getView(R.id.shop_size);
        //增加按钮
        ImageView shop_add = helper.getView(R.id.shop_add);
        //减少
        ImageView shop_del = helper.getView(R.id.shop_del);
        //库存
        TextView stock = helper.getView(R.id.stock);
        //库存数量
        TextView tv_good_stock_num = helper.getView(R.id.tv_good_stock_num);

        //商品类型 1 普通 2 服务 3 计时 4 计次 5 商品套餐
        String goodsType = "未知类型";
        //! 商品类型
        int orderNum = item.getGoodsType();
        // A name from the server takes priority. Otherwise codes 1 to 5 map to labels, and any
        // other code keeps the "未知类型" default.
        if (TextUtils.isEmpty(item.getGoodsTypeName())) {
            switch (orderNum) {
                case 1:
                    goodsType = "普通";
                    break;
                case 2:
                    goodsType = "服务";
                    break;
                case 3:
                    goodsType = "计时";
                    break;
                case 4:
                    goodsType = "计次";
                    break;
                case 5:
                    goodsType = "商品套餐";
                    break;
            }
        } else {
            goodsType = item.getGoodsTypeName();
        }
        //! 1 是普通商品，2 是服务
        if (item.getGoodsType() == 1) {
            stock.setVisibility(View.VISIBLE);
            tv_good_stock_num.setVisibility(View.VISIBLE);
        } else {
            stock.setVisibility(View.GONE);
            tv_good_stock_num.setVisibility(View.GONE);
        }

        /**
         * 商品图标
         */
        ImageView img = helper.getView(R.id.iv_good_img);
        boolean isLoadSuccess = false;
        // Only image paths that start with "/" are loaded, by appending them to
        // NewNakeApplication.ImageAddr. Any other value falls back to the default icon.
        if (!TextUtils.isEmpty(item.getImages())&&item.getImages().startsWith("/")) {
            isLoadSuccess = true;
            RequestOptions options = new RequestOptions();
            // Crops to fill the view, then rounds the corners with a radius of 13 pixels.
            options.transforms(new CenterCrop(), new RoundedCorners(13));
            options.placeholder(R.mipmap.icon_goods);
            String temp = NewNakeApplication.ImageAddr + item.getImages();
            Glide.with(mContext).load(temp).apply(options).into(img);
        }
        //加载的图片不存在，就展示默认的icon_goods图片
        if (!isLoadSuccess) {
            // Any pending Glide request on this reused view is cleared first, so that it cannot
            // later replace the default icon with another product's image.
            Glide.with(mContext).clear(img);
            img.setImageResource(R.mipmap.icon_goods);
        }
        //单价
        helper.setText(R.id.tv_good_unit_price, Double.toString(item.getPrice()));
        //单位 如：/斤
        String measureUnit = item.getMeasureUnit();
        // A unit of "斤" becomes "/斤". An empty unit shows nothing.
        String temp1 = TextUtils.isEmpty(measureUnit) ? "" : ("/" + measureUnit);
        helper.setText(R.id.dw_text, temp1);
        //库存数量
        helper.setText(R.id.tv_good_stock_num, Double.toString(item.getStockNum()));
        //商品类型
        helper.setText(R.id.tv_good_type, goodsType);


        if (item.getQty() > 0) {
            shop_del.setVisibility(View.VISIBLE);
            goodnum.setVisibility(View.VISIBLE);
        } else {
            shop_del.setVisibility(View.GONE);
            goodnum.setVisibility(View.GONE);
        }
        //! 数量
        goodnum.setText(Integer.toString(item.getQty()));

        shop_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first increase from zero reveals the minus button and the count again.
                if (shop_del.getVisibility() != View.VISIBLE) {
                    //-隐藏状态,就显示出来
                    shop_del.setVisibility(View.VISIBLE);
                    goodnum.setVisibility(View.VISIBLE);
                }
                //更新数量
                item.setQty(item.getQty() + 1);
                //存进去
                ActivityShareData.getmInstance().putListGoods(item, true);
                //刷新商品的数量
                goodnum.setText(Integer.toString(item.getQty()));
            }
        });

        shop_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the quantity is 1 this decrease takes it to 0, so the controls are hidden
                // before the decrement. The button is not shown at 0, so the quantity cannot drop
                // below zero through the UI.
                if (item.getQty() == 1) {
                    //-当前数量为1
                    goodnum.setVisibility(View.GONE);
                    shop_del.setVisibility(View.GONE);
                }
                item.setQty(item.getQty() - 1);
                //存进去
                ActivityShareData.getmInstance().putListGoods(item, false);
                //刷新商品的数量
                goodnum.setText(Integer.toString(item.getQty()));
            }
        });
    }
}
