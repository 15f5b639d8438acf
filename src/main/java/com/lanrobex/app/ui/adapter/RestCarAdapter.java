/*
 * Binds the selected goods rows of the cart: name, quantity, pay price, a combo badge, a
 * description line and an image. Taps on add, minus, use and delete go to the adapter's child
 * click listener for the caller to handle. The description defaults to the specs name, and timed
 * goods replace it with a validity period.
 */
package com.lanrobex.app.ui.adapter;

import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.net.http.response.ShowGoodsBean;
import com.lanrobex.app.ui.view.BgFrameLayout;
import com.selsalor.modulebase.utils.CommonUtils;
import com.selsalor.shell.R;

import java.util.List;

public class RestCarAdapter extends BaseQuickAdapter<ShowGoodsBean, BaseViewHolder> {
    public RestCarAdapter(int layoutResId, @Nullable List<ShowGoodsBean> data) {
        super(layoutResId, data);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void convert(BaseViewHolder helper, ShowGoodsBean item) {
        BgFrameLayout layout = helper.getView(R.id.bgf_tcmark);

        helper.addOnClickListener(R.id.select_add);
        helper.addOnClickListener(R.id.select_del);
        helper.addOnClickListener(R.id.use_item);
        helper.addOnClickListener(R.id.use_delete);
        helper.setText(R.id.selectshop_name, item.getGoodsName());
        // Weighable goods show the double as stored, e.g. 1.25. Other goods are cast to int, so
        // 2.0 shows "2" and 2.7 also shows "2".
        if (item.getIsWeighable() == 1){ //称重
            helper.setText(R.id.selectshop_size,String.valueOf(item.getCurrentQuantity()));
        }else { //不称重
            helper.setText(R.id.selectshop_size,String.valueOf((int)item.getCurrentQuantity()));
        }
        helper.setText(R.id.selectmoney, CommonUtils.formatFloatNumber(item.getPayPrice()));

        // The badge is hidden first so recycled rows don't keep it. Only items with isCombo 1 and
        // goodsType 100 show it.
        layout.setVisibility(View.GONE);
        if (item.getIsCombo() == 1 && item.getGoodsType() == 100){ //套餐
            layout.setVisibility(View.VISIBLE);
        }

        // The description is cleared before it is filled, so a row without specs or validity shows
        // no stale text.
        helper.setText(com.fn.sdk.R.id.tv_desc,"");
        if (item.getSpecsName() != null){
            helper.setText(com.fn.sdk.R.id.tv_desc,item.getSpecsName());
        }
        // For timed goods, effective types 1 to 3 add the value with 年, 月 or 天, e.g. a value of 6
        // with type 2 gives "有效期：6月". Type 4 shows permanent validity, and any other type keeps
        // the specs text.
        if (item.isChargeTimeProduct()){ //计时商品
            if (item.getEffectiveType() == 1){ //有效期类型
                helper.setText(com.fn.sdk.R.id.tv_desc,"有效期："+ item.getEffectiveValue() +"年");
            }else if (item.getEffectiveType() == 2){
                helper.setText(com.fn.sdk.R.id.tv_desc,"有效期："+ item.getEffectiveValue() +"月");
            }else if (item.getEffectiveType() == 3){
                helper.setText(com.fn.sdk.R.id.tv_desc,"有效期："+ item.getEffectiveValue() +"天");
            }else if (item.getEffectiveType() == 4){
                helper.setText(com.fn.sdk.R.id.tv_desc,"有效期："+"永久有效");
            }
        }
        boolean isExitImg = false;
        ImageView imageView = helper.getView(R.id.select_img);
        String uurl = item.getImages();
        // Only "/"-prefixed paths are loaded, with the image base address put in front. Anything
        // else clears Glide and shows the goods icon.
        if (!TextUtils.isEmpty(uurl) && uurl.startsWith("/")) {
            isExitImg = true;
            RequestOptions options = new RequestOptions();
            options.transforms(new CenterCrop(), new RoundedCorners(13));
            options.placeholder(R.mipmap.icon_goods);
            uurl = NewNakeApplication.ImageAddr + uurl;
            Glide.with(mContext).load(uurl).apply(options).into(imageView);
        }
        if (!isExitImg) {
            Glide.with(mContext).clear(imageView);
            imageView.setImageResource(R.mipmap.icon_goods);
        }
    }

}
