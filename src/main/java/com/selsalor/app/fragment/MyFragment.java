/*
 * Shows the logged-in operator's company, account and shop, plus the app version, above the same
 * menu entries the side menu uses, routed by list position. Entries 0 and 3 first check a
 * permission through HomeFragment.hasPermission. Logging out and a successful password change both
 * end at LoginActivity with all activities closed. Logging out also stores false for the
 * auto_login and remember_password flags.
 */
package com.selsalor.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.selsalor.app.adapter.LeftMenuAdapter;
import com.selsalor.app.bean.OperatorMessage;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.app.ui.ChangePasswordActivity;
import com.selsalor.app.ui.CoutsomActivity;
import com.selsalor.app.ui.ExWorkActivity;
import com.selsalor.app.ui.LoginActivity;
import com.selsalor.app.ui.UserInfoActivity;
import com.selsalor.modulebase.utils.SPUtils;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;

/**
 * 我的：登录信息，和侧边菜单同样的个人资料、修改密码、打印设置、交班，以及退出登录
 */
public class MyFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        OperatorMessage loginInfo = NaKeApplication.getInstance().getLoginInfo();
        // Without login info, the three operator fields keep whatever text the layout gives them.
        if (loginInfo != null) {
            ((TextView) view.findViewById(R.id.tv_mine_comp)).setText("企业号：" + loginInfo.getCompCode());
            ((TextView) view.findViewById(R.id.tv_mine_account)).setText("登录账号：" + loginInfo.getAccountName());
            ((TextView) view.findViewById(R.id.tv_mine_shop)).setText("当前店铺：" + loginInfo.getShopName());
        }
        ((TextView) view.findViewById(R.id.tv_mine_version)).setText("当前版本：" + versionName());
        ListView lvMenu = (ListView) view.findViewById(R.id.lv_mine_menu);
        lvMenu.setAdapter(new LeftMenuAdapter(getActivity()));
        lvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Positions must match the item order of LeftMenuAdapter; any position other than
                // 0–3 does nothing.
                switch (position) {
                    case 0:
                        if (HomeFragment.hasPermission("Sys.Master.My"))
                            startActivity(new Intent(getActivity(), UserInfoActivity.class));
                        else
                            ToastUtil.show(getActivity(), "未获取权限");
                        break;
                    case 1:
                        // Request code 200 is what onActivityResult checks to force a new login.
                        startActivityForResult(new Intent(getActivity(), ChangePasswordActivity.class), 200);
                        break;
                    case 2:
                        startActivity(new Intent(getActivity(), CoutsomActivity.class));
                        break;
                    case 3:
                        if (HomeFragment.hasPermission("Sys.Master.UserWork"))
                            startActivity(new Intent(getActivity(), ExWorkActivity.class));
                        else
                            ToastUtil.show(getActivity(), "未获取交班权限");
                        break;
                }
            }
        });
        view.findViewById(R.id.btn_mine_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // LoginActivity is started before NaKeApplication.finishAll runs. Clearing both
                // cached flags means the next start reads them as false.
                startActivity(new Intent(getActivity(), LoginActivity.class));
                SPUtils.cacheBooleanData("auto_login", false);
                SPUtils.cacheBooleanData("remember_password", false);
                NaKeApplication.finishAll();
            }
        });
        return view;
    }

    /**
     * Returns an empty string if the package manager cannot find this app's own package.
     */
    private String versionName() {
        try {
            return getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 改了密码要重新登录
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK counts here. If the password screen is cancelled, the user stays
            // logged in.
            NaKeApplication.finishAll();
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }
}
