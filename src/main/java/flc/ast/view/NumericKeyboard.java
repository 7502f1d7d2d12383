/*
 * Draws a 3 x 4 number pad sized from the screen and maps taps to keys. The constructor derives
 * key spacing and a text baseline from the screen size in pixels, then column and row centres that
 * the touch handler tests against. A key found on DOWN is kept in pressedKey and acted on at UP,
 * where the listener's activity gets a digit or a delete, while CANCEL drops it. Touch steps also
 * announce string resources to accessibility services.
 */
package flc.ast.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import flc.ast.R;
import flc.ast.activity.InputPasswordActivity;

import app.listeners.InputPasswordCallback;
import app.listeners.OnNumberClickListener;

public class NumericKeyboard extends View {
    public float keySpacing = 0; //按键之间的距离
    public float baseY = 0; //文字基线距离顶部Y坐标
    public final float[] columnX = new float[3]; //列坐标
    public final float[] rowY = new float[4]; //行坐标
    /**
     * Key under the last DOWN: 0 to 9 for digits, 10 for the 取消 key, -1 for none.
     */
    public int pressedKey = -1;
    public OnNumberClickListener listener; //点击事件监听器

    public void setOnNumberClick(OnNumberClickListener clickListener) {
        listener = clickListener;
    }

    public NumericKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Integer division on the screen size. Example: 1080 x 1920 gives keySpacing 270 and baseY
        // (1920 - 640) / 9 = 142.
        keySpacing = getScreenSize(context)[0] / 4;
        baseY = (getScreenSize(context)[1] - getScreenSize(context)[1] / 3) / 9;

        float xStart = 10;
        // With spacing 270 the column centres are 280, 550 and 820.
        columnX[0] = xStart + keySpacing;
        columnX[1] = xStart + 2 * keySpacing;
        columnX[2] = xStart + 3 * keySpacing;
        float yStart = 40;
        float baseY2 = 15;
        // With spacing 270 and baseY 142 the row centres are 167, 437, 707 and 977.
        rowY[0] = yStart + baseY - baseY2;
        rowY[1] = yStart + baseY - baseY2 + keySpacing;
        rowY[2] = yStart + baseY - baseY2 + 2 * keySpacing;
        rowY[3] = yStart + baseY - baseY2 + 3 * keySpacing;
    }

    /**
     * 以下代码用于获取屏幕大小
     */
    public static int[] getScreenSize(Context context) {
        // Full display size in pixels from the default display's metrics, width first.
        int[] size = new int[2];
        final DisplayMetrics metrics = new DisplayMetrics();
        final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getMetrics(metrics);
        size[0] = metrics.widthPixels;
        size[1] = metrics.heightPixels;
        return size;
    }

    /**
     * The description lasts only long enough for the event to carry it, then is cleared so it does
     * not stay on the view.
     */
    public final void announceResource(int id) {
        setContentDescription(getContext().getString(id));
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
        setContentDescription(null);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint textPaint = new Paint();
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(56);
        textPaint.setStrokeWidth(2);
        // 绘制数字按钮，根据列行坐标调整位置
        canvas.drawText("1", keySpacing, baseY + 20, textPaint);
        // Labels sit at multiples of keySpacing with baseline baseY + 20, without the xStart and
        // yStart offsets used for hit testing; with the numbers above, 1 is drawn at 270, 162
        // while its touch centre is 280, 167.
        canvas.drawText("2", keySpacing * 2, baseY + 20, textPaint);
        canvas.drawText("3", keySpacing * 3, baseY + 20, textPaint);
        canvas.drawText("4", keySpacing, baseY + 20 + keySpacing, textPaint);
        canvas.drawText("5", keySpacing * 2, baseY + 20 + keySpacing, textPaint);
        canvas.drawText("6", keySpacing * 3, baseY + 20 + keySpacing, textPaint);
        canvas.drawText("7", keySpacing, baseY + 20 + keySpacing * 2, textPaint);
        canvas.drawText("8", keySpacing * 2, baseY + 20 + keySpacing * 2, textPaint);
        canvas.drawText("9", keySpacing * 3, baseY + 20 + keySpacing * 2, textPaint);
        canvas.drawText("0", keySpacing * 2, baseY + 20 + keySpacing * 3, textPaint);
        canvas.drawText("取消", keySpacing * 3, baseY + 20 + keySpacing * 3, textPaint);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A key is hit within 70 pixels of its column and row centre on both axes; the
                // first matching column wins, the first column has no fourth row, and a tap
                // outside every box leaves pressedKey at -1.
                float xDown = event.getX();
                float yDown = event.getY();
                // 检测触摸事件发生在哪个按钮上，如果有
                if ((columnX[0] - 70 <= xDown && xDown <= columnX[0] + 70)) {
                    if (rowY[0] - 70 <= yDown && rowY[0] + 70 >= yDown) {
                        pressedKey = 1;
                    } else if (rowY[1] - 70 <= yDown && rowY[1] + 70 >= yDown) {
                        pressedKey = 4;
                    } else if (rowY[2] - 70 <= yDown && rowY[2] + 70 >= yDown) {
                        pressedKey = 7;
                    }
                } else if (columnX[1] - 70 <= xDown && xDown <= columnX[1] + 70) {
                    if (rowY[0] - 70 <= yDown && rowY[0] + 70 >= yDown) {
                        pressedKey = 2;
                    } else if (rowY[1] - 70 <= yDown && rowY[1] + 70 >= yDown) {
                        pressedKey = 5;
                    } else if (rowY[2] - 70 <= yDown && rowY[2] + 70 >= yDown) {
                        pressedKey = 8;
                    } else if (rowY[3] - 70 <= yDown && rowY[3] + 70 >= yDown) {
                        pressedKey = 0;
                    }
                } else if (columnX[2] - 70 <= xDown && xDown <= columnX[2] + 70) {
                    if (rowY[0] - 70 <= yDown && rowY[0] + 70 >= yDown) {
                        pressedKey = 3;
                    } else if (rowY[1] - 70 <= yDown && rowY[1] + 70 >= yDown) {
                        pressedKey = 6;
                    } else if (rowY[2] - 70 <= yDown && rowY[2] + 70 >= yDown) {
                        pressedKey = 9;
                    } else if (rowY[3] - 70 <= yDown && rowY[3] + 70 >= yDown) {
                        pressedKey = 10;
                    }
                }
                announceResource(R.string.numeric_key_pressed);
                // Consuming DOWN is what lets the view receive the matching UP.
                return true;
            case MotionEvent.ACTION_UP:
                invalidate(); // 触发onDraw方法重新绘制
                // 如果有触摸事件发生在数字按钮上，那么调用监听器执行逻辑
                if (listener != null && pressedKey != -1) {
                    // The listener must be an InputPasswordCallback or the cast throws; key 10
                    // deletes, any other key appends its digit as text.
                    if (pressedKey == 10) {
                        InputPasswordActivity.deleteTextFor(((InputPasswordCallback) listener).activity);
                    } else {
                        InputPasswordActivity.setTextFor(((InputPasswordCallback) listener).activity, "" + pressedKey);
                    }
                }
                // Reset so a later UP without a key hit calls nothing.
                pressedKey = -1;
                announceResource(R.string.numeric_key_lifted);
                announceResource(R.string.numeric_key_typed);
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture clears the key without calling the listener.
                pressedKey = -1;
                announceResource(R.string.numeric_key_lifted);
                return true;
            default:
                // Other actions, MOVE among them, are not consumed.
                return false;
        }
    }

}
