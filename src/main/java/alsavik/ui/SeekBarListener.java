/*
 * Routes one SeekBar's changes to one of two screens, chosen by mode. Mode 0 casts target to a
 * SpeedOperationFragment and writes a playback speed into it. Any other mode casts target to a
 * MosaicActivity and sets its brush size. The target's type must match the mode, or the cast fails
 * on the first progress change.
 */
package alsavik.ui;

import android.widget.SeekBar;

import com.valtaza.ve.databinding.FragmentVeSpeedOperationBinding;
import com.valtaza.ve.speed.SpeedOperationFragment;

import flc.ast.activity.MosaicActivity;
import flc.ast.databinding.ActivityMosaicBinding;

import stark.common.basic.utils.ProgressConvertUtil;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

  // 0: playback speed of a SpeedOperationFragment, otherwise: brush size of a MosaicActivity
  public final int mode;
  public final Object target;

  public SeekBarListener(Object target, int mode) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    switch (this.mode) {
      case 0:
        // Only drags by the user change the speed. Progress set from code leaves mCurSpeed and the
        // speed label unchanged.
        if (fromUser) {
          // Converts the raw progress into a speed in the 0.25 to 4.0 range through
          // ProgressConvertUtil.
          float value =
              ProgressConvertUtil.progress2value(
                  progress, 0.25f, 4.0f, 100);
          SpeedOperationFragment speedOperationFragment =
              (SpeedOperationFragment) this.target;
          speedOperationFragment.mCurSpeed = value;
          ((FragmentVeSpeedOperationBinding) speedOperationFragment.mDataBinding)
              .tvSpeed.setText(speedOperationFragment.mCurSpeed + "");
        }
        break;
      // Every progress value, from the user or from code, becomes the mosaic paint size as it is.
      default:
        ((ActivityMosaicBinding) ((MosaicActivity) this.target).mDataBinding)
            .mosaicView.setPaintSize(progress);
        break;
    }
  }

  @Override
  public final void onStartTrackingTouch(SeekBar seekBar) {
    // Neither mode reacts to the start or the end of a drag.
    switch (this.mode) {
      case 0:
        break;
      default:
        break;
    }
  }

  @Override
  public final void onStopTrackingTouch(SeekBar seekBar) {
    switch (this.mode) {
      case 0:
        break;
      default:
        break;
    }
  }
}
