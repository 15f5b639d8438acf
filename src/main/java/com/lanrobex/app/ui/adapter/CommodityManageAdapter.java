/*
 * Renders the goods list for product management. Each row shows the name and stock, and either a
 * price with its unit or a multi-spec label. Images are loaded through Glide with the placeholder
 * as fallback, and the type label comes from the server name or a local table. Goods types 2, 3
 * and 4 switch the row to a compact form that hides stock and shows the category in the stock
 * label. The modify, delete and row-layout views are reported as child clicks.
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
import com.lanrobex.app.net.http.response.ListGoodsBean;
import com.selsalor.modulebase.utils.CommonUtils;
import com.selsalor.shell.R;

import java.util.List;

public class CommodityManageAdapter extends BaseQuickAdapter<ListGoodsBean, BaseViewHolder> {
    public CommodityManageAdapter(int layoutResId, @Nullable List<ListGoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListGoodsBean item) {

        helper.addOnClickListener(R.id.modify);
        helper.addOnClickListener(R.id.del);
        helper.addOnClickListener(R.id.linear_layout);
        helper.setText(R.id.tv_good_name,item.getGoodsName());
        // Weighable goods keep their fraction through convertNumberToString. Other goods are cast
        // to int, so a stock of 3.7 shows as "3".
        if(item.getIsWeighable() == 1) {
            helper.setText(R.id.tv_good_stock_num, CommonUtils.convertNumberToString(item.getStockNum()));
        }else {
            helper.setText(R.id.tv_good_stock_num, Integer.toString((int) item.getStockNum()));
        }
        /*
        *规格类型:1多规格 */
        if(item.getSpecsType()==1)
        {
            // Multi-spec goods have no single price, so the price, unit and their labels are
            // hidden and the spec label is shown instead.
            helper.setVisible(R.id.tv_specification,true);
            helper.setVisible(R.id.dj,false);
            helper.setVisible(R.id.dw,false);
            helper.setVisible(R.id.tv_good_unit_price,false);
            helper.setVisible(R.id.dw_text,false);
        }else {
            helper.setVisible(R.id.tv_specification,false);
            helper.setVisible(R.id.dj,true);
            helper.setVisible(R.id.dw,true);
            helper.setVisible(R.id.tv_good_unit_price,true);
            helper.setVisible(R.id.dw_text,true);
            helper.setText(R.id.tv_good_unit_price, CommonUtils.formatFloatNumber(item.getPrice()));
            // A unit such as "kg" shows as "/kg"; an empty unit shows nothing.
            helper.setText(R.id.dw_text, TextUtils.isEmpty(item.getMeasureUnit())? "" : "/" + item.getMeasureUnit());

        }
        boolean iv_ImgIsSet = false;
        ImageView iv_Img = helper.getView(R.id.iv_good_img);
        //显示商品图标
        if(!TextUtils.isEmpty(item.getImages())) {
            // Only image paths beginning with "/" are loaded, prefixed with
            // NewNakeApplication.ImageAddr. Any other non-empty value falls back to the
            // placeholder below.
            if(item.getImages().startsWith("/")) {
                //显示图片
                RequestOptions options = new RequestOptions();
                options.transforms(new CenterCrop(), new RoundedCorners(13));
                options.placeholder(R.mipmap.icon_goods);
                String file = NewNakeApplication.ImageAddr + item.getImages();
                Glide.with(mContext).load(file).apply(options).into(iv_Img);
                iv_ImgIsSet = true;
            }
        }
        if(!iv_ImgIsSet)
        {
            // Clearing the pending request stops an earlier load for this recycled ImageView from
            // replacing the placeholder later.
            Glide.with(mContext).clear(iv_Img);
            iv_Img.setImageResource(R.mipmap.icon_goods);
        }
        int goodsType = item.getGoodsType();
        //设置商品类型
        boolean isDetail = !(goodsType == 2||goodsType == 3||goodsType == 4);
        String goodsTypeText = "未知类型";
        // A type name from the item takes priority; the local table is used only when it is empty,
        // and unknown types keep "未知类型".
        if(TextUtils.isEmpty(item.getGoodsTypeName())){
            //本地查询

            switch (goodsType){
                case 1:{
                    goodsTypeText = "普通";
                }break;
                case 2:{
                    goodsTypeText = "服务";
                }break;
                case 3:{
                    goodsTypeText = "计时";
                }break;
                case 4:{
                    goodsTypeText = "计次";
                }break;
                case 5:
                    goodsTypeText = "商品套餐";
                default:
                    break;
            }


        }else {
            goodsTypeText = item.getGoodsTypeName();
        }

        if(isDetail) {
            helper.setText(R.id.stock,"库存");
            helper.setText(R.id.tv_good_type, goodsTypeText);
        }else {
            helper.setText(R.id.stock,"类别:"+ goodsTypeText);
        }
        helper.setVisible(R.id.tv_good_stock_num,isDetail );
        helper.setVisible(R.id.lb_text,isDetail );
        helper.setVisible(R.id.tv_good_type,isDetail );

    }
}
