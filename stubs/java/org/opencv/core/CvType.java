// Small replacement for OpenCV's CvType (see org.opencv.android.OpenCVLoader): 8-bit element types.
package org.opencv.core;

public final class CvType {

    public static final int CV_8U = 0;
    public static final int CV_8UC4 = CV_8U + (3 << 3);

    private CvType() {
    }

    public static int channels(int type) {
        return (type >> 3) + 1;
    }
}
