// Plain stand-in for ZXingLite 1.x's CaptureHelper (see CaptureActivity): the settings the project
// makes after a scan (beep, vibration).
package com.king.zxing;

public class CaptureHelper {

    private boolean playBeep;
    private boolean vibrate;

    public CaptureHelper playBeep(boolean playBeep) {
        this.playBeep = playBeep;
        return this;
    }

    public CaptureHelper vibrate(boolean vibrate) {
        this.vibrate = vibrate;
        return this;
    }
}
