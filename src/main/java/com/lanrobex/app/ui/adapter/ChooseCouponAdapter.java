/*
 * Renders selectable coupons with BaseQuickAdapter. For each row, convert picks the left-hand
 * value display and the type title from the coupon category, then adds the coupon code, the
 * spending threshold and the validity period. It also shows either the chosen or the optional
 * marker. Taps on those markers go to the CallBack when one is set; otherwise they only swap the
 * two markers on screen.
 */
package com.lanrobex.app.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrobex.app.data.bean.ChooseCouponBean;
import com.selsalor.modulebase.utils.TimeUtil;
import com.selsalor.shell.R;

import java.util.List;

public class ChooseCouponAdapter extends BaseQuickAdapter<ChooseCouponBean, BaseViewHolder>
{

    /**
     * The adapter ignores the boolean result; only the call itself matters here.
     */
    public interface CallBack{
        boolean changeSelected(ChooseCouponBean item, boolean isSelect);
    }

    private CallBack callBack = null;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public ChooseCouponAdapter(int layoutResId, @Nullable List<ChooseCouponBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseCouponBean item) {

        helper.setText(R.id.tv_coupon_title, item.getTitle());

        String CoupontypeTitle = "未知";
        // The three left-hand fields and the first field's visibility are reset before the switch
        // because rows are recycled; without this, a redeem coupon's hidden field or a previous
        // row's values would leak into the next row.
        helper.getView(R.id.tv_left_value1).setVisibility(View.VISIBLE);
        helper.setText(R.id.tv_left_value1, "");
        helper.setText(R.id.tv_left_value2, "");
        helper.setText(R.id.tv_left_value3, "");
        // Categories 4 and 5 keep the cleared values. Category 5, and any category not listed,
        // keeps the title "未知".
        switch (item.getCategory()){
            case 1:{
                helper.setText(R.id.tv_left_value1, "¥");
                // Double.toString always shows a decimal, so a quota of 50 appears as "50.0".
                helper.setText(R.id.tv_left_value2, Double.toString(item.getQuota()));
                helper.setText(R.id.tv_left_value3, "");
                CoupontypeTitle ="代金券";

            }break;

            case 2:{
                helper.setText(R.id.tv_left_value1, "");
                // A discount quota is shown scaled by ten with one decimal: 0.85 becomes "8.5"
                // followed by "折".
                helper.setText(R.id.tv_left_value2, String.format("%.1f", item.getQuota() * 10));
                helper.setText(R.id.tv_left_value3, "折");
                CoupontypeTitle="折扣券";
            }break;

            case 3:{
                CoupontypeTitle="兑换券";
                helper.getView(R.id.tv_left_value1).setVisibility(View.GONE);
                helper.setText(R.id.tv_left_value2, "兑");
                helper.setText(R.id.tv_left_value3, "");

            }break;

            case 4:{
                CoupontypeTitle="运费券";
            }break;

            case 5:{

            }break;

            case 6:{
                helper.setText(R.id.tv_left_value1, "¥");
                helper.setText(R.id.tv_left_value2, Double.toString(item.getQuota()));
                helper.setText(R.id.tv_left_value3, "");
                CoupontypeTitle="油品券";
            }break;
        }
        helper.setText(R.id.tv_coupon_type, CoupontypeTitle);
        helper.setText(R.id.tv_couponnumber, "•券号：" + item.getConponCode());

        //使用门槛
        if(item.getUseType() == 1){
            helper.setText(R.id.tv_use_restrictions, "•无门槛");
        }else {
            helper.setText(R.id.tv_use_restrictions, "•满" + Double.toString(item.getWithUseAmount()) + "元可用");
        }

        //有效时间
        String timeT = "";
        // Only this exact start and end pair is shown as permanently valid. Any other pair is
        // formatted as a range through TimeUtil.getTime.
        if(item.getValidStartTime() == 10101 && item.getValidEndTime() == 99991231)
        {
            timeT = "•永久有效";
        }else {
            timeT = "•" + TimeUtil.getTime(item.getValidStartTime()) + "至" + TimeUtil.getTime(item.getValidEndTime());

        }
        helper.setText(R.id.tv_effective_time, timeT);



        //添加是否选中
        TextView chosen = helper.getView(R.id.chosen);
        TextView optional = helper.getView(R.id.optional);

        //是否已经选择
        if(item.isSelected){
            chosen.setVisibility(View.VISIBLE);
            optional.setVisibility(View.INVISIBLE);
        }else {
            chosen.setVisibility(View.INVISIBLE);
            optional.setVisibility(View.VISIBLE);
        }
        // With a callBack, the tap only reports the change and the markers change only when the
        // row is bound again. Without one, only the views are swapped: item.isSelected stays as it
        // was, so a rebind restores the old markers.
        chosen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callBack !=null){
                    callBack.changeSelected(item, false);
                }else {
                    v.setVisibility(View.INVISIBLE);
                    optional.setVisibility(View.VISIBLE);
                }

            }
        });

        optional.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callBack !=null){
                    callBack.changeSelected(item, true);
                }else {
                    v.setVisibility(View.INVISIBLE);
                    chosen.setVisibility(View.VISIBLE);
                }

            }
        });

    }
}
