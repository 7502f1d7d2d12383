package com.valtaza.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Finger-drawing layer of the view's size. Strokes use a colour, or a bitmap tiled along them
 * (the mosaic texture, or a graffiti bitmap brush); the eraser clears what was drawn.
 */
public class MosaicPaintView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mEraserPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap mPaintBit;
    private Canvas mPaintCanvas;
    private boolean mEraser;
    private float mLastX;
    private float mLastY;

    public MosaicPaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.RED);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        // The eraser copies the stroke style before it gets CLEAR. setWidth keeps both widths in
        // step.
        mEraserPaint.set(mPaint);
        // CLEAR makes drawn pixels transparent again, so whatever lies below the layer shows
        // through.
        mEraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // This is the same as PaintFragment's starting width.
        setWidth(15f);
    }

    public void setWidth(float width) {
        mPaint.setStrokeWidth(width);
        mEraserPaint.setStrokeWidth(width);
    }

    /**
     * Paints in a plain colour from now on, with the eraser off.
     */
    public void setColor(int color) {
        mPaint.setShader(null);
        mPaint.setColor(color);
        mEraser = false;
    }

    /**
     * Paints with the bitmap tiled under the strokes from now on, with the eraser off.
     */
    public void setMosaicBitmap(Bitmap bitmap) {
        // The tiles are laid from the view's origin, not from where a stroke starts.
        mPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        mEraser = false;
    }

    public void setEraser(boolean eraser) {
        mEraser = eraser;
    }

    /**
     * The drawn layer in view coordinates, or null before the first stroke.
     */
    public Bitmap getPaintBit() {
        return mPaintBit;
    }

    /**
     * Drops everything drawn.
     */
    public void reset() {
        // Before the first stroke there is nothing to clear. The layer is emptied, not freed, so
        // it keeps its size.
        if (mPaintBit != null) {
            mPaintBit.eraseColor(Color.TRANSPARENT);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mPaintBit != null) {
            canvas.drawBitmap(mPaintBit, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mPaintBit == null) {
                    // Made at the first touch and sized to the view as it is then. It keeps that
                    // size afterwards.
                    mPaintBit = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                    mPaintCanvas = new Canvas(mPaintBit);
                }
                mLastX = x;
                mLastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Only moves draw, so a tap alone leaves no mark. A move follows the down that
                // made the canvas.
                mPaintCanvas.drawLine(mLastX, mLastY, x, y, mEraser ? mEraserPaint : mPaint);
                mLastX = x;
                mLastY = y;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
