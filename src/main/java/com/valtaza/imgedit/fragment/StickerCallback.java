/*
 * Burns every placed sticker into the main image off the UI thread. doBackground copies the main
 * bitmap, inverts the image view's matrix and draws each sticker's bitmap through its own matrix
 * followed by that inverse. Stickers are drawn in the bank's insertion order, so later ones cover
 * earlier ones. accept installs the result, clears the sticker view's items and returns to the
 * main menu.
 */
package com.valtaza.imgedit.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.valtaza.imgedit.view.StickerView;

import matrix.MatrixTransform;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.Iterator;
import java.util.LinkedHashMap;

import sticker.StickerItem;

import stark.common.basic.utils.RxUtil;

public final class StickerCallback implements RxUtil.Callback<Bitmap> {
  public final StickerFragment fragment;

  public StickerCallback(StickerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void accept(Bitmap bmp) {
    StickerFragment f = fragment;
    f.dismissDialog();
    if (bmp != null) {
      f.mImgEditActivity.changeMainBitmap(bmp, true);
    }
    StickerView stickerView = f.mStickerView;
    stickerView.items.clear();
    stickerView.invalidate();
    f.backToMain();
  }

  @Override
  public final void doBackground(ObservableEmitter<Bitmap> emitter) {
    StickerFragment f = fragment;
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
    LinkedHashMap<Integer, StickerItem> bank = f.mStickerView.getBank();
    Iterator<Integer> keys = bank.keySet().iterator();
    while (keys.hasNext()) {
      Integer key = keys.next();
      StickerItem item = bank.get(key);
      // postConcat changes the item's stored matrix in place, so after this runs each item's
      // matrix is in bitmap coordinates rather than screen coordinates.
      item.matrix.postConcat(matrix);
      c.drawBitmap(item.bitmap, item.matrix, null);
    }
    emitter.onNext(bmp);
  }
}
