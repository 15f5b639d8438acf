// Plain stand-in for the native licence-plate recogniser (a device/engine library that can't be
// had): only the two static members HomeActivity calls, so the code runs. It loads no models
// (the handle is 0) and finds no plate (null).
package com.lanrobex.app.scan.car;

public class PlateRecognition {

    public static long InitPlateRecognizer(String casacde_detection, String finemapping_prototxt,
                                           String finemapping_caffemodel, String segmentation_prototxt,
                                           String segmentation_caffemodel, String charRecognization_proto,
                                           String charRecognization_caffemodel, String segmentationfree_proto,
                                           String segmentationfree_caffemodel) {
        return 0;
    }

    public static PlateInfo PlateInfoRecognization(long matAddr, long handle) {
        return null;
    }
}
