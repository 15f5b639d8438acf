/*
 * Provides a scanning screen on top of the zxing CaptureActivity, with its own layout and a
 * toolbar title, and with no beep or vibration after a scan.
 */
package com.lanrobex.app.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.fn.sdk.R;
import com.king.zxing.CaptureActivity;
import com.lanrobex.app.common.util.StatusBarUtils;

public class EasyCaptureActivity extends CaptureActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        StatusBarUtils.immersiveStatusBar(this, toolbar,0.2f);
        TextView textView = (TextView) findViewById(com.selsalor.shell.R.id.tvTitle);
        textView.setText("扫码");

        //关闭扫码后的提醒音和震动
        getCaptureHelper().playBeep(false).vibrate(false);

    }
    public void onClick(View v) {
        // Only the ivLeft view finishes the screen; clicks from any other id are ignored.
        if (v.getId()== com.selsalor.shell.R.id.ivLeft) {
            finish();
        }

    }

    @Override
    public int getLayoutId() {
          return com.selsalor.shell.R.layout.activity_easy_capture;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The back key is consumed for both down and up events, so hardware back never leaves this
        // screen and ivLeft is the way out.
        if (event.getKeyCode()== KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }


}
