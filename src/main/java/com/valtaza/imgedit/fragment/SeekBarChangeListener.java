/*
 * Seek bar listener shared by three fragments and chosen by mode. Mode 0 sets the mosaic brush
 * width, mode 1 sets the paint brush width, and any other mode sets the rotation angle directly
 * from progress. The stored fragment must match the mode or the cast fails; touch start and stop
 * events do nothing.
 */
package com.valtaza.imgedit.fragment;

import android.widget.SeekBar;

import com.valtaza.imgedit.view.RotateImageView;

public final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
  public final int mode;
  public final BaseEditFragment fragment;

  public SeekBarChangeListener(BaseEditFragment fragment, int mode) {
    this.mode = mode;
    this.fragment = fragment;
  }

  @Override
  public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    switch (mode) {
      case 0:
        MosaicFragment mosaicFragment = (MosaicFragment) fragment;
        // Width grows by 2 per step from a minimum of 5, so progress 0 gives 5 and progress 10
        // gives 25.
        mosaicFragment.paintWidth = (progress * 2) + 5;
        mosaicFragment.mPaintView.setWidth(mosaicFragment.paintWidth);
        break;
      case 1:
        PaintFragment paintFragment = (PaintFragment) fragment;
        paintFragment.paintWidth = (progress * 2) + 5;
        paintFragment.updatePaintView();
        break;
      default:
        RotateFragment rotateFragment = (RotateFragment) fragment;
        // Progress is used unchanged as the angle in degrees.
        rotateFragment.currentAngle = progress;
        RotateImageView rotateView = rotateFragment.mRotateView;
        rotateView.angle = rotateFragment.currentAngle;
        rotateView.invalidate();
        break;
    }
  }

  @Override
  public final void onStartTrackingTouch(SeekBar seekBar) {
  }

  @Override
  public final void onStopTrackingTouch(SeekBar seekBar) {
  }

  private final void onMosaicStartTracking(SeekBar seekBar) {}

  private final void onMosaicStopTracking(SeekBar seekBar) {}

  private final void onPaintStartTracking(SeekBar seekBar) {}

  private final void onPaintStopTracking(SeekBar seekBar) {}

  private final void onRotateStartTracking(SeekBar seekBar) {}

  private final void onRotateStopTracking(SeekBar seekBar) {}
}
