/*
 * Binds activity rows: the name, modify and delete tap targets, a minimum-spend requirement line,
 * and a validity line chosen by validity type. Taps on the two buttons are not handled here; they
 * reach the caller through the adapter's child click listener, together with the row position.
 */
package com.lanrobex.app.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrobex.app.net.http.response.ActivityBean;
import com.selsalor.modulebase.utils.TimeUtil;
import com.selsalor.shell.R;

import java.util.List;

public class RabateTurnedOnAdapter extends BaseQuickAdapter<ActivityBean, BaseViewHolder> {
    public RabateTurnedOnAdapter(int layoutResId, @Nullable List<ActivityBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ActivityBean item) {
        helper.setText(R.id.name_text, item.getActName());
        helper.addOnClickListener(R.id.tv_activity_modify);
        helper.addOnClickListener(R.id.tv_activity_del);
        double limitUsedAmount = item.getLimitUsedAmount();
        int isGiveMoney = item.getIsGiveMoney();
        int isGivePoint = item.getIsGivePoint();
        int couponCount = 0;
        if (item.getGiveConpon() != null) {
            couponCount = item.getGiveConpon().size();
        }
        String str = "";
        // Only a positive amount produces text, e.g. 100.0 gives "满100.0元可用;". Zero or less leaves
        // an empty string, which also clears a recycled row.
        if (limitUsedAmount > 0)
            str += "满" + Double.toString(limitUsedAmount) + "元可用;";
        helper.setText(R.id.tv_requirement, str);

        // Type 1 shows the start-to-end range. Types 2 and 3 show validDays as AddActivityActivity
        // does: "1,3" gives "每周一、周三" (0 is 周日) or "每月1号、3号". Type 4 is fixed birthday text.
        // Any other value clears the field, so recycled rows show nothing stale.
        switch (item.getValidType()) {
            case 1:
                helper.setText(R.id.tv_prescription, TimeUtil.getTime(item.getValidStartTime()) + "- " + TimeUtil.getTime(item.getValidEndTime()));
                break;
            case 2:
            case 3:
                StringBuilder days = new StringBuilder(item.getValidType() == 2 ? "每" : "每月");
                for (String s : item.getValidDays().split(",")) {
                    // For type 2, entries that are not one digit 0 to 6 (such as "7" or "") are
                    // skipped. The digit indexes the weekday string directly.
                    if (item.getValidType() == 3) days.append(s).append("号、");
                    else if (s.matches("[0-6]")) days.append("周").append("日一二三四五六".charAt(s.charAt(0) - '0')).append("、");
                }
                // Removes the trailing "、". For example, type 3 with "1,3" builds "每月1号、3号、" and
                // shows "每月1号、3号". For type 2 with no valid day, "每" becomes an empty string.
                helper.setText(R.id.tv_prescription, days.substring(0, days.length() - 1));
                break;
            case 4:
                helper.setText(R.id.tv_prescription, "会员生日当天");
                break;
            default:
                helper.setText(R.id.tv_prescription, "");
                break;
        }
    }

}
