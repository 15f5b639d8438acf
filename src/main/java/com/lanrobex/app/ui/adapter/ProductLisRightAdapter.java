/*
 * Shows goods in the product list using one of two layouts, chosen by specsType. Type 1 hides the
 * price, unit, stock and counter and shows only a select-specs button; every other value shows the
 * price, unit, optional stock and the add, remove and quantity controls. Stock appears only for
 * goods types 1 and 5, and for type 5 only while isComboHasStock is true. The image follows the
 * same Glide-or-icon rule as the other goods adapters, with the combo icon for type 5.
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
import com.lanrobex.app.net.http.response.ShowGoodsBean;
import com.selsalor.modulebase.utils.CommonUtils;
import com.selsalor.shell.R;

import java.util.List;

public class ProductLisRightAdapter extends BaseQuickAdapter<ShowGoodsBean, BaseViewHolder> {
    public ProductLisRightAdapter(int layoutResId, @Nullable List<ShowGoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShowGoodsBean item) {
        helper.setText(R.id.tv_good_name, item.getGoodsName());

        int specsType = item.getSpecsType();

        // Each view whose visibility the multi-spec branch sets is set again in the other branch,
        // so recycled rows do not keep the other layout's state.
        if (specsType == 1) {
            //多规格商品
            helper.setText(R.id.dj,"多规格");
            helper.setVisible(R.id.dw,false);
            helper.setVisible(R.id.tv_unit_price,false);
            helper.setText(R.id.tv_unit, "");
            helper.setVisible(R.id.stock, false);
            helper.setVisible(R.id.tv_good_stock, false);
            helper.setVisible(R.id.ll_count, false);
            helper.setVisible(R.id.tv_selectspecs, true);
            helper.addOnClickListener(R.id.tv_selectspecs);

        } else {
            //非多规格
            helper.setText(R.id.dj,"单价");
            helper.setVisible(R.id.dw,true);
            helper.setVisible(R.id.tv_unit_price,true);
            helper.setText(R.id.tv_unit_price,  CommonUtils.formatFloatNumber(item.getPrice()));
            helper.setVisible(R.id.ll_count, true);
            helper.setVisible(R.id.tv_selectspecs, false);

            String unit = item.getMeasureUnit();
            // A unit of "kg" becomes " /kg" after the price, and an empty or null unit adds
            // nothing.
            unit = TextUtils.isEmpty(unit) ? "" : " /" +unit;
            helper.setText(R.id.tv_unit, unit);

            int stockType = item.getGoodsType();

            if(stockType == 1 || stockType == 5 ){
              if(stockType == 5 && !item.isComboHasStock()){
                  helper.setVisible(R.id.stock, false);
                  helper.setVisible(R.id.tv_good_stock, false);
              }else{
                  helper.setVisible(R.id.stock, true);
                  helper.setVisible(R.id.tv_good_stock, true);
                  // Stock above 999 shows "999"; otherwise weighable goods go through
                  // convertNumberToString and other goods are truncated, so 12.7 shows "12" and
                  // 1500 shows "999".
                  helper.setText(R.id.tv_good_stock,item.getStockNum() > 999 ? "999" : ((item.getIsWeighable() == 1) ? CommonUtils.convertNumberToString(item.getStockNum()):String.valueOf((int)item.getStockNum())));

              }
            }else{
                //不显示库存 隐藏布局
                helper.setVisible(R.id.stock, false);
                helper.setVisible(R.id.tv_good_stock, false);
            }

            // The quantity and minus button appear only when currentQuantity is non-zero; at 0
            // both are hidden.
            if (item.getCurrentQuantity() != 0) {
                helper.setVisible(R.id.shop_size, true);
                helper.setVisible(R.id.shop_del, true);
            } else {
                helper.setGone(R.id.shop_size, false);
                helper.setGone(R.id.shop_del, false);
            }

            // Weighable quantities use the double's default text, for example "0.5", while other
            // quantities are truncated to an int, so 3.0 shows "3".
            helper.setText(R.id.shop_size, ((item.getIsWeighable() == 1) ? item.getCurrentQuantity()+"":((int)item.getCurrentQuantity()+"")));

            // Taps on add, delete and the quantity reach the host through the child-click
            // listener, in both layouts only where registered.
            helper.addOnClickListener(R.id.shop_add);
            helper.addOnClickListener(R.id.shop_del);
            helper.addOnClickListener(R.id.shop_size);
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


        // As in the other goods adapters, the pending load is cleared before the fallback icon is
        // set, with the combo icon for goods type 5.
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
