/*
 * Makes the status bar transparent and lets content draw under it. setGradientColor also grows a
 * toolbar by the status bar height so its background reaches under the bar, and it must be called
 * only once per toolbar because each call adds the height again.
 */
package com.selsalor.modulebase.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏
 */
public class StatusBarUtil {

    /**
     * 状态栏透明, 内容延伸到状态栏下
     */
    public static void setTransparentForWindow(Activity activity) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The translucent flag would lay a tint over the bar, and DRAWS_SYSTEM_BAR_BACKGROUNDS
            // is needed for setStatusBarColor to take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 状态栏透明, 标题栏加高一个状态栏高度, 使标题栏的渐变背景铺到状态栏下
     */
    public static void setGradientColor(Activity activity, View toolbar) {
        setTransparentForWindow(activity);
        int height = 0;
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // If the system dimension is not found, the height stays 0 and the toolbar is left as it
        // was.
        if (resId > 0) {
            height = activity.getResources().getDimensionPixelSize(resId);
        }
        toolbar.setPadding(toolbar.getPaddingLeft(), toolbar.getPaddingTop() + height,
                toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        // Only a fixed height grows: 48px with a 24px bar becomes 72px. MATCH_PARENT and
        // WRAP_CONTENT are negative, and with them the extra padding alone makes room.
        if (toolbar.getLayoutParams() != null && toolbar.getLayoutParams().height > 0) {
            toolbar.getLayoutParams().height += height;
        }
    }
}
