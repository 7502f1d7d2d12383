/*
 * Paints a pixelated mosaic over an image wherever the user drags a finger. Setting an image keeps
 * a 20-pixel-wide downscaled copy, and layout enlarges it without filtering to the image's
 * on-screen rectangle, so each source pixel becomes a solid block. Touches append strokes to a
 * shared list, and each draw renders them into an offscreen layer and keeps the block image only
 * where they landed. getImageBitmap replays the same strokes onto a copy of the image, so a layout
 * pass must have set bounds and the enlarged copy first.
 */
package flc.ast.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;

import widget.MosaicStroke;

public class MosaicView extends AppCompatImageView {

    /**
     * Strokes in drawing order; the shown code never removes any, so each draw repaints all of
     * them.
     */
    public final ArrayList<MosaicStroke> strokes;
    public final Paint paint;
    public MosaicStroke currentStroke;
    public float lastX;
    public float lastY;
    public int paintSize = 12;
    /**
     * Mosaic tile: 20 pixels wide after an image is set, then replaced by the block-enlarged copy
     * at each layout.
     */
    public Bitmap bitmap;
    /**
     * Rectangle the image fills inside the view; strokes are clipped to it and the mosaic is drawn
     * at its top-left.
     */
    public RectF bounds;
    /**
     * SRC_IN keeps mosaic pixels only where the layer already holds stroke pixels, so the strokes
     * act as a mask.
     */
    public final PorterDuffXfermode xfermode;
    public float scale;

    public MosaicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        strokes = new ArrayList<>();
        bounds = new RectF();
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    }

    /**
     * Example: a 1000 x 800 image gives a factor of 0.02 on both axes and a 20 x 16 copy, with the
     * aspect ratio kept.
     */
    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        int bitmapWidth = bitmap.getWidth();
        float size = 20f;
        float scaleWidth = size / bitmapWidth;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);
        this.bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmap.getHeight(), matrix, true);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Only bitmap-backed drawables replace the tile; other drawables leave the previous one in
        // place.
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            int bitmapWidth = bitmap.getWidth();
            float size = 20f;
            float scaleWidth = size / bitmapWidth;
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleWidth);
            this.bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmap.getHeight(), matrix, true);
        }
    }

    /**
     * Example: a 20 x 16 tile and bounds of 600 x 480 give factors of 30, so each tile pixel
     * becomes a 30 x 30 block. Each pass rescales the current tile, not the 20-pixel one.
     */
    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (bitmap != null) {
            bounds = getBitmapRect();
            Matrix matrix = new Matrix();
            matrix.setTranslate(bounds.left, bounds.top);
            float widthScale = (bounds.right - bounds.left) / bitmap.getWidth();
            float heightScale = (bounds.bottom - bounds.top) / bitmap.getHeight();
            matrix.postScale(widthScale, heightScale);
            // No filtering, so each pixel of the small copy stays a solid block.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        }
    }

    public void setPaintSize(int paintSize) {
        this.paintSize = paintSize;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!strokes.isEmpty()) {
            paint.setStrokeWidth(paintSize);
            // The offscreen layer makes SRC_IN mask against the strokes alone, not the image
            // already drawn by super.onDraw.
            int saveCount = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);
            canvas.clipRect(bounds);
            for (MosaicStroke stroke : strokes) {
                if (stroke.path != null) {
                    canvas.drawPath(stroke.path, stroke.view.paint);
                }
            }
            // The paint keeps its xfermode across calls, so it is reset right after the mosaic
            // draw.
            paint.setXfermode(xfermode);
            canvas.drawBitmap(bitmap, bounds.left, bounds.top, paint);
            paint.setXfermode(null);
            canvas.restoreToCount(saveCount);
        }
    }

    /**
     * Reads scale entries 0 and 4 and translation entries 2 and 5 of the image matrix, adds
     * padding, and clamps to the view. Example: a 1000 x 800 drawable at scale 0.5, translated by
     * 40, 0, in a 580 x 400 view gives 40, 0, 540, 400.
     */
    private RectF getBitmapRect() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return new RectF();
        }
        float[] values = new float[9];
        getImageMatrix().getValues(values);
        float sx = values[0];
        float sy = values[4];
        float tx = values[2] + getPaddingLeft();
        float ty = values[5] + getPaddingTop();
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        int scaleWidth = Math.round(width * sx);
        int scaleHeight = Math.round(height * sy);
        float left = Math.max(tx, 0);
        float top = Math.max(ty, 0);
        float right = Math.min(left + scaleWidth, getWidth());
        float bottom = Math.min(top + scaleHeight, getHeight());
        return new RectF(left, top, right, bottom);
    }

    /**
     * Returning true keeps MOVE and UP events coming after DOWN.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDown(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                touchMove(x, y);
                break;
            case MotionEvent.ACTION_UP:
                touchUp();
                break;
            default:
                break;
        }
        return true;
    }

    private void touchDown(float x, float y) {
        currentStroke = new MosaicStroke(this);
        currentStroke.x = x;
        currentStroke.y = y;
        currentStroke.path.moveTo(x, y);
        strokes.add(currentStroke);
        invalidate();
        lastX = x;
        lastY = y;
    }

    private void touchMove(float x, float y) {
        float dx = Math.abs(x - lastX);
        float dy = Math.abs(y - lastY);
        // lastX and lastY update on every move, so the 5-pixel threshold compares consecutive
        // events, not distance from the last drawn point.
        if (dx > 5 || dy > 5) {
            currentStroke.drawn = true;
            // The previous point is the control point and the new one the end, smoothing the path
            // through the samples.
            currentStroke.path.quadTo(lastX, lastY, x, y);
            invalidate();
        }
        lastX = x;
        lastY = y;
    }

    private void touchUp() {
        // 只点了一下没有移动时，画一个点
        if (!currentStroke.drawn) {
            // The 0.1-pixel step gives the path a length so the round cap draws a dot of the
            // stroke width.
            currentStroke.path.lineTo(currentStroke.x, currentStroke.y + 0.1f);
            currentStroke.view.invalidate();
        }
    }

    /**
     * 将控件内容绘制到图片上
     */
    public Bitmap getImageBitmap() {
        Bitmap bitmap;
        if (getDrawable() instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) getDrawable();
            Bitmap bmp = bitmapDrawable.getBitmap();
            bitmap = bmp.copy(Bitmap.Config.ARGB_8888, true);
        } else {
            bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        }
        // Example: a 1000-pixel-wide source and a 500-pixel-wide tile give scale 2, mapping
        // view-space strokes onto source pixels.
        scale = (float) bitmap.getWidth() / this.bitmap.getWidth();
        Canvas canvas = new Canvas(bitmap);
        canvas.save();
        canvas.scale(scale, scale);
        canvas.saveLayer(0, 0, canvas.getWidth() / scale, canvas.getHeight() / scale, null, Canvas.ALL_SAVE_FLAG);
        canvas.save();
        // Points shift by the bounds origin before scaling, so the mosaic drawn at bounds.left,
        // bounds.top lands at 0, 0.
        canvas.translate(-bounds.left, -bounds.top);
        for (MosaicStroke stroke : strokes) {
            if (stroke.path != null) {
                canvas.drawPath(stroke.path, stroke.view.paint);
            }
        }
        paint.setXfermode(xfermode);

        canvas.drawBitmap(this.bitmap, bounds.left, bounds.top, paint);

        // The first restore drops the translation; the second ends the layer and composites the
        // masked mosaic onto the copy.
        canvas.restore();
        paint.setXfermode(null);
        canvas.restore();
        return bitmap;
    }
}
