/*
 * Home screen shown after login, made of a drawer menu beside a main fragment. initView fills the
 * drawer header from the application's login info and scans its permission list to set two flags.
 * It then adds MainFragment into rel_main, gives the menu list its adapter, requests member levels
 * one second later and starts the Bluetooth printer connection. Menu taps open other screens, two
 * of them gated by those flags. Back closes the drawer or asks for confirmation before leaving.
 * Safe exit and a successful password change both close every activity and go to the login screen.
 * onDestroy turns off network logging and removes three saved preference keys.
 */
package com.selsalor.app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selsalor.app.adapter.LeftMenuAdapter;
import com.selsalor.app.bean.OperatorMessage;
import com.selsalor.app.bean.Permission;
import com.selsalor.app.common.constant.HttpUrlConstant;
import com.selsalor.app.common.encrypt.DESEncryption;
import com.selsalor.app.common.util.CommonUtils;
import com.selsalor.app.fragment.MainFragment;
import com.selsalor.app.http.SmartCallback;
import com.selsalor.app.http.SmartClient;
import com.selsalor.app.http.reponse.impl.MemLevelResult;
import com.selsalor.app.manager.BaseActivity;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.app.widget.MaterialDialog;
import com.selsalor.modulebase.device.BluetoothPrinter;
import com.selsalor.modulebase.net.netlog.NetLog;
import com.selsalor.modulebase.net.netlog.WebsocketLog;
import com.selsalor.modulebase.utils.SPUtils;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;

import java.util.ArrayList;
import java.util.HashMap;

public class MainActivity extends BaseActivity implements AdapterView.OnItemClickListener{
    @BindView(R.id.drawerlayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.rel_main)
    RelativeLayout relMain;
    @BindView(R.id.lin_left_menu)
    LinearLayout linLeftMenu;
    @BindView(R.id.lv_content)
    ListView lvContent;
    @BindView(com.fn.sdk.R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_userphone)
    TextView tvUserphone;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.version_name)
    TextView versionName;
    OperatorMessage loginInfo;
    /**
     * Set to 1 when the login's permissions include Sys.Master.UserWork; gates menu position 3.
     */
    int jiaoban;
    /**
     * Set to 1 when the permissions include Sys.Master.My; gates menu position 0.
     */
    int memcao;
    /**
     * Created on the main thread, so the runnables it posts run there.
     */
    Handler handler=new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shsyb_activity_main);
        ButterKnife.bind(this);
        initView();
    }

    void initView(){
        loginInfo = NaKeApplication.getInstance().getLoginInfo();
        // With no login info, the header texts keep whatever the layout gives them.
        if(loginInfo != null){
            NaKeApplication.getInstance().setLoginInfo(loginInfo);
            tvUsername.setText("企业号：" + loginInfo.getCompCode());
            tvUserphone.setText("登录账号：" +loginInfo.getAccountName());
            tvShop.setText("当前店铺：" + loginInfo.getShopName());
            tvVersion.setText("当前版本：" + getAppVersionName(this));
        }
        if(NaKeApplication.getInstance().getLoginInfo()!=null) {
            ArrayList<Permission> permissions = NaKeApplication.getInstance().getLoginInfo().getPermissionJson();
            // A null permission list leaves both flags at 0, so both gated menu items only show a
            // toast.
            if (NaKeApplication.getInstance().getLoginInfo().getPermissionJson() != null) {
                // A matching name anywhere in the list sets the flag; a duplicate just sets it
                // again.
                for (int i = 0; i < permissions.size(); i++) {
                    if ("Sys.Master.UserWork".equals(permissions.get(i).getConName())) {
                        jiaoban=1;
                    }
                    if ("Sys.Master.My".equals(permissions.get(i).getConName())) {
                        memcao=1;
                    }
                }
            }
        }
        // Added to the rel_main container, the same view the relMain field holds.
        mainFragment=new MainFragment();
        FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.rel_main,mainFragment);
        transaction.commit();
        // The adapter's row order has to match the positions handled in onItemClick.
        lvContent.setAdapter(new LeftMenuAdapter(this));
        lvContent.setOnItemClickListener(this);
        // Delays the level request by 1000 ms; getLevelList checks the login again itself when it
        // runs.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getLevelList(MainActivity.this);
            }
        },1000);
        BluetoothPrinter.getInstance().startConnect();
    }
    MaterialDialog mMaterialDialog;


    /*
 * 获取当前应用的版本名
 * */
    public static String getAppVersionName(Context context) {
        // Stays "" when the package lookup throws, and a null or empty versionName also returns
        // "", so callers never get null.
        String versionName = "";
        try {
// ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
        }
        return versionName;
    }
    /** The member levels that the member screens read (NaKeApplication.getLevelInfos); HomeActivity fills them too. */
    static void getLevelList(Context context) {
        // Returns without sending anything when no one is logged in, so the stored levels keep
        // their previous value.
        if (NaKeApplication.getInstance().getLoginInfo() == null) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // The company code goes in plain text, while the account name and the action name are
        // encrypted with DESEncryption before sending.
        params.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
        params.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
        params.put("do", DESEncryption.encrypt(HttpUrlConstant.LevelList()));
        SmartClient client = new SmartClient(context);
        client.post(HttpUrlConstant.Interface(), params, new SmartCallback<MemLevelResult>() {
            @Override
            public void onSuccess(int statusCode, MemLevelResult response) {
                // Replaces the application's level list with the response data; a failure is
                // ignored and the old list stays.
                NaKeApplication.getInstance().setLevelInfos(response.getData());
            }
            @Override
            public void onFailure(int errorCode, String msg) {
            }
        }, MemLevelResult.class);
    }

    public void openDrawer() {
        if (!drawerLayout.isDrawerOpen(linLeftMenu)) {
            drawerLayout.openDrawer(linLeftMenu);
        }
    }
    MainFragment mainFragment;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions outside 0 to 3 do nothing.
        switch (position) {
            case 0:
                if (memcao==1)
                    startActivity(new Intent(this, UserInfoActivity.class));
                else
                    ToastUtil.show(this,"未获取权限");
                break;
            case 1:
            // Request code 200 is the one matched in onActivityResult.
            startActivityForResult(new Intent(this,ChangePasswordActivity.class),200);
                break;
            case 2:
                startActivity(new Intent(this,CoutsomActivity.class));
                break;
            case 3:
                if(jiaoban==1)
                    startActivity(new Intent(this,ExWorkActivity.class));
                else
                    ToastUtil.show(this,"未获取交班权限");
                break;
        }

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for Back keeps the activity from finishing on its own: an open drawer is
        // closed first, otherwise a confirmation dialog decides.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (drawerLayout.isDrawerOpen(linLeftMenu)) {
                drawerLayout.closeDrawer(linLeftMenu);
                return true;
            }
            exitSystem();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    private void exitSystem() {
        // Kept in a field so the negative button's listener can dismiss this same dialog.
        mMaterialDialog = new MaterialDialog(this)
                .setMessage("您确定要退出收银宝吗？")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        exitApp();
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMaterialDialog.dismiss();
                    }
                })
                .setCanceledOnTouchOutside(true);
        mMaterialDialog.show();
    }
    @OnClick(R.id.btn_safe_exit)
    void onClick(View view){
        // CommonUtils.isFastClick drops rapid repeat taps on top of the binding's own debounce.
        if (CommonUtils.isFastClick())return;
        int id= view.getId();
        if(id==R.id.btn_safe_exit){
            startActivity(new Intent(this,LoginActivity.class));
            // Both flags are written as false, so the next login screen reads them as off.
            SPUtils.cacheBooleanData("auto_login",false);
            SPUtils.cacheBooleanData("remember_password",false);
            NaKeApplication.finishAll();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the password screen forces a fresh login; cancelling leaves
        // the session in place.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            NaKeApplication.finishAll();
            startActivity(new Intent(this,LoginActivity.class));
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopNetLog();
        // Only the person, key and rows entries of the "person" preferences file are removed;
        // commit writes the change synchronously before onDestroy returns.
        SharedPreferences sharedPreferences = getSharedPreferences("person", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove("person");
        editor.remove("key");
        editor.remove("rows");
        editor.commit();
    }

    private void stopNetLog() {
        NetLog.setDebug(false);
        WebsocketLog.closeWebSocket();
    }
}
