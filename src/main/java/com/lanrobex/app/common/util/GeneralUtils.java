package com.lanrobex.app.common.util;

import android.os.Build;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lanrobex.app.data.bean.MarkBean;

/**
 * Small checks and the expense category icons shared by the new app's screens.
 */
public class GeneralUtils {

    /**
     * The category icons (GetOutlayCateIcon): the folder they are served from and their file
     * names ("name1.png", "name2.png"...). Null until the payout screen has loaded them.
     */
    public static MarkBean markBean;

    /**
     * Null, empty or only blanks.
     */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    /**
     * Shows a category icon, given by its file name, from the icon folder of markBean. Without
     * markBean or a name the view is left as it is.
     *
     * @param type where it is shown: 0 the payout list, 1 the category screens; both load the
     *             same file
     */
    public static void IconSet(ImageView view, String icon, int type) {
        if (markBean == null || isEmpty(icon)) {
            return;
        }
        Glide.with(view.getContext()).load(markBean.getIconPath() + icon).into(view);
    }

    /**
     * The plate recognizer is a native library built for ARM chips only: plate scanning is
     * offered only on them.
     */
    public static boolean canUsePlateScan() {
        for (String abi : Build.SUPPORTED_ABIS) {
            if (abi.startsWith("arm")) {
                return true;
            }
        }
        return false;
    }
}
