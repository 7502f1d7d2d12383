/*
 * Builds a row of equal-width swatches, one per entry of COLORS, each tagged with its colour. A
 * tap on a swatch stores that colour and repaints the preview. getColor returns the last pick, or
 * red until one is tapped. onCreate runs on the first show only, so later shows of the same
 * instance keep the row and the stored colour.
 */
package com.valtaza.imgedit.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.valtaza.imgedit.R;

/**
 * Colour picker: a row of swatches and a preview of the picked colour; the caller sets the
 * listener of its confirm button, R.id.btn_select, once the dialog is shown.
 */
public class ColorPickerDialog extends Dialog implements View.OnClickListener {
    private static final int[] COLORS = {
            Color.BLACK, Color.WHITE, Color.RED, 0xFFFF9800, Color.YELLOW, Color.GREEN, Color.BLUE, 0xFF9C27B0};
    private int mColor = Color.RED;

    public ColorPickerDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imgedit_dialog_color);
        LinearLayout row = findViewById(R.id.imgedit_color_row);
        for (int color : COLORS) {
            View swatch = new View(getContext());
            swatch.setBackgroundColor(color);
            // The tag carries the colour as a boxed Integer, which onClick unboxes; only views
            // tagged this way may use this dialog as their click listener.
            swatch.setTag(color);
            swatch.setOnClickListener(this);
            // Width 0 with weight 1 splits the row evenly, so each of the eight swatches gets one
            // eighth of its width.
            row.addView(swatch, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        // Shows the stored colour, red on first creation, before any swatch is tapped.
        findViewById(R.id.imgedit_color_preview).setBackgroundColor(mColor);
    }

    @Override
    public void onClick(View v) {
        mColor = (Integer) v.getTag();
        findViewById(R.id.imgedit_color_preview).setBackgroundColor(mColor);
    }

    public int getColor() {
        return mColor;
    }
}
