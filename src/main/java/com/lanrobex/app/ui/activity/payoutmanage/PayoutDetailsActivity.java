/*
 * Loads one expense record from the server by the id in the starting intent and shows its icon,
 * category, amount, date and remark. onCreate sets up the toolbar and the delete button, then
 * calls getDetail. getDetail stores the reply in detail and calls showDetail, which reads only
 * from that field. The edit action is inert until detail is set, and a save reported back on
 * request code 100 runs getDetail again. delete posts the same id, then broadcasts a refresh on
 * the default EventBus before closing the screen.
 */
package com.lanrobex.app.ui.activity.payoutmanage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.common.util.GeneralUtils;
import com.lanrobex.app.data.bean.NoticeMessageEvent;
import com.lanrobex.app.data.bean.PayoutDetailBean;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.ui.widget.CommonDialog;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * One expense record, by the "Id" extra (GetOutlayLogDetail). "编辑" opens it in
 * PayoutAddEditActivity and reloads after a save; "删除" asks, sends DeleteOutlayLog and tells the
 * expense list to reload (NoticeMessageEvent type 1).
 */
public class PayoutDetailsActivity extends BaseActivity {

    /**
     * Taken from the "Id" extra and sent as the only parameter of both requests; getStringExtra
     * gives null when the extra is absent.
     */
    private String id;
    /**
     * Last record received; null until the first detail request succeeds, and replaced on each
     * reload.
     */
    private PayoutDetailBean detail;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_payout_details);
        Toolbar toolbar = findViewById(com.fn.sdk.R.id.toolbar);
        View root = initToolbar(toolbar);
        ((TextView) root.findViewById(com.fn.sdk.R.id.title)).setText("支出详情");
        LinearLayout llRightLay = root.findViewById(R.id.ll_right_lay);
        ((TextView) root.findViewById(R.id.tv_righttitle)).setText("编辑");
        // Shown here because the right-hand toolbar slot serves as the edit button.
        llRightLay.setVisibility(View.VISIBLE);
        id = getIntent().getStringExtra("Id");

        llRightLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detail != null) {
                    // Hands the whole loaded bean over as "item"; 100 must match the request code
                    // checked in onActivityResult.
                    startActivityForResult(new Intent(PayoutDetailsActivity.this, PayoutAddEditActivity.class).putExtra("item", detail), 100);
                }
            }
        });
        findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Final so the OK listener below can close it; CommonDialog leaves dismissing to
                // that listener.
                final CommonDialog dialog = new CommonDialog(PayoutDetailsActivity.this, "确定删除这条支出吗?");
                dialog.setListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes the dialog before the delete request starts its loading
                        // indicator.
                        dialog.dismiss();
                        delete();
                    }
                });
                dialog.show();
            }
        });
        // First load, once per creation; later loads come only from onActivityResult.
        getDetail();
    }

    private void getDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("Id", id);
        showLoading();
        NetClient.postJsonAsyn("GetOutlayLogDetail", params, new NetClient.ResultCallback<BaseResult<PayoutDetailBean, String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<PayoutDetailBean, String, String> result) {
                hideLoading();
                // A null result or null data hides the loading indicator but leaves detail and the
                // screen unchanged, with no message.
                if (result != null && result.getData() != null) {
                    detail = result.getData();
                    showDetail();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Loading is hidden on both paths so the indicator never stays up after a reply.
                hideLoading();
                ToastUtil.show(msg);
            }
        });
    }

    private void showDetail() {
        GeneralUtils.IconSet((ImageView) findViewById(com.fn.sdk.R.id.iv_icon), detail.getIcon(), 0);
        ((TextView) findViewById(com.fn.sdk.R.id.tv_name)).setText(detail.getCateName());
        ((TextView) findViewById(com.fn.sdk.R.id.tv_money)).setText(String.format(Locale.US, "-%.2f", detail.getMoney()));
        String day = detail.getOutlayTime();
        // Only an 8-character value is split as four, two and two digits: "12345678" becomes
        // "1234-56-78"; other lengths show as they are and null shows as empty.
        if (day != null && day.length() == 8) {
            day = day.substring(0, 4) + "-" + day.substring(4, 6) + "-" + day.substring(6);
        }
        ((TextView) findViewById(R.id.tv_date)).setText("支出日期: " + (day == null ? "" : day));
        ((TextView) findViewById(R.id.tv_remark)).setText("备注: " + (detail.getRemark() == null ? "" : detail.getRemark()));
    }

    private void delete() {
        Map<String, String> params = new HashMap<>();
        params.put("Id", id);
        showLoading();
        NetClient.postJsonAsyn("DeleteOutlayLog", params, new NetClient.ResultCallback<BaseResult<String, String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<String, String, String> result) {
                // The reply body is not read; reaching onSuccess is taken as success.
                hideLoading();
                ToastUtil.show("删除成功");
                // Posted before finish so any subscriber on the default bus is told to reload
                // while this screen closes.
                EventBus.getDefault().post(new NoticeMessageEvent(1, "刷新支出列表"));
                finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                hideLoading();
                ToastUtil.show(msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result of RESULT_OK reloads; backing out of the edit screen keeps the data
        // already shown.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            getDetail();
        }
    }
}
