/*
 * Binds goods rows for quick deduction, showing the name, the formatted price, a thumbnail and a
 * selection icon. The thumbnail is loaded through Glide only when the images path is non-empty and
 * starts with "/", with a centre crop, 13-pixel rounded corners and the goods icon as placeholder.
 * In every other case any Glide request on the view is cleared and the goods icon is set directly.
 * The selection icon shows single-select when the current quantity is above zero.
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
import com.fn.sdk.R;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.net.http.response.ShowGoodsBean;
import com.selsalor.app.common.util.CommonUtils;

import java.util.List;

public class SelectQuickDeductionGoodsAdapter extends BaseQuickAdapter<ShowGoodsBean, BaseViewHolder> {
    public SelectQuickDeductionGoodsAdapter(int layoutResId, @Nullable List<ShowGoodsBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ShowGoodsBean item) {
        // tv_name is resolved through the imported com.fn.sdk.R, while the other ids in this
        // method are named through com.selsalor.shell.R.
        helper.setText(R.id.tv_name,item.getGoodsName());
        helper.setText(com.selsalor.shell.R.id.tv_goodsprice, CommonUtils.formatFloatNumber(item.getPrice()));

        ImageView goodsIcon = helper.getView(com.selsalor.shell.R.id.iv_good_img);
        // Records whether a remote load was started, so the fallback below runs only when no load
        // was started.
        boolean showImg = false;
        String imageAddr = item.getImages();
        if (!TextUtils.isEmpty(imageAddr) && imageAddr.startsWith("/")) {
            showImg = true;
            RequestOptions requestOptions = new RequestOptions();
            // The crop runs before the rounding, so the corners are rounded on the already-cropped
            // square image.
            requestOptions.transforms(new CenterCrop(), new RoundedCorners(13));
            requestOptions.placeholder(com.selsalor.shell.R.mipmap.icon_goods);
            String imgPath = NewNakeApplication.ImageAddr + imageAddr;
            Glide.with(mContext).load(imgPath)
                    .apply(requestOptions)
                    .into(goodsIcon);
        }

        if (!showImg) {
            // The clear comes before setting the icon, so a load still running from this recycled
            // view's earlier row cannot replace the placeholder afterwards.
            Glide.with(mContext).clear(goodsIcon);
            goodsIcon.setImageResource(com.selsalor.shell.R.mipmap.icon_goods);
        }

        // A quantity of zero or less shows the empty circle, so the icon tracks quantity and not a
        // separate selected flag.
        if (item.getCurrentQuantity()>0){
            helper.setImageResource(com.selsalor.shell.R.id.iv_select, com.selsalor.shell.R.mipmap.ic_single_select);
        }else {
            helper.setImageResource(com.selsalor.shell.R.id.iv_select, com.selsalor.shell.R.mipmap.ic_no_select_circle);
        }
    }
}
