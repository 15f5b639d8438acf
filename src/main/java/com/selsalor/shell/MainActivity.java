/*
 * Launcher screen that offers two entry points. One button sets the application context on
 * NaKeApplication, starts it and opens its LoginActivity. The other button does the same with
 * NewNakeApplication and a different LoginActivity. The generated MainActivity_ViewBinding binds
 * the buttons and routes their clicks to onClick.
 */
package com.selsalor.shell;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.ui.activity.LoginActivity;
import com.selsalor.app.manager.NaKeApplication;

public class MainActivity extends AppCompatActivity {


    @BindView(R.id.btn_old)
    Button btnOld;
    @BindView(R.id.btn_new)
    Button btnNew;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must follow setContentView, because the binding looks the buttons up in the
        // window's decor view.
        ButterKnife.bind(this);
    }

    /**
     * 启动新开发的nake
     */
    private void startNewNake() {
        // The context is set before Start, in the same order GlobalApplication uses for this
        // class.
        NewNakeApplication.setApplicationContext(getApplication());
        NewNakeApplication.getInstance().Start();
        Intent intent = new Intent(MainActivity.this, LoginActivity.class);
        startActivity(intent);
    }

    /**
     * 启动SHSYB
     */
    private void startShsyb() {
        NaKeApplication.setApplicationContext(getApplication());
        NaKeApplication.getInstance().Start();
        Intent intent = new Intent(MainActivity.this, com.selsalor.app.ui.LoginActivity.class);
        startActivity(intent);
    }


    @OnClick({R.id.btn_old, R.id.btn_new})
    public void onClick(View view) {
        // Clicks from any view other than the two buttons do nothing.
        switch (view.getId()) {
            case R.id.btn_old:
                //老版本入口
                startShsyb();
                break;
            case R.id.btn_new:
                //重构版本入口
                startNewNake();
                break;
        }
    }
}
