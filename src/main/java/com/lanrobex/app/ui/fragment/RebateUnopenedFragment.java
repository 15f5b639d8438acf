/*
 * Inflates and binds the layout for unopened rebate activities, then calls iniview, which has an
 * empty body, so the view stays as the layout defines it. getActivityListPage builds a request
 * with IsEnable 0, and its callbacks do no more than write a log line on success.
 */
package com.lanrobex.app.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lanrobex.app.common.base.BaseFragment;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.ActivityBean;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.CommResponse;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.shell.R;

import java.util.HashMap;
import java.util.Map;

public class RebateUnopenedFragment extends BaseFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rabateunopened, container, false);
        // This class has no @BindView fields or click methods, so binding assigns nothing on it.
        ButterKnife.bind(this, view);
        iniview();
        return view;
    }

    private void iniview() {
    }

    /**
     * Same request as the opened-rebate list except that IsEnable is 0. Page and row count are
     * fixed at 1 and 20.
     */
    private void getActivityListPage() {
        Map<String, String> bizParams = new HashMap<>();
        bizParams.put("Page", "1");
        bizParams.put("Rows", "20");
        bizParams.put("ActType", "2");
        bizParams.put("IsEnable", "0");

        NetClient.postJsonAsyn("GetActivityListPage", bizParams,
                new NetClient.ResultCallback<BaseResult<CommResponse<ActivityBean>, String, String>>() {
                    // Both callbacks leave the screen unchanged: a failure does nothing, and a
                    // success only writes a log line.
                    @Override
                    public void onFailure(int code, String message) {

                    }

                    @Override
                    public void onSuccess(int code, BaseResult<CommResponse<ActivityBean>, String, String> response) {
                        LogUtils.d("  成功了 ");

                    }
                });
    }


}
