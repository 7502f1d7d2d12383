// Stand-in for the TitleBar library's TitleBar (com.hjq:titlebar, not served): a back button at
// the left and the title (android:title) in the middle, both in android:textColor; b(...) sets
// the listener that they call.
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import titlebar.TitleBarClickListener;

public class TitleBar extends FrameLayout {
    // The title view.
    public final TextView d;
    private final TextView leftView;
    private TitleBarClickListener listener;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textColor, android.R.attr.title});
        leftView = new TextView(context);
        leftView.setText("返回");
        leftView.setGravity(Gravity.CENTER);
        leftView.setPadding(40, 0, 40, 0);
        leftView.setTextColor(array.getColor(0, Color.BLACK));
        leftView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLeftClick(v);
            }
        });
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));
        d = new TextView(context);
        d.setText(array.getText(1));
        d.setTextSize(18);
        d.setTextColor(array.getColor(0, Color.BLACK));
        d.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTitleClick(v);
            }
        });
        addView(d, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        array.recycle();
    }

    /**
     * Sets the listener of the back button and the title.
     */
    public TitleBar b(TitleBarClickListener listener) {
        this.listener = listener;
        return this;
    }
}
