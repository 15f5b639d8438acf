/*
 * Fills a member profile panel with the header photo, name, level, card number, points and
 * balance, plus a collapsible section with phone, shop, birthday, card dates, remaining count,
 * referrer and status. initMemInfo must be called first; it finds the views and makes the expand
 * row toggle the collapsible section. The other methods then fill the panel, refresh the fields
 * that change with card state, reset it to placeholders, or collapse the section. The toggle's
 * label and icon follow the section's current visibility.
 */
package com.selsalor.app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selsalor.app.bean.MemberMessage;
import com.selsalor.modulebase.utils.UIUtils;
import com.selsalor.shell.R;
import com.squareup.picasso.Picasso;

public class MemInfoUtils {
    private Context mContext;
    private ImageView ivMemHeader, ivMemeShouqi;
    private TextView tvMemName, tvMemLevel, tvMemNo, tvMemJifen, tvMemYue, tvMemPhone, tvMemeDianpu,
            tvMemBirthday, tvCardOpenTime, tvMemCardOvertime, tvMemTuijian, tvMemStatus, tvShouqi, tvMemFufei,tvJici;
    private LinearLayout linMemInfo;
    TextView tvMemOperator, tvMemTotal;

    /**
     * 初始化界面
     */
    public void initMemInfo(Context context, final View rootView) {
        mContext = context;
        ivMemHeader = (ImageView) rootView.findViewById(R.id.iv_mem_header);
        tvMemName = (TextView) rootView.findViewById(R.id.tv_mem_name);
        tvMemLevel = (TextView) rootView.findViewById(R.id.tv_mem_level);
        tvMemNo = (TextView) rootView.findViewById(R.id.tv_mem_no);
        tvMemJifen = (TextView) rootView.findViewById(R.id.tv_mem_jifen);
        tvMemYue = (TextView) rootView.findViewById(R.id.tv_mem_yue);
        // The expand row is needed only to attach the toggle listener, so it is not kept as a
        // field.
        RelativeLayout linkZhankai = (RelativeLayout) rootView.findViewById(R.id.rel_shouqi);
        tvShouqi = (TextView) rootView.findViewById(R.id.tv_shouqi);
        ivMemeShouqi = (ImageView) rootView.findViewById(R.id.iv_meme_shouqi);
        linMemInfo = (LinearLayout) rootView.findViewById(R.id.lin_mem_info);
        tvMemPhone = (TextView) rootView.findViewById(R.id.tv_mem_phone);
        tvMemeDianpu = (TextView) rootView.findViewById(R.id.tv_meme_dianpu);
        tvMemBirthday = (TextView) rootView.findViewById(R.id.tv_mem_birthday);
        tvCardOpenTime = (TextView) rootView.findViewById(R.id.tv_card_open_time);
        tvMemCardOvertime = (TextView) rootView.findViewById(R.id.tv_mem_card_overtime);
        tvMemTuijian = (TextView) rootView.findViewById(R.id.tv_mem_tuijian);
        tvMemStatus = (TextView) rootView.findViewById(R.id.tv_mem_status);
        tvJici = (TextView) rootView.findViewById(R.id.tv_mem_cishu);
        linkZhankai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles on the section's current visibility: an open section collapses and shows
                // the open icon, and a collapsed one opens and shows the hide icon.
                if (linMemInfo.getVisibility() == View.VISIBLE) {
                    linMemInfo.setVisibility(View.GONE);
                    tvShouqi.setText("详情");
                    ivMemeShouqi.setImageResource(R.mipmap.open_1);
                } else {
                    linMemInfo.setVisibility(View.VISIBLE);
                    tvShouqi.setText("收起");
                    ivMemeShouqi.setImageResource(R.mipmap.hide_1);
                }
            }
        });
    }

    /**
     * 显示会员详情
     */
    public void initData(MemberMessage memberMessage) {
        // Picasso loads the photo from memberMessage asynchronously into the header, using the
        // context stored by initMemInfo.
        Picasso.with(mContext).load(memberMessage.getPhoto()).into(ivMemHeader);
        tvMemName.setText(memberMessage.getCardName());
        tvMemLevel.setText(memberMessage.getLevelName());
        tvMemNo.setText("No." + memberMessage.getCardID());
        tvMemJifen.setText(memberMessage.getPoint());
        tvMemYue.setText("¥" + memberMessage.getMoney());
        tvMemPhone.setText(memberMessage.getMobile());
        tvMemeDianpu.setText(memberMessage.getShopName());
        // The date is shown only when a year is present and is joined without padding, so year
        // 1990, month 5 and day 3 become 1990-5-3.
        tvMemBirthday.setText(TextUtils.isEmpty(memberMessage.getBirthdayYear()) ? "" : memberMessage.getBirthdayYear() + "-" + memberMessage.getBirthdayMonth() + "-" + memberMessage.getBirthdayDay());
        tvCardOpenTime.setText(memberMessage.getCreateTime());
        tvMemCardOvertime.setText(memberMessage.getPassDate());
        // Appending an empty string turns the count into text before it is shown.
        tvJici.setText(memberMessage.getOverCount()+"");
        // A null or empty referrer is shown as 无.
        if (TextUtils.isEmpty(memberMessage.getRefererName())) {
            tvMemTuijian.setText("无");
        } else {
            tvMemTuijian.setText(memberMessage.getRefererName());
        }
        // The state value indexes mem_card_show_status directly, so it must lie between 0 and the
        // array length minus one, or the lookup throws.
        tvMemStatus.setText(UIUtils.getStringArray(R.array.mem_card_show_status)[memberMessage.getState()]);
    }

    /**
     * 刷新会员资料
     */
    public void initChange(MemberMessage memberMessage) {
        // Only status, level and card number are refreshed, using the same state-index lookup as
        // initData.
        tvMemStatus.setText(UIUtils.getStringArray(R.array.mem_card_show_status)[memberMessage.getState()]);
        tvMemLevel.setText(memberMessage.getLevelName());
        tvMemNo.setText("No." + memberMessage.getCardID());
    }

    /**
     * 清空会员资料
     */
    public void CleanMemberMessage() {
        // Restores the placeholder photo and the name, level and card-number labels, and clears
        // the other values set here.
        ivMemHeader.setImageResource(R.mipmap.no_photo);
        tvMemName.setText("姓名");
        tvMemLevel.setText("会员等级: ");
        tvMemNo.setText("卡号: ");
        tvMemJifen.setText("");
        tvMemYue.setText("");
        tvMemPhone.setText("");
        tvMemeDianpu.setText("");
        tvMemBirthday.setText("");
        tvCardOpenTime.setText("");
        tvMemCardOvertime.setText("");
        tvMemTuijian.setText("");
        tvMemStatus.setText("");
        // tvMemFufei is never bound in initMemInfo
        if (tvMemFufei != null) {
            tvMemFufei.setText("");
        }
    }

    public void showInfo() {
        // Does nothing when already collapsed; otherwise it collapses the section with the 展开
        // label instead of the toggle's 详情.
        if (linMemInfo.getVisibility() == View.VISIBLE) {
            linMemInfo.setVisibility(View.GONE);
            tvShouqi.setText("展开");
            ivMemeShouqi.setImageResource(R.mipmap.open_1);
        }
    }

    public void showsankeInfo() {
        // Collapses the section the same way the toggle does, then labels the level as 散客 whether
        // or not the section was open.
        if (linMemInfo.getVisibility() == View.VISIBLE) {
            linMemInfo.setVisibility(View.GONE);
            tvShouqi.setText("详情");
            ivMemeShouqi.setImageResource(R.mipmap.open_1);
        }
        tvMemLevel.setText("散客");
    }
}
