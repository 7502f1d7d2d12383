/*
 * Crops the main image to the rectangle drawn on screen, off the UI thread. doBackground inverts
 * the image view matrix, maps the crop view's rectangle through it into bitmap pixels and cuts
 * that region out of the main bitmap. accept installs the cut as the main image, resets the crop
 * rectangle to the new image bounds and returns to the main menu.
 */
package com.valtaza.imgedit.fragment;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.valtaza.imgedit.ImgEditActivity;

import matrix.MatrixTransform;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class CropCallback implements RxUtil.Callback<Bitmap> {
  public final CropFragment fragment;

  public CropCallback(CropFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void accept(Bitmap bmp) {
    CropFragment f = fragment;
    f.dismissDialog();
    if (bmp == null) {
      return;
    }
    f.mImgEditActivity.changeMainBitmap(bmp, true);
    ImgEditActivity activity = f.mImgEditActivity;
    activity.mCropView.setCropRect(activity.mImgView.getBitmapRect());
    f.backToMain();
  }

  @Override
  public final void doBackground(ObservableEmitter<Bitmap> emitter) {
    CropFragment f = fragment;
    RectF cropRect = f.mCropView.getCropRect();
    Matrix imageMatrix = f.mImgEditActivity.mImgView.getImageViewMatrix();
    float[] matrixValues = new float[9];
    imageMatrix.getValues(matrixValues);
    MatrixTransform transformVo = new MatrixTransform(matrixValues);
    transformVo = transformVo.inverse();
    Matrix matrix = new Matrix();
    matrix.setValues(transformVo.toValues());
    // Map the on-screen crop rectangle into bitmap coordinates
    matrix.mapRect(cropRect);
    // Coordinates are truncated to ints. The region must lie inside the main bitmap with positive
    // width and height, or createBitmap throws.
    Bitmap bitmap =
        Bitmap.createBitmap(
            f.mImgEditActivity.getMainBit(),
            (int) cropRect.left,
            (int) cropRect.top,
            (int) cropRect.width(),
            (int) cropRect.height());
    emitter.onNext(bitmap);
  }
}
