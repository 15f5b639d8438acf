// Plain stand-in for ZXingLite 1.x's CaptureActivity (com.king.zxing:zxing-lite 1.x, not on Maven
// Central; 2.x needs AndroidX), written from the project's calls: a support-library AppCompatActivity
// that shows getLayoutId() and hands out its CaptureHelper. It opens no camera and decodes nothing.
package com.king.zxing;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

public class CaptureActivity extends AppCompatActivity {

    private CaptureHelper mCaptureHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        mCaptureHelper = new CaptureHelper();
    }

    /** The screen's layout; 0 shows none. */
    public int getLayoutId() {
        return 0;
    }

    public CaptureHelper getCaptureHelper() {
        return mCaptureHelper;
    }
}
