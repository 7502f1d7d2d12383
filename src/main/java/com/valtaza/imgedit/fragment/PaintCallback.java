/*
 * Merges brush strokes into the main image off the UI thread. doBackground copies the main bitmap,
 * inverts the image view's matrix so on-screen strokes map to bitmap pixels, and draws the paint
 * view's stroke bitmap. accept installs the result if it is non-null, then always resets the paint
 * view and returns to the main menu.
 */
package com.valtaza.imgedit.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import matrix.MatrixTransform;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class PaintCallback implements RxUtil.Callback<Bitmap> {
  public final PaintFragment fragment;

  public PaintCallback(PaintFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void accept(Bitmap bmp) {
    PaintFragment f = fragment;
    f.dismissDialog();
    if (bmp != null) {
      f.mImgEditActivity.changeMainBitmap(bmp, true);
    }
    f.mPaintView.reset();
    f.backToMain();
  }

  @Override
  public final void doBackground(ObservableEmitter<Bitmap> emitter) {
    PaintFragment f = fragment;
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
    int transLeft = (int) values[Matrix.MTRANS_X];
    int transTop = (int) values[Matrix.MTRANS_Y];
    float scaleX = values[Matrix.MSCALE_X];
    // Only the inverse's axis scales and truncated translation reach the canvas, so any rotation
    // or skew in the view matrix is not undone.
    float scaleY = values[Matrix.MSCALE_Y];
    c.save();
    c.translate(transLeft, transTop);
    c.scale(scaleX, scaleY);
    // With no strokes, the copy is emitted unchanged.
    if (f.mPaintView.getPaintBit() != null) {
      c.drawBitmap(f.mPaintView.getPaintBit(), 0.0f, 0.0f, null);
    }
    c.restore();
    emitter.onNext(bmp);
  }
}
