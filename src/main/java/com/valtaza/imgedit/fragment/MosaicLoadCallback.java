/*
 * Loads the mosaic texture at path with Glide on a background thread and hands it to the paint
 * view. A failed or interrupted load yields null, and accept ignores null, so the paint view keeps
 * its current texture.
 */
package com.valtaza.imgedit.fragment;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.concurrent.ExecutionException;

import stark.common.basic.utils.RxUtil;

public final class MosaicLoadCallback implements RxUtil.Callback<Bitmap> {
  public final MosaicFragment fragment;
  public final String path;

  public MosaicLoadCallback(MosaicFragment fragment, String path) {
    this.fragment = fragment;
    this.path = path;
  }

  @Override
  public final void accept(Bitmap bmp) {
    if (bmp != null) {
      fragment.mPaintView.setMosaicBitmap(bmp);
    }
  }

  @Override
  public final void doBackground(ObservableEmitter<Bitmap> emitter) {
    Bitmap bitmap;
    try {
      // submit().get() blocks this worker thread until the image has been decoded.
      bitmap = Glide.with(fragment).asBitmap().load(path).submit().get();
    } catch (ExecutionException e) {
      e.printStackTrace();
      bitmap = null;
    } catch (InterruptedException e) {
      e.printStackTrace();
      bitmap = null;
    }
    emitter.onNext(bitmap);
  }
}
