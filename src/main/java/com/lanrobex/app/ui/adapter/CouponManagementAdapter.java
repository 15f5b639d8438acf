/*
 * Binds coupon records into counter-side rows: a title, a three-part value block chosen by
 * category and discount way, a type name, a usage-threshold line and a validity line built from
 * the valid type. Each row shows either its chosen or its optional marker according to the item's
 * isSelected flag. Taps on both markers are reported through the base adapter's child-click
 * listener.
 */
package com.lanrobex.app.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrobex.app.net.http.response.ListConponBean;
import com.selsalor.modulebase.utils.TimeUtil;
import com.selsalor.shell.R;

import java.util.List;

/**
 * 柜面版优惠券列表
 */

public class CouponManagementAdapter extends BaseQuickAdapter<ListConponBean, BaseViewHolder> {

    private boolean isReceive = false;//是否可领取

    public CouponManagementAdapter(int layoutResId, @Nullable List<ListConponBean> data) {
        super(layoutResId, data);
    }

    public void setReceive(boolean receive) {
        isReceive = receive;
    }

    /**
     * Category picks the left-hand value block: 1 cash, 2 discount, 3 exchange. Category 4
     * clears the left-hand value text; unknown values set none.
     */
    @Override
    protected void convert(BaseViewHolder helper, ListConponBean item) {
        helper.setText(R.id.tv_coupon_title, item.getTitle());
        String couponName = "未知";
        int category = item.getCategory();
        // Made visible again on every bind because category 3 hides this view and rows are
        // recycled.
        helper.getView(R.id.tv_left_value1).setVisibility(View.VISIBLE);
        switch (category) {
            case 1:
                couponName = "代金券";
                helper.setText(R.id.tv_left_value1, "¥");
                //0:无优惠，1：统一优惠，2：阶梯优惠
                switch (item.getDiscountWay()) {
                    case 1://统一优惠
                        helper.setText(R.id.tv_left_value2, Double.toString(item.getDiscountValue()));
                        break;
                    case 2://阶梯优惠
                        StringBuilder sb = new StringBuilder();
                        double discountStart = item.getDiscountStartValue();
                        double discountEnd = item.getDiscountEndValue();
                        sb.append(Double.toString(discountStart));
                        sb.append("-" + "¥");
                        sb.append(Double.toString(discountEnd));
                        helper.setText(R.id.tv_left_value2, sb.toString());
                        break;
                    default:
                        helper.setText(R.id.tv_left_value2, Double.toString(item.getQuota()));
                        break;
                }
                helper.setText(R.id.tv_left_value3, "");
                break;
            case 2:
                couponName = "折扣券";
                //0:无优惠，1：统一优惠，2：阶梯优惠
                helper.setText(R.id.tv_left_value1, "");
                switch (item.getDiscountWay()) {
                    case 1://统一优惠
                        // Discount values are scaled by ten and shown with one decimal, so a
                        // stored 0.85 reads as 8.5 before the 折 suffix.
                        helper.setText(R.id.tv_left_value2, String.format("%.1f", item.getDiscountValue() * 10));
                        break;
                    case 2://阶梯优惠
                        double discountStart = item.getDiscountStartValue() * 10;
                        double discountEnd = item.getDiscountEndValue() * 10;


                        // For example, a tier from 0.8 to 0.95 becomes 8.0-9.5.
                        helper.setText(R.id.tv_left_value2, String.format("%.1f-%.1f", discountStart, discountEnd));
                        break;
                    default:
                        helper.setText(R.id.tv_left_value2, String.format("%.1f", item.getQuota() * 10));
                        break;
                }
                helper.setText(R.id.tv_left_value3, "折");
                break;
            case 3:
                couponName = "兑换券";
                helper.getView(R.id.tv_left_value1).setVisibility(View.GONE);
                helper.setText(R.id.tv_left_value2, "兑");
                helper.setText(R.id.tv_left_value3, "");
                break;
            case 4:
                couponName = "运费券";
                helper.setText(R.id.tv_left_value1, "");
                helper.setText(R.id.tv_left_value2, "");
                helper.setText(R.id.tv_left_value3, "");
                break;
        }
        helper.setText(R.id.tv_coupon_type, couponName);
        // A useType of 1 means no spending threshold; any other value shows the minimum spend from
        // withUseAmount, so 100.0 gives •满100.0元可用.
        if (item.getUseType() == 1) {//不限制条件
            helper.setText(R.id.tv_use_restrictions, "•无门槛");
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("•满");
            sb.append(Double.toString(item.getWithUseAmount()));
            sb.append("元可用");
            helper.setText(R.id.tv_use_restrictions, sb.toString());
        }
        //1:永久有效，2：固定时间，3：领券后几天有效，4：次日开始几天有效
        StringBuilder sbEffectiveTime = new StringBuilder();
        // Types 3 and 4 show a day count counted from claiming instead of dates; a valid type
        // outside 1 to 4 leaves the validity text empty.
        switch (item.getValidType()) {
            case 1:
                sbEffectiveTime.append("•永久有效");
                break;
            case 2:
                sbEffectiveTime.append("•");
                sbEffectiveTime.append(TimeUtil.getTime(item.getValidStartTime()));
                sbEffectiveTime.append("至");
                sbEffectiveTime.append(TimeUtil.getTime(item.getValidEndTime()));
                break;
            case 3:
                sbEffectiveTime.append("•");
                sbEffectiveTime.append("领券当日起");
                sbEffectiveTime.append(item.getValidDays());
                sbEffectiveTime.append("天内有效");
                break;
            case 4:
                sbEffectiveTime.append("•");
                sbEffectiveTime.append("领券次日起");
                sbEffectiveTime.append(item.getValidDays());
                sbEffectiveTime.append("天内有效");
                break;
        }
        helper.setText(R.id.tv_effective_time, sbEffectiveTime.toString());

        TextView chosen = (TextView) helper.getView(R.id.chosen);
        TextView optional = (TextView) helper.getView(R.id.optional);
        // INVISIBLE rather than GONE keeps both markers' space reserved, so the row layout does
        // not shift when the selection flips.
        if (item.isSelected) {
            chosen.setVisibility(View.VISIBLE);
            optional.setVisibility(View.INVISIBLE);
        } else {
            chosen.setVisibility(View.INVISIBLE);
            optional.setVisibility(View.VISIBLE);
        }
        // Both ids are registered so a tap on whichever marker is showing reaches the adapter's
        // child-click listener.
        helper.addOnClickListener(R.id.chosen);
        helper.addOnClickListener(R.id.optional);
    }
}
