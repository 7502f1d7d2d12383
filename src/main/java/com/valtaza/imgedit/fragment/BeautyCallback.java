/*
 * Applies skin smoothing and whitening at the chosen levels to a copy of the main image off the UI
 * thread. It then previews the result in the image view and keeps it in the fragment as mRetBmp,
 * without replacing the main bitmap.
 */
package com.valtaza.imgedit.fragment;

import android.graphics.Bitmap;

import com.valtaza.imgedit.fliter.PhotoProcessing;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class BeautyCallback implements RxUtil.Callback<Bitmap> {
  public final BeautyFragment fragment;
  public final int smoothLevel;
  public final int whiteLevel;

  public BeautyCallback(BeautyFragment fragment, int smoothLevel, int whiteLevel) {
    this.fragment = fragment;
    this.smoothLevel = smoothLevel;
    this.whiteLevel = whiteLevel;
  }

  @Override
  public final void accept(Bitmap bmp) {
    fragment.dismissDialog();
    // A null result leaves the current preview and mRetBmp as they were.
    if (bmp == null) {
      return;
    }
    fragment.mRetBmp = bmp;
    fragment.mImgEditActivity.mImgView.setImageBitmap(bmp);
  }

  @Override
  public final void doBackground(ObservableEmitter<Bitmap> emitter) {
    Bitmap bitmap = fragment.mImgEditActivity.getMainBit().copy(Bitmap.Config.ARGB_8888, true);
    Bitmap sourceBitmap = Bitmap.createBitmap(bitmap);
    PhotoProcessing.handleSmoothAndWhiteSkin(sourceBitmap, smoothLevel, whiteLevel);
    emitter.onNext(sourceBitmap);
  }
}
