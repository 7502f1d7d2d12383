package com.valtaza.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Text laid over the picture, centred on (layoutX, layoutY): one finger moves it, two fingers
 * scale and turn it. The edit field that feeds it, if any, is editText.
 */
public class TextStickerView extends View {
    public TextView editText;
    public float textScale = 1;
    public float textRotation;
    public float layoutX;
    public float layoutY;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mText = "";
    private float mLastX;
    private float mLastY;
    private float mLastDist;
    private float mLastAngle;

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.RED);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(32 * getResources().getDisplayMetrics().density);
    }

    public void setText(String text) {
        // Null is stored as an empty string.
        mText = text == null ? "" : text;
        invalidate();
    }

    public void setTextColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    /**
     * Puts the text back in the middle, unscaled and unturned.
     */
    public void resetView() {
        layoutX = getWidth() / 2f;
        layoutY = getHeight() / 2f;
        textScale = 1;
        textRotation = 0;
        invalidate();
    }

    /**
     * Draws the text's lines centred on (x, y), scaled by scale and turned by rotate degrees
     * about that point.
     */
    public void drawText(Canvas canvas, float scale, float rotate, float x, float y) {
        // String.split drops trailing empty lines. Empty text still gives one empty line.
        String[] lines = mText.split("\n");
        float lineHeight = mPaint.getFontSpacing();
        // Centres the block of lines on y. With 3 lines at spacing 40 the block starts at y-60,
        // and subtracting the negative ascent puts the first baseline below that top.
        float baseline = y - lineHeight * lines.length / 2 - mPaint.ascent();
        canvas.save();
        // Both scale and rotation pivot on (x, y), so the text's centre stays put.
        canvas.scale(scale, scale, x, y);
        canvas.rotate(rotate, x, y);
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], x, baseline + i * lineHeight, mPaint);
        }
        canvas.restore();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Every size change recentres the text and drops its scale and turn.
        resetView();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawText(canvas, textScale, textRotation, layoutX, layoutY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The masked action keeps a pointer index out of the comparisons below.
        int action = event.getActionMasked();
        if (event.getPointerCount() > 1) {
            float dx = event.getX(1) - event.getX(0);
            float dy = event.getY(1) - event.getY(0);
            float dist = (float) Math.hypot(dx, dy);
            float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
            // Scaling needs a recorded distance, so the two-finger event that records it changes
            // nothing.
            if (action == MotionEvent.ACTION_MOVE && mLastDist > 0) {
                textScale *= dist / mLastDist;
                // atan2 runs from -180 to 180, so crossing that line adds a 360 degree step, which
                // draws the same.
                textRotation += angle - mLastAngle;
            }
            mLastDist = dist;
            mLastAngle = angle;
        } else {
            // After a two-finger gesture the text stays put until the next touch starts.
            if (action == MotionEvent.ACTION_DOWN) {
                mLastDist = 0;
            } else if (action == MotionEvent.ACTION_MOVE && mLastDist == 0) {
                layoutX += event.getX() - mLastX;
                layoutY += event.getY() - mLastY;
            }
            mLastX = event.getX();
            mLastY = event.getY();
        }
        invalidate();
        // Every touch is taken, wherever it lands.
        return true;
    }
}
