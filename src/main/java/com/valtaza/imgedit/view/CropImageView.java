package com.valtaza.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Crop frame drawn over the picture: dragging inside moves it, dragging near a corner resizes it,
 * always within the picture's bounds and, when a ratio is set, keeping width/height at that ratio.
 */
public class CropImageView extends View {
    /**
     * Drag states are -1 for none, 0 to 3 for a corner and MOVE for the whole frame. MOVE must
     * stay outside 0 to 3.
     */
    private static final int MOVE = 4;
    private final RectF mCropRect = new RectF();
    private final RectF mBounds = new RectF();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mTouchSize;
    private float mRatio = -1;
    private int mDragging = -1;
    private float mLastX;
    private float mLastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 24 dp is both the reach of a corner grab and the frame's smallest width and height.
        mTouchSize = 24 * getResources().getDisplayMetrics().density;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /**
     * The frame in view coordinates; this is the view's own rectangle, not a copy.
     */
    public RectF getCropRect() {
        return mCropRect;
    }

    /**
     * Frames the whole of rect, which also becomes the bounds, with a free ratio.
     */
    public void setCropRect(RectF rect) {
        setRatioCropRect(rect, -1);
    }

    /**
     * Frames the largest centred part of rect whose width/height is ratio; 0 or less frames all
     * of it and frees the ratio.
     */
    public void setRatioCropRect(RectF rect, float ratio) {
        mBounds.set(rect);
        mRatio = ratio;
        float w = rect.width();
        // For example, with a 400x300 rect, ratio 1 gives h 400, which is too tall, so the frame
        // becomes 300x300. Ratio 16/9 gives 400x225.
        float h = ratio > 0 ? w / ratio : rect.height();
        if (h > rect.height()) {
            h = rect.height();
            w = h * ratio;
        }
        mCropRect.set(rect.centerX() - w / 2, rect.centerY() - h / 2,
                rect.centerX() + w / 2, rect.centerY() + h / 2);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // Only the area outside the frame is dimmed.
        canvas.clipRect(mCropRect, Region.Op.DIFFERENCE);
        canvas.drawColor(0x99000000);
        canvas.restore();
        canvas.drawRect(mCropRect, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // Edits go to a copy, so a rejected resize leaves the frame as it was.
        RectF r = new RectF(mCropRect);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Corners are 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right.
            boolean left = Math.abs(x - r.left) < mTouchSize;
            boolean right = Math.abs(x - r.right) < mTouchSize;
            boolean top = Math.abs(y - r.top) < mTouchSize;
            boolean bottom = Math.abs(y - r.bottom) < mTouchSize;
            // A corner grab needs both a near side and a near top or bottom. When only one edge is
            // near, a touch inside the frame moves it instead.
            if ((left || right) && (top || bottom)) {
                mDragging = (left ? 0 : 1) + (top ? 0 : 2);
            } else {
                mDragging = r.contains(x, y) ? MOVE : -1;
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && mDragging == MOVE) {
            // Each step is clamped so the frame stops at the bounds. With the frame 10 px from the
            // left bound, a 30 px move left goes only 10.
            r.offset(Math.max(mBounds.left - r.left, Math.min(x - mLastX, mBounds.right - r.right)),
                    Math.max(mBounds.top - r.top, Math.min(y - mLastY, mBounds.bottom - r.bottom)));
            mCropRect.set(r);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && mDragging >= 0) {
            boolean top = mDragging < 2;
            // Even numbers are the left corners; 0 and 1 are the top ones.
            if ((mDragging & 1) == 0) {
                r.left = x;
            } else {
                r.right = x;
            }
            if (top) {
                r.top = y;
            } else {
                r.bottom = y;
            }
            // With a ratio, the height follows the width by moving the edge on the dragged
            // corner's side. The finger's y is then ignored.
            if (mRatio > 0) {
                if (top) {
                    r.top = r.bottom - r.width() / mRatio;
                } else {
                    r.bottom = r.top + r.width() / mRatio;
                }
            }
            // A corner dragged past the opposite side or out of the picture is not taken.
            if (r.width() >= mTouchSize && r.height() >= mTouchSize && mBounds.contains(r)) {
                mCropRect.set(r);
            }
        }
        // Recorded on every event, including the first touch, so a move's step starts from where
        // the finger went down.
        mLastX = x;
        mLastY = y;
        invalidate();
        // Returns false on a touch that grabs nothing, so the rest of that gesture is not
        // delivered here.
        return mDragging >= 0;
    }
}
