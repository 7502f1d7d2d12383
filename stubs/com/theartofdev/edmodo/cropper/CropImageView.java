// Stand-in for the Android-Image-Cropper library's view (com.theartofdev.edmodo.cropper, not
// served): shows a picture with a crop window the finger moves (inside) and sizes (near a corner),
// free or held at an aspect ratio, and cuts that window out of the picture.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import flc.ast.R;

/**
 * Shows a bitmap scaled to fit the middle of the view and darkens everything outside a crop
 * window, which it keeps in picture pixels. Each touch is mapped back through the inverse of that
 * fit. A drag near a corner resizes the window about the opposite corner, and a drag inside the
 * window moves it. getCroppedImage cuts the window out of the picture. Unlike the library's view,
 * which is a FrameLayout holding its own image and overlay views and can also rotate the picture,
 * this stub draws everything itself and cannot rotate.
 */
public class CropImageView extends View {

    private Bitmap bitmap;
    /** The crop window, in picture pixels. */
    private final RectF window = new RectF();
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    private boolean fixAspectRatio;
    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int corner = -1;
    private float lastX, lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CropImageView);
        aspectRatioX = a.getInteger(R.styleable.CropImageView_cropAspectRatioX, 1);
        aspectRatioY = a.getInteger(R.styleable.CropImageView_cropAspectRatioY, 1);
        fixAspectRatio = a.getBoolean(R.styleable.CropImageView_cropFixAspectRatio, false);
        a.recycle();
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        resetWindow();
    }

    /** Holds the window at x:y and fits the largest such window in the middle of the picture. */
    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        fixAspectRatio = true;
        resetWindow();
    }

    /** Off leaves the window where it is and lets the corners size it freely. */
    public void setFixedAspectRatio(boolean fixAspectRatio) {
        this.fixAspectRatio = fixAspectRatio;
        if (fixAspectRatio) {
            resetWindow();
        }
    }

    /** The part of the picture inside the window, or null without a picture. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        int left = Math.round(window.left), top = Math.round(window.top);
        int width = Math.max(1, Math.min(bitmap.getWidth() - left, Math.round(window.width())));
        int height = Math.max(1, Math.min(bitmap.getHeight() - top, Math.round(window.height())));
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }

    private void resetWindow() {
        if (bitmap == null) {
            return;
        }
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        if (fixAspectRatio) {
            float ratio = (float) aspectRatioX / aspectRatioY;
            if (w / h > ratio) {
                w = h * ratio;
            } else {
                h = w / ratio;
            }
        }
        window.set((bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, (bitmap.getWidth() + w) / 2, (bitmap.getHeight() + h) / 2);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        fitMatrix();
        canvas.drawBitmap(bitmap, matrix, null);
        RectF rect = new RectF();
        matrix.mapRect(rect, window);
        RectF shown = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(shown);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        canvas.drawRect(shown.left, shown.top, shown.right, rect.top, paint);
        canvas.drawRect(shown.left, rect.bottom, shown.right, shown.bottom, paint);
        canvas.drawRect(shown.left, rect.top, rect.left, rect.bottom, paint);
        canvas.drawRect(rect.right, rect.top, shown.right, rect.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(Color.WHITE);
        canvas.drawRect(rect, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        fitMatrix();
        float[] p = {event.getX(), event.getY()};
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        inverse.mapPoints(p);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // a touch within a tenth of the picture's shorter side of a corner sizes the window
                float reach = Math.min(bitmap.getWidth(), bitmap.getHeight()) / 10f;
                float[][] corners = {{window.left, window.top}, {window.right, window.top}, {window.left, window.bottom}, {window.right, window.bottom}};
                corner = 4;
                for (int i = 0; i < 4; i++) {
                    if (Math.abs(p[0] - corners[i][0]) < reach && Math.abs(p[1] - corners[i][1]) < reach) {
                        corner = i;
                    }
                }
                if (corner == 4 && !window.contains(p[0], p[1])) {
                    corner = -1;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (corner == 4) {
                    float dx = Math.max(-window.left, Math.min(bitmap.getWidth() - window.right, p[0] - lastX));
                    float dy = Math.max(-window.top, Math.min(bitmap.getHeight() - window.bottom, p[1] - lastY));
                    window.offset(dx, dy);
                } else if (corner >= 0) {
                    moveCorner(p[0], p[1]);
                }
                invalidate();
                break;
            default:
                corner = -1;
                break;
        }
        lastX = p[0];
        lastY = p[1];
        return true;
    }

    /** The picture fitted in the middle of the view. */
    private void fitMatrix() {
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
    }

    /** Drags the touched corner, the opposite one stays; a fixed ratio follows the width. */
    private void moveCorner(float x, float y) {
        boolean right = corner % 2 == 1, bottom = corner >= 2;
        float ax = right ? window.left : window.right, ay = bottom ? window.top : window.bottom;
        float min = Math.min(bitmap.getWidth(), bitmap.getHeight()) / 10f;
        float w = Math.max(min, Math.min(right ? bitmap.getWidth() - ax : ax, Math.abs(x - ax)));
        float h = Math.max(min, Math.min(bottom ? bitmap.getHeight() - ay : ay, Math.abs(y - ay)));
        if (fixAspectRatio) {
            float ratio = (float) aspectRatioX / aspectRatioY;
            float maxH = bottom ? bitmap.getHeight() - ay : ay;
            h = Math.min(w / ratio, maxH);
            w = h * ratio;
        }
        window.set(right ? ax : ax - w, bottom ? ay : ay - h, right ? ax + w : ax, bottom ? ay + h : ay);
    }
}
