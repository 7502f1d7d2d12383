/*
 * Bakes the text sticker into the main image on a background thread, then installs the result.
 * doBackground copies the main bitmap and inverts the image view's display matrix so that screen
 * coordinates map back to bitmap pixels. It then draws the sticker text through that transform.
 * accept runs with the result: it dismisses the dialog, clears the sticker's text, resets the
 * sticker view, swaps the new bitmap in as the main image and returns to the main menu.
 */
package com.valtaza.imgedit.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.widget.TextView;

import com.valtaza.imgedit.view.TextStickerView;

import matrix.MatrixTransform;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class AddTextCallback implements RxUtil.Callback<Bitmap> {
  public final AddTextFragment fragment;

  public AddTextCallback(AddTextFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void accept(Bitmap bmp) {
    AddTextFragment f = fragment;
    f.dismissDialog();
    TextStickerView stickerView = f.mTextStickerView;
    TextView editText = stickerView.editText;
    if (editText != null) {
      editText.setText(null);
    } else {
      stickerView.setText(null);
    }
    f.mTextStickerView.resetView();
    f.mImgEditActivity.changeMainBitmap(bmp, true);
    f.backToMain();
  }

  @Override
  public final void doBackground(ObservableEmitter<Bitmap> emitter) {
    AddTextFragment f = fragment;
    Matrix imageMatrix = f.mImgEditActivity.mImgView.getImageViewMatrix();
    Bitmap mainBit = f.mImgEditActivity.getMainBit();
    // The copy is a new mutable ARGB_8888 bitmap, so the Canvas can draw on it without touching
    // the main bitmap.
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
    // Only the inverse's translation, truncated to whole pixels, and its axis scales reach the
    // canvas. For example, a view scale of 2 with offset 100 inverts to scale 0.5 and offset -50.
    int transLeft = (int) values[Matrix.MTRANS_X];
    int transTop = (int) values[Matrix.MTRANS_Y];
    float scaleX = values[Matrix.MSCALE_X];
    float scaleY = values[Matrix.MSCALE_Y];
    c.save();
    c.translate(transLeft, transTop);
    c.scale(scaleX, scaleY);
    f.mTextStickerView.drawText(c, f.mTextStickerView.textScale, f.mTextStickerView.textRotation, f.mTextStickerView.layoutX, f.mTextStickerView.layoutY);
    c.restore();
    emitter.onNext(bmp);
  }
}
