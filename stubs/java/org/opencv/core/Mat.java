// Small replacement for OpenCV's Mat (see org.opencv.android.OpenCVLoader), written from the
// project's calls: an 8-bit image of rows x cols x channels held in a Java array. It has no native
// object, so getNativeObjAddr() is 0.
package org.opencv.core;

public class Mat {

    private int rows;
    private int cols;
    private int type;
    private byte[] data = new byte[0];

    public Mat(int rows, int cols, int type) {
        create(rows, cols, type);
    }

    /** (Re)allocates the pixels unless the Mat has this shape already. */
    public void create(int rows, int cols, int type) {
        if (rows == this.rows && cols == this.cols && type == this.type && data.length > 0) {
            return;
        }
        this.rows = rows;
        this.cols = cols;
        this.type = type;
        data = new byte[rows * cols * CvType.channels(type)];
    }

    /** Frees the pixels; the Mat is empty after it. */
    public void release() {
        rows = 0;
        cols = 0;
        data = new byte[0];
    }

    public int rows() {
        return rows;
    }

    public int cols() {
        return cols;
    }

    public int type() {
        return type;
    }

    public int channels() {
        return CvType.channels(type);
    }

    public Size size() {
        return new Size(cols, rows);
    }

    /** Copies values into the Mat from (row, col) on; returns how many were copied. */
    public int put(int row, int col, byte[] values) {
        int start = (row * cols + col) * channels();
        int n = Math.min(values.length, data.length - start);
        System.arraycopy(values, 0, data, start, n);
        return n;
    }

    /** Copies values out of the Mat from (row, col) on; returns how many were copied. */
    public int get(int row, int col, byte[] values) {
        int start = (row * cols + col) * channels();
        int n = Math.min(values.length, data.length - start);
        System.arraycopy(data, start, values, 0, n);
        return n;
    }

    public long getNativeObjAddr() {
        return 0L;
    }
}
