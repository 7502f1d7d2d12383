/*
 * Positions its drawable with the MATRIX scale type and a matrix it computes: one uniform scale
 * that fits the content area, then a centring offset. In FIT_IF_BIGGER mode, the scale is capped
 * at 1 so smaller pictures keep their own size. The matrix is rebuilt when the drawable, the
 * layout or the display type changes. Callers map between picture and view space with
 * getImageViewMatrix, a copy, and getBitmapRect, the picture's bounds pushed through the same
 * matrix.
 */
package com.valtaza.imgedit.view.imagezoom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import imageview.ImageScaleType;

/**
 * Shows a picture centred in the view through a display matrix; editors map their drawing back
 * onto the picture with getImageViewMatrix and getBitmapRect.
 */
public class ImageViewTouch extends AppCompatImageView {

    /**
     * With this default, pictures are shrunk to fit but never enlarged.
     */
    private ImageScaleType displayType = ImageScaleType.FIT_IF_BIGGER;

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setImageMatrix only takes effect under MATRIX, so updateMatrix depends on this.
        setScaleType(ScaleType.MATRIX);
    }

    public void setDisplayType(ImageScaleType type) {
        displayType = type;
        updateMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateMatrix();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateMatrix();
    }

    /**
     * Picture coordinates to view coordinates.
     */
    public Matrix getImageViewMatrix() {
        // A copy, so callers may invert or change it without moving the displayed picture.
        return new Matrix(getImageMatrix());
    }

    /**
     * Where the picture lies in the view, or null without one.
     */
    public RectF getBitmapRect() {
        Drawable d = getDrawable();
        if (d == null) {
            return null;
        }
        // Intrinsic size is the picture's own pixel size, so the result is its on-screen
        // rectangle.
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        getImageMatrix().mapRect(rect);
        return rect;
    }

    private void updateMatrix() {
        Drawable d = getDrawable();
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        // Before layout, or with no drawable or no intrinsic size, the matrix is left as it was;
        // onLayout calls again once sizes exist.
        if (d == null || vw <= 0 || vh <= 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        // Example in a 1080×1920 area: a 4000×3000 picture gives min(0.27, 0.64) = 0.27, and a
        // 500×400 one gives min(2.16, 4.8) = 2.16.
        float scale = Math.min((float) vw / d.getIntrinsicWidth(), (float) vh / d.getIntrinsicHeight());
        if (displayType == ImageScaleType.FIT_IF_BIGGER) {
            // The 500×400 picture from above is capped to 1 here; the 4000×3000 one keeps 0.27.
            scale = Math.min(1f, scale);
        }
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // Centres the scaled picture: 4000×3000 at 0.27 is 1080×810, so the offsets are (1080 −
        // 1080)/2 = 0 and (1920 − 810)/2 = 555.
        matrix.postTranslate((vw - d.getIntrinsicWidth() * scale) / 2, (vh - d.getIntrinsicHeight() * scale) / 2);
        setImageMatrix(matrix);
    }
}
