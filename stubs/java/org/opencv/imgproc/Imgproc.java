// Small replacement for OpenCV's Imgproc (see org.opencv.android.OpenCVLoader), written from the
// project's call resize(src, dst, size): bilinear resize of the Java-held pixels (src may be dst).
package org.opencv.imgproc;

import org.opencv.core.Mat;
import org.opencv.core.Size;

/**
 * A zero dsize in this stub gives an empty dst, whereas OpenCV throws when neither a size nor
 * scale factors are given.
 */
public class Imgproc {

    public static void resize(Mat src, Mat dst, Size dsize) {
        int sw = src.cols();
        int sh = src.rows();
        int cn = src.channels();
        int dw = (int) Math.round(dsize.width);
        int dh = (int) Math.round(dsize.height);
        byte[] s = new byte[sw * sh * cn];
        src.get(0, 0, s);
        byte[] d = new byte[dw * dh * cn];
        double fx = (double) sw / dw;
        double fy = (double) sh / dh;
        for (int y = 0; y < dh; y++) {
            double sy = Math.max(0, (y + 0.5) * fy - 0.5);
            int y0 = Math.min((int) sy, sh - 1);
            int y1 = Math.min(y0 + 1, sh - 1);
            double wy = sy - y0;
            for (int x = 0; x < dw; x++) {
                double sx = Math.max(0, (x + 0.5) * fx - 0.5);
                int x0 = Math.min((int) sx, sw - 1);
                int x1 = Math.min(x0 + 1, sw - 1);
                double wx = sx - x0;
                for (int c = 0; c < cn; c++) {
                    double top = (1 - wx) * (s[(y0 * sw + x0) * cn + c] & 0xff) + wx * (s[(y0 * sw + x1) * cn + c] & 0xff);
                    double bottom = (1 - wx) * (s[(y1 * sw + x0) * cn + c] & 0xff) + wx * (s[(y1 * sw + x1) * cn + c] & 0xff);
                    d[(y * dw + x) * cn + c] = (byte) Math.round((1 - wy) * top + wy * bottom);
                }
            }
        }
        dst.create(dh, dw, src.type());
        dst.put(0, 0, d);
    }
}
