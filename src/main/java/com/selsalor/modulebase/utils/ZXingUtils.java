/*
 * Renders text as a black-and-white QR code Bitmap. QRCodeWriter encodes the content into a
 * BitMatrix of the requested size, and the matrix is then copied cell by cell into an ARGB_8888
 * bitmap.
 */
package com.selsalor.modulebase.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

public class ZXingUtils {
    /**
     * 生成二维码图片 (黑白), 内容为空或生成失败返回 null
     */
    public static Bitmap createQRImage(String content, int width, int height) {
        // A non-positive width or height also returns null, before any encoding is attempted.
        if (TextUtils.isEmpty(content) || width <= 0 || height <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // UTF-8 lets non-ASCII text be encoded. A margin of 1 keeps a one-module quiet zone around
        // the code.
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Row-major layout: with width 200, the cell (x=3, y=2) lands at index 403.
                    // Set cells become opaque black and the rest opaque white.
                    pixels[y * width + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // A stride equal to width matches the row-major array built above.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            LogUtils.e("createQRImage: " + e);
            return null;
        }
    }
}
