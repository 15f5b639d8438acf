/*
 * Formats money and point amounts as text, and loads network images into views with Glide.
 */
package com.selsalor.app.common.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.math.BigDecimal;

public class StringUtil {

    /**
     * 金额保留两位小数，四舍五入
     */
    public static String formatMoney(double money) {
        // Going through String.valueOf avoids binary fraction error: 2.675 becomes 2.68, whereas
        // new BigDecimal(2.675) would round to 2.67.
        return new BigDecimal(String.valueOf(money)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 积分：整数不带小数，否则最多两位小数
     */
    public static String formatPoint(double point) {
        // stripTrailingZeros followed by toPlainString turns 12.50 into 12.5, and 100.00 into 100
        // rather than 1E+2.
        return new BigDecimal(String.valueOf(point)).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * 加载网络图片
     *
     * @param placeholder 占位和出错时的图片，0 为不设
     * @param options     另外的加载设置，可为 null
     */
    public static void glideLoadImg(Context context, ImageView imageView, String url, int placeholder, RequestOptions options) {
        RequestOptions requestOptions = options == null ? new RequestOptions() : options;
        // The same image serves as placeholder and as error image; with 0, the given options are
        // used unchanged.
        if (placeholder != 0) requestOptions = requestOptions.placeholder(placeholder).error(placeholder);
        Glide.with(context).load(url).apply(requestOptions).into(imageView);
    }
}
