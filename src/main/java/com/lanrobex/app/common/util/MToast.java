package com.lanrobex.app.common.util;

import com.selsalor.modulebase.utils.ToastUtil;

/**
 * Short messages of the new app's screens, shown through the app's toast.
 */
public class MToast {

    /**
     * @param success whether the message reports a success (every caller reports a failure)
     */
    public static void message(boolean success, String msg) {
        ToastUtil.show(msg);
    }
}
