/*
 * A start screen that opens AddNewMemberActivity for a logged-in user and LoginActivity for
 * everyone else, then closes itself.
 */
package com.selsalor.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.shell.R;

/**
 * 引导页：判断是否登录，再跳转到不同页面
 */

public class DefaultActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default);
        Intent intent ;
        // Without an application context, neither screen is started; the case is only logged.
        if (NaKeApplication.getInstance().getApplicationContext() != null) {
            if(NaKeApplication.getInstance().isLogin()){
                intent = new Intent(this, AddNewMemberActivity.class);
                startActivity(intent);
            }else{
                LogUtils.d("未登录 ，请先登录 ");
                intent= new Intent(this, LoginActivity.class);
                startActivity(intent);
            }
        } else {
            LogUtils.d(" 程序 未启动");
        }
        // Finishing on every path keeps this screen off the back stack.
        finish();
    }
}
