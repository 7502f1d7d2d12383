// Stand-in for the bottom track view library's clip track (not served). It draws the video's
// time line with a handle at each end of the clip and a line at the play position; dragging a
// handle moves the start or the end and reports the range to the ClipVideoListener. It shows no
// video frames.
package com.banshengyanyu.bottomtrackviewlib.clip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;

import clip.ClipVideoListener;

public class ScrollClipVideoTrackView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handleWidth;
    private ClipVideoListener clipVideoListener;
    private long duration;
    private long startTime;
    private long endTime;
    private long playTime;
    /**
     * 1 while the left handle is dragged, 2 for the right one, 0 otherwise.
     */
    private int dragging;

    public ScrollClipVideoTrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handleWidth = 12 * getResources().getDisplayMetrics().density;
    }

    public void setClipVideoMode(TrackModel.ClipVideoMode clipVideoMode) {
        // Only the operation mode exists here.
    }

    public void setMode(TrackModel.ClipMode mode) {
        // Only the clip mode exists here.
    }

    public void setClipVideoListener(ClipVideoListener clipVideoListener) {
        this.clipVideoListener = clipVideoListener;
    }

    /**
     * Loads a video of the given duration; the clip starts as the whole video, cut to the longest
     * clip allowed. The path would give the frames, which this stand-in does not draw.
     */
    public void a(long duration, long maxClipDuration, String videoPath) {
        this.duration = duration;
        startTime = 0;
        endTime = Math.min(duration, maxClipDuration);
        playTime = 0;
        invalidate();
    }

    /**
     * Moves the play line to the given time.
     */
    public void setPlayTime(long playTime) {
        this.playTime = Math.max(0, Math.min(playTime, duration));
        invalidate();
    }

    private float timeToX(long time) {
        return handleWidth + (getWidth() - 2 * handleWidth) * time / duration;
    }

    private long xToTime(float x) {
        long time = (long) ((x - handleWidth) * duration / Math.max(1, getWidth() - 2 * handleWidth));
        return Math.max(0, Math.min(time, duration));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (duration <= 0) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer handle is taken.
                dragging = Math.abs(x - timeToX(startTime)) <= Math.abs(x - timeToX(endTime)) ? 1 : 2;
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (dragging == 1) {
                    long old = startTime;
                    startTime = Math.min(xToTime(x), endTime);
                    if (clipVideoListener != null) {
                        clipVideoListener.clipLeftSliderChange(duration, startTime, endTime, playTime, startTime - old);
                    }
                } else if (dragging == 2) {
                    long old = endTime;
                    endTime = Math.max(xToTime(x), startTime);
                    if (clipVideoListener != null) {
                        clipVideoListener.clipRightSliderChange(duration, startTime, endTime, playTime, endTime - old);
                    }
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    dragging = 0;
                }
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float height = getHeight();
        paint.setColor(Color.DKGRAY);
        canvas.drawRect(handleWidth, 0, getWidth() - handleWidth, height, paint);
        if (duration <= 0) {
            return;
        }
        float left = timeToX(startTime);
        float right = timeToX(endTime);
        paint.setColor(Color.rgb(255, 193, 7));
        canvas.drawRect(left, 0, right, height, paint);
        paint.setColor(Color.WHITE);
        canvas.drawRect(left - handleWidth, 0, left, height, paint);
        canvas.drawRect(right, 0, right + handleWidth, height, paint);
        paint.setColor(Color.RED);
        float play = timeToX(playTime);
        canvas.drawRect(play - 2, 0, play + 2, height, paint);
    }
}
