// Plain stand-in for BGAQRCode's ZBar scanner (cn.bingoogolapple:bga-qrcode-zbar, not on Maven
// Central; its AAR ships Android-native zbar): the view the layouts name. It decodes nothing.
package cn.bingoogolapple.qrcode.zbar;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZBarView extends QRCodeView {

    public ZBarView(Context context) {
        this(context, null);
    }

    public ZBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
