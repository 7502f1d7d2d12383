/*
 * Runnable that resets the crop view's rectangle to the image's current on-screen bounds, so the
 * crop frame covers the whole picture.
 */
package com.valtaza.imgedit.fragment;

import android.graphics.RectF;

public final class CropRectSyncRunnable implements Runnable {
  public final CropFragment fragment;

  public CropRectSyncRunnable(CropFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    BaseEditFragment f = fragment;
    RectF bitmapRect = f.mImgEditActivity.mImgView.getBitmapRect();
    f.mImgEditActivity.mCropView.setCropRect(bitmapRect);
  }
}
