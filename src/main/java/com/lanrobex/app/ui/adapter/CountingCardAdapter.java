/*
 * Binds each counting-card item into a list row: its name, total count, remaining count cut to a
 * whole number, an expiry label, and either the count block or a no-limit label depending on the
 * limit flag. Taps on the row container go to an optional CountingCallBack set through
 * setCountingCallBack; with no callback set, taps are ignored.
 */
package com.lanrobex.app.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrobex.app.net.http.response.ShowGoodsBean;
import com.selsalor.modulebase.utils.TimeUtil;
import com.selsalor.shell.R;

import java.util.List;

/**
 * 计次卡
 */

public class CountingCardAdapter extends BaseQuickAdapter< ShowGoodsBean, BaseViewHolder> {
    /**
     * Read when a tap happens, not when the row is bound, so a callback set after rows are bound
     * still receives their taps.
     */
    private CountingCallBack countingCallBack;

    public CountingCardAdapter(int layoutResId, @Nullable List<ShowGoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShowGoodsBean item) {
        LinearLayout llTimes = helper.getView(R.id.ll_item);
        TextView notLimit = helper.getView(R.id.tv_nolimit);
        LinearLayout linear =(LinearLayout)helper.getView(R.id.ll_times);
        helper.setText(R.id.name_text, item.getGoodsName());
        helper.setText(R.id.tv_total_times,item.getTotalNum()+"");
        // The int cast drops any fraction, so a stored stock of 2.7 shows as 2.
        helper.setText(R.id.tv_remaining_times,(int) item.getStockNum()+"");
        /**是否限制次数 */
        if(item.getIsLimit() == 1){
            notLimit.setVisibility(View.GONE);
            linear.setVisibility(View.VISIBLE);
        }else{
            notLimit.setVisibility(View.VISIBLE);
            linear.setVisibility(View.GONE);
        }
        long passDate = item.getPassDate();
        // A pass date of zero means the card has no expiry; any other value is formatted by
        // TimeUtil.getTime.
        if (passDate == 0) {
            helper.setText(R.id.tv_pass_date, "永不过期");
        } else {
            helper.setText(R.id.tv_pass_date, TimeUtil.getTime(passDate));
        }
        // A new listener is set on every bind and replaces the old one, so a tap on a recycled row
        // reports the item most recently bound to it.
        llTimes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(countingCallBack!=null){
                    countingCallBack.itemClick(item);
                }
            }
        });
    }

    public CountingCallBack getCountingCallBack() {
        return countingCallBack;
    }

    public void setCountingCallBack(CountingCallBack countingCallBack) {
        this.countingCallBack = countingCallBack;
    }

    public interface CountingCallBack{
        void itemClick(ShowGoodsBean item);
    }
}
