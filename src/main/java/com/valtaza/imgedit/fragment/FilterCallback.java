/*
 * Applies the filter at filterIndex to a copy of the main image off the UI thread. The result is
 * previewed as the fragment's mFilterBitmap without replacing the main bitmap.
 */
package com.valtaza.imgedit.fragment;

import android.graphics.Bitmap;

import com.valtaza.imgedit.fliter.PhotoProcessing;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class FilterCallback implements RxUtil.Callback<Bitmap> {
  public final FilterFragment fragment;
  public final int filterIndex;

  public FilterCallback(FilterFragment fragment, int filterIndex) {
    this.fragment = fragment;
    this.filterIndex = filterIndex;
  }

  @Override
  public final void accept(Bitmap bmp) {
    fragment.dismissDialog();
    FilterFragment f = fragment;
    if (bmp == null) return;
    // Recycles the previous preview to free its pixels. It skips this when that bitmap is already
    // recycled or is the main bitmap itself, which must stay usable.
    if (f.mFilterBitmap != null
        && !f.mFilterBitmap.isRecycled()
        && f.mFilterBitmap != f.mImgEditActivity.getMainBit()) {
      f.mFilterBitmap.recycle();
    }
    f.mFilterBitmap = bmp;
    f.mImgEditActivity.mImgView.setImageBitmap(f.mFilterBitmap);
  }

  @Override
  public final void doBackground(ObservableEmitter<Bitmap> emitter) {
    Bitmap bitmap =
        fragment.mImgEditActivity.getMainBit().copy(Bitmap.Config.ARGB_8888, true);
    Bitmap sourceBitmap = Bitmap.createBitmap(bitmap);
    PhotoProcessing.applyFilter(sourceBitmap, filterIndex);
    emitter.onNext(sourceBitmap);
  }
}
