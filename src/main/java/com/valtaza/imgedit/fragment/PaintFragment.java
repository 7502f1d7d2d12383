/*
 * Sets up painting when the tool's view is created. It finds the activity's MosaicPaintView,
 * clears and shows it, and then pushes the current colour and width to it. A new colour reaches
 * the layer through setPaintColor, and every path ends in updatePaintView. Any click other than
 * the colour button runs process with a PaintCallback.
 */
package com.valtaza.imgedit.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.valtaza.imgedit.R;
import com.valtaza.imgedit.view.ColorPickerDialog;
import com.valtaza.imgedit.view.MosaicPaintView;

/**
 * Paint tool: strokes of the picked colour and of the seek bar's width over the picture.
 */
public class PaintFragment extends BaseEditFragment {
  public MosaicPaintView mPaintView;
  public ColorPickerDialog mColorPicker;
  // Matches the seek bar's starting progress of 5.
  public int paintWidth = 15;
  private int mPaintColor = Color.RED;

  public PaintFragment() {
    super(R.layout.imgedit_fragment_paint);
  }

  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    // The layer is looked up on the activity, not in this fragment's view, so it outlives the
    // fragment and keeps what was drawn unless reset.
    mPaintView = mImgEditActivity.findViewById(R.id.imgedit_paint_view);
    // Strokes left by a cancelled visit are dropped.
    mPaintView.reset();
    mPaintView.setVisibility(View.VISIBLE);
    mColorPicker = new ColorPickerDialog(getContext());
    view.findViewById(R.id.imgedit_paint_color).setOnClickListener(this);
    ((SeekBar) view.findViewById(R.id.imgedit_paint_width))
        .setOnSeekBarChangeListener(new SeekBarChangeListener(this, 1));
    // Starts the layer at this fragment's colour and width (red and 15 unless changed), overriding
    // whatever an earlier tool left on it.
    updatePaintView();
  }

  public void setPaintColor(int color) {
    mPaintColor = color;
    updatePaintView();
  }

  public void updatePaintView() {
    // MosaicPaintView.setColor also drops any bitmap shader and turns the eraser off, so a mosaic
    // or eraser setting never carries into this tool.
    mPaintView.setColor(mPaintColor);
    mPaintView.setWidth(paintWidth);
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.imgedit_paint_color) {
      // The confirm button only exists once show() has run the dialog's onCreate and set its
      // content view, so its listener must be attached after show; each tap replaces it with a new
      // one.
      mColorPicker.show();
      mColorPicker.findViewById(R.id.btn_select)
          .setOnClickListener(new ColorDialogClickListener(2, this));
    } else {
      // Any other view that sends its click here, not only a single apply button, starts
      // processing.
      process(new PaintCallback(this));
    }
  }
}
