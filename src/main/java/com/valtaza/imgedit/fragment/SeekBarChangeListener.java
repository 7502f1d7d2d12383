package com.valtaza.imgedit.fragment;

import android.widget.SeekBar;

import com.valtaza.imgedit.view.RotateImageView;

/**
 * Seek-bar handler chosen by mode: 0 sets the mosaic width, 1 sets the paint width, and any other
 * value sets the rotation.
 */
public final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
  public final int mode;
  public final BaseEditFragment fragment;

  public SeekBarChangeListener(BaseEditFragment fragment, int mode) {
    this.mode = mode;
    this.fragment = fragment;
  }

  @Override
  public final void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
    switch (mode) {
      case 0:
        MosaicFragment f0 = (MosaicFragment) fragment;
        // The width is 2×progress+5. For example, progress 0 gives 5 and progress 10 gives 25.
        f0.paintWidth = (i * 2) + 5;
        f0.mPaintView.setWidth(f0.paintWidth);
        break;
      case 1:
        PaintFragment f1 = (PaintFragment) fragment;
        // Uses the same width formula as the mosaic case.
        f1.paintWidth = (i * 2) + 5;
        f1.updatePaintView();
        break;
      default:
        RotateFragment f2 = (RotateFragment) fragment;
        // The progress value is used directly as the angle, with no wrap.
        f2.currentAngel = i;
        RotateImageView rotateView = f2.mRotateView;
        rotateView.angle = f2.currentAngel;
        rotateView.invalidate();
        break;
    }
  }

  @Override
  public final void onStartTrackingTouch(SeekBar seekBar) {
    int mode = this.mode;
  }

  @Override
  public final void onStopTrackingTouch(SeekBar seekBar) {
    int mode = this.mode;
  }

  private final void onMosaicStartTracking(SeekBar seekBar) {}

  private final void onMosaicStopTracking(SeekBar seekBar) {}

  private final void onPaintStartTracking(SeekBar seekBar) {}

  private final void onPaintStopTracking(SeekBar seekBar) {}

  private final void onRotateStartTracking(SeekBar seekBar) {}

  private final void onRotateStopTracking(SeekBar seekBar) {}
}
