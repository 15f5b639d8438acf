// Small replacement for wildma's PictureSelector (com.github.wildma:PictureSelector, JitPack only),
// written from the project's calls: create(activity, requestCode).selectPicture(crop, w, h, ratioW, ratioH).
// The chosen picture's file path comes back to the activity's onActivityResult in the "image_Path" extra.
package com.wildma.pictureselector;

import android.app.Activity;
import android.content.Intent;

public class PictureSelector {

    public static final String PICTURE_PATH = "image_Path";

    private final Activity activity;
    private final int requestCode;

    private PictureSelector(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public static PictureSelector create(Activity activity, int requestCode) {
        return new PictureSelector(activity, requestCode);
    }

    /** Opens the picker; with crop the picture is cut to ratioW:ratioH and scaled to width x height. */
    public void selectPicture(boolean crop, int width, int height, int ratioW, int ratioH) {
        Intent intent = new Intent(activity, PictureSelectActivity.class)
                .putExtra(PictureSelectActivity.CROP, crop)
                .putExtra(PictureSelectActivity.WIDTH, width)
                .putExtra(PictureSelectActivity.HEIGHT, height)
                .putExtra(PictureSelectActivity.RATIO_W, ratioW)
                .putExtra(PictureSelectActivity.RATIO_H, ratioH);
        activity.startActivityForResult(intent, requestCode);
    }
}
