/*
 * Renders the rotated image into a new bitmap sized to the rotate view's new bounds, off the UI
 * thread, then installs it as the main image and returns to the main menu. On a null result the
 * dialog is still dismissed, but the fragment does not return to the main menu.
 */
package com.valtaza.imgedit.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class RotateCallback implements RxUtil.Callback<Bitmap> {
  public final RotateFragment fragment;

  public RotateCallback(RotateFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void accept(Bitmap bmp) {
    RotateFragment f = fragment;
    f.dismissDialog();
    if (bmp == null) {
      return;
    }
    f.mImgEditActivity.changeMainBitmap(bmp, true);
    f.backToMain();
  }

  @Override
  public final void doBackground(ObservableEmitter<Bitmap> emitter) {
    RotateFragment f = fragment;
    RectF rect = f.mRotateView.getImageNewRect();
    Bitmap srcBit = f.mImgEditActivity.getMainBit();
    int newWidth = (int) rect.width();
    int newHeight = (int) rect.height();
    Bitmap bmp = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
    Canvas c = new Canvas(bmp);
    int halfSrcWidth = srcBit.getWidth() >> 1;
    int halfSrcHeight = srcBit.getHeight() >> 1;
    float halfNewWidth = rect.width() / 2;
    float halfNewHeight = rect.height() / 2;
    // These offsets center the source in the new canvas. For example, a 400x200 source in a
    // 500x450 rect gets left 50 and top 125.
    float left = halfNewWidth - halfSrcWidth;
    float top = halfNewHeight - halfSrcHeight;
    // Center the source bitmap inside the rotated bounds
    RectF dstRect =
        new RectF(left, top, srcBit.getWidth() + left, srcBit.getHeight() + top);
    c.save();
    // Scale and rotation both pivot on the canvas center, so the centered image turns in place.
    // Because scale is set before rotate on the canvas, each drawn point is rotated first and then
    // scaled.
    c.scale(
        f.mRotateView.getScaleX(),
        fragment.mRotateView.getScaleY(),
        rect.width() / 2,
        rect.height() / 2);
    c.rotate(
        f.mRotateView.getRotateAngle(),
        rect.width() / 2,
        rect.height() / 2);
    Rect srcRect = new Rect(0, 0, srcBit.getWidth(), srcBit.getHeight());
    c.drawBitmap(srcBit, srcRect, dstRect, null);
    c.restore();
    emitter.onNext(bmp);
  }
}
