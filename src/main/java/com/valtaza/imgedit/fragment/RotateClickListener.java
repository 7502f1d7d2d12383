/*
 * Button handler for the rotate screen. Mode 0 turns the image by 90 degrees, mode 1 toggles
 * horizontal flip and clears vertical flip, and other modes do the reverse. Each mode pushes the
 * fragment's angle to the view and redraws it.
 */
package com.valtaza.imgedit.fragment;

import android.view.View;

import com.valtaza.imgedit.view.RotateImageView;

public final class RotateClickListener implements View.OnClickListener {
  public final int mode;
  public final RotateFragment fragment;

  public RotateClickListener(RotateFragment fragment, int mode) {
    this.mode = mode;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    RotateFragment f = fragment;
    RotateImageView rotateView = f.mRotateView;
    switch (mode) {
      case 0:
        f.currentAngle += 90;
        // Wraps the angle so repeated taps cycle through 0, 90, 180 and 270.
        if (f.currentAngle == 360) {
          f.currentAngle = 0;
        }
        rotateView.angle = f.currentAngle;
        rotateView.invalidate();
        break;
      case 1:
        rotateView.horizontalFlip ^= true;
        rotateView.verticalFlip = false;
        rotateView.angle = f.currentAngle;
        rotateView.invalidate();
        break;
      default:
        rotateView.verticalFlip ^= true;
        rotateView.horizontalFlip = false;
        rotateView.angle = f.currentAngle;
        rotateView.invalidate();
        break;
    }
  }
}
