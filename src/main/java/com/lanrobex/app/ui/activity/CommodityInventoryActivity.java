/*
 * Shows the commodity inventory screen by inflating its layout on create; no other behavior is set
 * up.
 */
package com.lanrobex.app.ui.activity;

import android.os.Bundle;

import com.lanrobex.app.common.base.BaseActivity;
import com.selsalor.shell.R;

public class CommodityInventoryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_inventory);
    }
}
