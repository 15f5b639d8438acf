// Small replacement for AvatarImageView (cn.carbs.android, not served), written from the project's calls.
package cn.carbs.android.avatarimageview.library;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A round avatar: shows its image clipped to a circle, or, after {@link #setTextAndColor}, the
 * text's first character in white on a circle of the given colour. Setting an image again shows the image.
 */
public class AvatarImageView extends ImageView {
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    private String text;

    public AvatarImageView(Context context) {
        this(context, null);
    }

    public AvatarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTextAndColor(String text, int bgColor) {
        this.text = text == null ? "" : text;
        circlePaint.setColor(bgColor);
        invalidate();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        text = null;
        super.setImageDrawable(drawable);
    }

    @Override
    public void setImageResource(int resId) {
        text = null;
        super.setImageResource(resId);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        text = null;
        super.setImageBitmap(bm);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        if (text != null) {
            canvas.drawCircle(cx, cy, radius, circlePaint);
            if (!text.isEmpty()) {
                textPaint.setTextSize(radius);
                float baseline = cy - (textPaint.descent() + textPaint.ascent()) / 2;
                canvas.drawText(text.substring(0, text.offsetByCodePoints(0, 1)), cx, baseline, textPaint);
            }
            return;
        }
        clip.reset();
        clip.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
