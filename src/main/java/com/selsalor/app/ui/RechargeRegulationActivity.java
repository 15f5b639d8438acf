/*
 * Displays the recharge regulation layout and binds it with ButterKnife; no views are set up in
 * code.
 */
package com.selsalor.app.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.selsalor.shell.R;

public class RechargeRegulationActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_regulation);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Empty, so after onCreate the screen shows only what the layout defines.
     */
    void initView(){
    }
}
