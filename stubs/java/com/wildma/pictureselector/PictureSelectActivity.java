// Small replacement for wildma PictureSelector's picking screen (JitPack only): starts Android's
// image picker, saves the chosen picture (cut and scaled when asked) as a JPEG in the cache folder
// and finishes with its path in the "image_Path" extra. The app's manifest must declare it.
package com.wildma.pictureselector;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PictureSelectActivity extends Activity {

    static final String CROP = "crop";
    static final String WIDTH = "width";
    static final String HEIGHT = "height";
    static final String RATIO_W = "ratioW";
    static final String RATIO_H = "ratioH";
    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // This goes straight to the gallery picker with no camera choice, unlike wildma's
            // PictureSelector, which first offers taking a photo or picking from the album.
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path = null;
        if (requestCode == PICK && resultCode == RESULT_OK && data != null && data.getData() != null) {
            path = save(data.getData());
        }
        if (path == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(PictureSelector.PICTURE_PATH, path));
        }
        finish();
    }

    private String save(Uri uri) {
        Bitmap picture;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            picture = BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            return null;
        }
        if (picture == null) {
            return null;
        }
        Intent args = getIntent();
        if (args.getBooleanExtra(CROP, false)) {
            picture = cut(picture, args.getIntExtra(RATIO_W, 1), args.getIntExtra(RATIO_H, 1),
                    args.getIntExtra(WIDTH, picture.getWidth()), args.getIntExtra(HEIGHT, picture.getHeight()));
        }
        File file = new File(getCacheDir(), "picture_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return null;
        }
        return file.getAbsolutePath();
    }

    /** The centred part of the ratio ratioW:ratioH, scaled to width x height. */
    static Bitmap cut(Bitmap source, int ratioW, int ratioH, int width, int height) {
        int w = source.getWidth();
        int h = source.getHeight();
        if ((long) w * ratioH > (long) h * ratioW) {
            w = h * ratioW / ratioH;
        } else {
            h = w * ratioH / ratioW;
        }
        Bitmap part = Bitmap.createBitmap(source, (source.getWidth() - w) / 2, (source.getHeight() - h) / 2, w, h);
        return Bitmap.createScaledBitmap(part, width, height, true);
    }
}
