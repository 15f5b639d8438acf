// Small replacement for OpenCV for Android's loader (org.opencv:opencv is served, but only with
// Android-native libopencv_java4.so, which cannot load on the JVM). This build loads no native
// OpenCV, so initDebug() answers false; the Java-held Mat, Utils.bitmapToMat and Imgproc.resize
// that the project calls work without it.
package org.opencv.android;

public class OpenCVLoader {

    public static boolean initDebug() {
        return false;
    }
}
