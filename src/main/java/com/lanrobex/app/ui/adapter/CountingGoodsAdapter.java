/*
 * Binds counting-card goods into rows with add and remove buttons and a quantity badge. Each bind
 * first resets the add button to its enabled icon, then greys and disables it when the item's pass
 * date parses as a day earlier than TimeUtil.getPointDate; a zero pass date counts as permanent
 * and skips that check. The quantity and remove button show only for a non-zero current quantity,
 * and add and remove taps go to the base adapter's child-click listener. Images load through Glide
 * only for paths starting with a slash, otherwise a default icon is shown.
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
import com.selsalor.modulebase.utils.TimeUtil;
import com.selsalor.shell.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 计次卡商品
 */

public class CountingGoodsAdapter extends BaseQuickAdapter<ShowGoodsBean, BaseViewHolder> {

    /**
     * Pass dates are read as eight-digit year-month-day numbers, so this pattern turns passDate's
     * decimal text into a Date; one instance is reused across binds.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");

    public CountingGoodsAdapter(int layoutResId, @Nullable List<ShowGoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShowGoodsBean item) {
        LinearLayout linearLayout = helper.getView(R.id.ll_leavetimes);
        TextView notLimit = helper.getView(R.id.tv_nolimit);
        helper.setText(R.id.tv_good_name, item.getGoodsName());
        ImageView btn = helper.getView(R.id.shop_add);
        // Reset before the expiry check because rows are recycled: without it, a row that once
        // showed an expired item would keep its disabled button.
        btn.setImageResource(R.mipmap.wm_add);
        btn.setEnabled(true);
        if (item.getIsLimit() == 1) {
            linearLayout.setVisibility(View.VISIBLE);
            notLimit.setVisibility(View.GONE);
        } else {
            linearLayout.setVisibility(View.GONE);
            notLimit.setVisibility(View.VISIBLE);
        }
        long passDate = item.getPassDate();
        String str = "";
        if (passDate == 0) {
            str = "永久有效";
        } else {
            str = TimeUtil.getTime(passDate);
            try {
                // An eight-digit passDate in year-month-day form parses to midnight of that day; a
                // value that throws ParseException only logs and leaves the button enabled.
                Date parse = simpleDateFormat.parse(passDate + "");
                Date pointDate = TimeUtil.getPointDate();
                long time = parse.getTime();
                if (time < pointDate.getTime()) {
                    btn.setImageResource(R.mipmap.icon_increase_disable);//图标置灰
                    btn.setEnabled(false);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        helper.setText(R.id.tv_validity_time, str);
        helper.setText(R.id.tv_left_times, Double.toString(item.getStockNum()));
        //当前数量不为零，显示
        if (item.getCurrentQuantity() != 0) {
            helper.setVisible(R.id.shop_size, true);
            helper.setVisible(R.id.shop_del, true);

        } else {
            // setGone with false collapses both views; setVisible with true in the branch above
            // restores them when a recycled row later gets a non-zero quantity.
            helper.setGone(R.id.shop_size, false);
            helper.setGone(R.id.shop_del, false);
        }
        helper.setText(R.id.shop_size, String.valueOf(item.getCurrentQuantity()));
        helper.addOnClickListener(R.id.shop_add);
        helper.addOnClickListener(R.id.shop_del);
        boolean isLoadImg = false;
        ImageView imageV = helper.getView(R.id.good_img);
        String images = item.getImages();
        if (!TextUtils.isEmpty(images) && images.startsWith("/")) {
            isLoadImg = true;
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.transforms(new CenterCrop(), new RoundedCorners(13));
            requestOptions.placeholder(R.mipmap.icon_goods);
            String imgperaddr = NewNakeApplication.ImageAddr + images;
            Glide.with(mContext).load(imgperaddr).apply(requestOptions).into(imageV);
        }
        // Clearing the pending Glide request keeps a recycled row from later receiving the
        // previous item's image over the default icon.
        if (!isLoadImg) {
            Glide.with(mContext).clear(imageV);
            imageV.setImageResource(R.mipmap.icon_goods);
        }

    }
}
