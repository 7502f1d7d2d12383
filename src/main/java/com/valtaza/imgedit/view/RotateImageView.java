package com.valtaza.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Previews the picture turned by angle degrees and flipped, fitted into the view.
 */
public class RotateImageView extends View {
    public int angle;
    public boolean horizontalFlip;
    public boolean verticalFlip;
    private Bitmap mBitmap;

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows bitmap unturned and unflipped.
     */
    public void addBit(Bitmap bitmap) {
        mBitmap = bitmap;
        angle = 0;
        horizontalFlip = false;
        verticalFlip = false;
        invalidate();
    }

    public float getRotateAngle() {
        return angle;
    }

    /**
     * The flips are given as the x and y scale the picture is drawn with (-1 flips), so the baked
     * picture matches the preview.
     */
    @Override
    public float getScaleX() {
        return horizontalFlip ? -super.getScaleX() : super.getScaleX();
    }

    @Override
    public float getScaleY() {
        return verticalFlip ? -super.getScaleY() : super.getScaleY();
    }

    /**
     * Size of the turned picture's bounds in picture pixels; a quarter turn swaps width and height.
     */
    public RectF getImageNewRect() {
        // For example, 400x300 at 90 degrees gives 300x400, and at 45 degrees about 495x495.
        double rad = Math.toRadians(angle);
        float cos = (float) Math.abs(Math.cos(rad));
        float sin = (float) Math.abs(Math.sin(rad));
        int w = mBitmap.getWidth();
        int h = mBitmap.getHeight();
        return new RectF(0, 0, w * cos + h * sin, w * sin + h * cos);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getImageNewRect needs a bitmap, so nothing is drawn before addBit.
        if (mBitmap == null) {
            return;
        }
        RectF rect = getImageNewRect();
        // Fits the turned bounds into the view. For example, 495x495 in a 1000x800 view gives
        // min(2.02, 1.62) = 1.62.
        float fit = Math.min(getWidth() / rect.width(), getHeight() / rect.height());
        canvas.save();
        canvas.translate(getWidth() / 2f, getHeight() / 2f);
        // These apply to the bitmap in reverse order: it is turned about its centre, then flipped
        // and scaled, then moved to the view's centre.
        canvas.scale(fit * getScaleX(), fit * getScaleY());
        canvas.rotate(angle);
        canvas.drawBitmap(mBitmap, -mBitmap.getWidth() / 2f, -mBitmap.getHeight() / 2f, null);
        canvas.restore();
    }
}
