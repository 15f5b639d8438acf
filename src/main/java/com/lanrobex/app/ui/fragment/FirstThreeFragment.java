/*
 * Third onboarding screen inside FirstEntryActivity, with two actions that hand control back to
 * the host. The experience button calls the host's jumpExperience, and the start button goes
 * through closeSplash to the host's jump2Login. Views are bound when the view is created and
 * unbound when it is destroyed.
 */
package com.lanrobex.app.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lanrobex.app.common.base.BaseFragment;
import com.lanrobex.app.ui.activity.FirstEntryActivity;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.shell.R;

public class FirstThreeFragment extends BaseFragment {

    @BindView(com.fn.sdk.R.id.text)//包名.id 属性
            ImageView text;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.treen_text)
    ImageView treenText;
    @BindView(R.id.btn_experience)
    Button btnExperience;
    @BindView(R.id.btn_start_cash)
    Button btnStartCash;
    @BindView(R.id.btn_lay)
    LinearLayout btnLay;

    private Unbinder unbinder;//动态绑定生命管理者

    public FirstThreeFragment() {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceSta) {
        View view = inflater.inflate(R.layout.fragment_firstthree, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();  //最好先执行super，在执行自已的
        // Assumes onCreateView ran and set the unbinder; it is then set to null so the old view is
        // not kept.
        unbinder.unbind();
        unbinder = null;
    }

    @OnClick({R.id.btn_experience, R.id.btn_start_cash})
    public void onClick(View view) {
        switch (view.getId()) {
           case R.id.btn_experience:
                FirstEntryActivity activity = (FirstEntryActivity) getActivity();
                // The host may be gone when a click is delivered, so a null activity makes the
                // click do nothing.
                if (activity != null) {
                    activity.jumpExperience();
                }
                break;
            case R.id.btn_start_cash:
                closeSplash();
                break;
        }
    }

    /**
     * 关闭第三步
     */
    private void closeSplash() {
        LogUtils.v(" 关闭第三步 ");
        FirstEntryActivity activity = (FirstEntryActivity) getActivity();
        if (activity != null) {
            activity.jump2Login();
        }
    }


}
