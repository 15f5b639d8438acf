/*
 * Binds each ComboListBean into a list row: name, code, unit price and number as text, an image,
 * and two click targets for modify and delete. An images value is loaded through Glide only when
 * it starts with "/", with NewNakeApplication.ImageAddr put in front of it. Any other value,
 * including null or empty, shows the combo icon instead. The host receives taps on modify and del
 * through BaseQuickAdapter's child-click listener.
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
import com.lanrobex.app.data.bean.ComboListBean;
import com.selsalor.shell.R;

import java.util.List;

public class PackageSettingAdapter extends BaseQuickAdapter<ComboListBean, BaseViewHolder> {

    public PackageSettingAdapter(int layoutResId, @Nullable List<ComboListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComboListBean item) {
        helper.setText(R.id.tv_package_name, item.getComboName())
                .setText(R.id.tv_package_code, item.getComboCode())
                .setText(R.id.tv_package_unit_price, Double.toString(item.getPrice()))
                .setText(R.id.tv_package_num, Double.toString(item.getNumber()));

        boolean isCombo = false;
        ImageView ivPackage = helper.getView(R.id.iv_package_name);

        String image = item.getImages();


        if (!TextUtils.isEmpty(image) && image.startsWith("/")) {
            isCombo = true;
            RequestOptions options = new RequestOptions();
            options.transforms(new CenterCrop(), new RoundedCorners(13));
            options.placeholder(R.mipmap.icon_goodscombo);
            // The relative path is appended to ImageAddr as it stands, with no separator added
            // between the two.
            String addr = NewNakeApplication.ImageAddr + image;

            Glide.with(mContext).load(addr).apply(options).into(ivPackage);
        }
        // Rows are recycled, so any Glide request on this view is cleared before the icon is set;
        // otherwise an earlier row's image could finish loading here.
        if(!isCombo){
            Glide.with(mContext).clear(ivPackage);
            ivPackage.setImageResource(R.mipmap.icon_goodscombo);
        }


        helper.addOnClickListener(R.id.modify)
                .addOnClickListener(R.id.del);

    }
}
