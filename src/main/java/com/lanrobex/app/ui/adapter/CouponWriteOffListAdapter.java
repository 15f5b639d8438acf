/*
 * Binds a member's coupons into write-off rows, using the same value-block layout as the counter
 * coupon list but always taking the value from quota, and adding a category 6 shown like cash.
 * Valid types 2 to 4 all show a start-to-end range from validStartTime and validEndTime, while
 * type 1 shows a permanent-validity label. Taps on the write-off button are reported through the
 * base adapter's child-click listener.
 */
package com.lanrobex.app.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrobex.app.net.http.response.MemCouponBean;
import com.selsalor.modulebase.utils.TimeUtil;
import com.selsalor.shell.R;

import java.util.List;

public class CouponWriteOffListAdapter extends BaseQuickAdapter<MemCouponBean, BaseViewHolder> {
    public CouponWriteOffListAdapter(int layoutResId, @Nullable List<MemCouponBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemCouponBean item) {
       helper.setText(R.id.tv_coupon_title,item.getTitle());
        String couponName ="未知";
        int category = item.getCategory();
        // Restored on each bind since category 3 hides it and rows are recycled.
        helper.getView(R.id.tv_left_value1).setVisibility(View.VISIBLE);
        switch (category){
            case 1:
                couponName = "代金券";
                helper.setText(R.id.tv_left_value1,"¥");
                helper.setText(R.id.tv_left_value2,Double.toString(item.getQuota()));
                helper.setText(R.id.tv_left_value3,"");
                break;
            case 2:
                couponName = "折扣券";
                helper.setText(R.id.tv_left_value1,"");
                // Quota is scaled by ten with one decimal, so 0.75 shows as 7.5.
                helper.setText(R.id.tv_left_value2,String.format("%.1f",item.getQuota() *10));
                helper.setText(R.id.tv_left_value3,"折");
                break;
            case 3:
                couponName ="兑换券";
                helper.getView(R.id.tv_left_value1).setVisibility(View.GONE);
                helper.setText(R.id.tv_left_value2,"兑");
                helper.setText(R.id.tv_left_value3,"");
                break;
            case 4:
                couponName="运费券";
                helper.setText(R.id.tv_left_value1,"");
                helper.setText(R.id.tv_left_value2,"");
                helper.setText(R.id.tv_left_value3,"");
                break;
            // Category 6 is laid out like category 1: a currency sign plus the quota.
            case 6:
                couponName = "油品券";
                helper.setText(R.id.tv_left_value1,"¥");
                helper.setText(R.id.tv_left_value2,Double.toString(item.getQuota()));
                helper.setText(R.id.tv_left_value3,"");
                break;
        }
        helper.setText(R.id.tv_coupon_type,couponName);
        // Any useType other than 1 shows the withUseAmount threshold.
        if(item.getUseType()==1){//不限制条件
            helper.setText(R.id.tv_use_restrictions,"•无门槛");
        }else{
            StringBuilder sb =new StringBuilder();
            sb.append("•满");
            sb.append(Double.toString(item.getWithUseAmount()));
            sb.append("元可用");
            helper.setText(R.id.tv_use_restrictions,sb.toString());
        }
        //1:永久有效，2：固定时间，3：领券后几天有效，4：次日开始几天有效
        StringBuilder sbEffectiveTime =new StringBuilder();
        switch (item.getValidType()){
            case 1:
                sbEffectiveTime.append("•永久有效");
                break;
            case 2:
            // Unlike the counter list, types 3 and 4 are shown as concrete dates here, read from
            // the start and end times the item carries.
            case 3:
            case 4:
                sbEffectiveTime.append("•");
                sbEffectiveTime.append(TimeUtil.getTime(item.getValidStartTime()));
                sbEffectiveTime.append("至");
                sbEffectiveTime.append(TimeUtil.getTime(item.getValidEndTime()));
                break;
        }
        helper.setText(R.id.tv_effective_time,sbEffectiveTime.toString());
       // Only the write-off button is registered, so taps elsewhere on the row reach only the base
       // item-click listener.
       helper.addOnClickListener(R.id.rtv_write_off);
    }
}
