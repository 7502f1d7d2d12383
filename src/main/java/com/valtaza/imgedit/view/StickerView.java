/*
 * Holds the stickers in a LinkedHashMap keyed by rising ids, so iteration follows insertion and
 * later stickers are drawn over earlier ones. addBitImage sizes and centres a new sticker through
 * its matrix, and onDraw draws each bitmap through its own matrix. On touch, the topmost sticker
 * whose mapped bounds hold the finger is picked and moved by the finger's deltas. The map is
 * public; StickerFragment clears it directly, and getBank returns the same map.
 */
package com.valtaza.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.LinkedHashMap;

import sticker.StickerItem;

/**
 * Overlay holding the added stickers in insertion order; a sticker is dragged with one finger.
 */
public class StickerView extends View {
    /**
     * The same map instance getBank hands out; changes through either reference show on the next
     * draw.
     */
    public final LinkedHashMap<Integer, StickerItem> items = new LinkedHashMap<>();
    /**
     * Pre-incremented before use, so ids start at 1; clearing items does not reset it, so ids are
     * never reused.
     */
    private int mNextId;
    private StickerItem mCurrent;
    private float mLastX;
    private float mLastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinkedHashMap<Integer, StickerItem> getBank() {
        return items;
    }

    /**
     * Adds the bitmap centred in the view, scaled down to at most half the view's width.
     */
    public void addBitImage(Bitmap bitmap) {
        StickerItem item = new StickerItem(bitmap);
        // Caps width at half the view and never enlarges. In a 1080-wide view, an 800-wide bitmap
        // gets 540/800 = 0.675 and a 400-wide one gets min(1, 1.35) = 1. Before layout the width
        // is 0 and so is the scale.
        float scale = Math.min(1f, getWidth() / 2f / bitmap.getWidth());
        item.matrix.postScale(scale, scale);
        // Runs after the scale, so the offset centres the scaled size: 800×600 at 0.675 is
        // 540×405, giving (1080 − 540)/2 = 270 across.
        item.matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        items.put(++mNextId, item);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (StickerItem item : items.values()) {
            canvas.drawBitmap(item.bitmap, item.matrix, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The last sticker under the finger is the topmost one.
                mCurrent = null;
                for (StickerItem item : items.values()) {
                    RectF rect = new RectF(0, 0, item.bitmap.getWidth(), item.bitmap.getHeight());
                    // mapRect gives the axis-aligned box of the sticker as its matrix places it,
                    // so the hit test uses that box.
                    item.matrix.mapRect(rect);
                    if (rect.contains(event.getX(), event.getY())) {
                        mCurrent = item;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mCurrent != null) {
                    // The delta is taken from the previous event's position, recorded at the end
                    // of this method.
                    mCurrent.matrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
                    invalidate();
                }
                break;
            default:
                break;
        }
        // Recorded after every event, including DOWN, so the first MOVE measures from the
        // touch-down point.
        mLastX = event.getX();
        mLastY = event.getY();
        // Returning false on a DOWN that hits no sticker lets the gesture go to the views below,
        // and this view gets no MOVE for it.
        return mCurrent != null;
    }
}
