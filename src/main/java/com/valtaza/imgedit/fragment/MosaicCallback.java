/*
 * Merges the mosaic strokes into the main image off the UI thread. doBackground copies the main
 * bitmap, undoes the image view's display matrix and draws the paint view's stroke bitmap over it.
 * accept installs the result when present, then resets the paint view and returns to the main menu
 * whether or not a bitmap came back.
 */
package com.valtaza.imgedit.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import matrix.MatrixTransform;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class MosaicCallback implements RxUtil.Callback<Bitmap> {
  public final MosaicFragment fragment;

  public MosaicCallback(MosaicFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void accept(Bitmap bmp) {
    MosaicFragment f = fragment;
    f.dismissDialog();
    if (bmp != null) {
      f.mImgEditActivity.changeMainBitmap(bmp, true);
    }
    f.mPaintView.reset();
    f.backToMain();
  }

  @Override
  public final void doBackground(ObservableEmitter<Bitmap> emitter) {
    MosaicFragment f = fragment;
    Matrix imageMatrix = f.mImgEditActivity.mImgView.getImageViewMatrix();
    Bitmap mainBit = f.mImgEditActivity.getMainBit();
    Bitmap bmp = Bitmap.createBitmap(mainBit).copy(Bitmap.Config.ARGB_8888, true);
    Canvas c = new Canvas(bmp);
    float[] matrixValues = new float[9];
    imageMatrix.getValues(matrixValues);
    MatrixTransform transformVo = new MatrixTransform(matrixValues);
    transformVo = transformVo.inverse();
    Matrix matrix = new Matrix();
    matrix.setValues(transformVo.toValues());
    float[] values = new float[9];
    matrix.getValues(values);
    // Only the inverse's axis scales and integer-truncated translation are used, so strokes drawn
    // at view coordinates land on the matching bitmap pixels. For example, a view scale of 0.5
    // with offset 40 inverts to scale 2 and offset -80.
    int transLeft = (int) values[Matrix.MTRANS_X];
    int transTop = (int) values[Matrix.MTRANS_Y];
    float scaleX = values[Matrix.MSCALE_X];
    float scaleY = values[Matrix.MSCALE_Y];
    c.save();
    c.translate(transLeft, transTop);
    c.scale(scaleX, scaleY);
    if (f.mPaintView.getPaintBit() != null) {
      c.drawBitmap(f.mPaintView.getPaintBit(), 0.0f, 0.0f, null);
    }
    c.restore();
    emitter.onNext(bmp);
  }
}
