// Small replacement for OpenCV's Size (see org.opencv.android.OpenCVLoader).
package org.opencv.core;

public class Size {

    public double width;
    public double height;

    public Size(double width, double height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return (int) width + "x" + (int) height;
    }
}
