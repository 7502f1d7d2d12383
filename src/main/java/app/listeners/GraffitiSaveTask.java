/*
 * Flattens the user's graffiti onto the image from GraffitiActivity.tmpPath and hands the result
 * to the save screen. doBackground inverts the image view's current matrix so that the graffiti
 * layer, drawn in view space, lands on the right image pixels of a mutable copy. accept stores the
 * composite and type 3 in SavePictureActivity's static fields, then starts that activity.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.blankj.utilcode.util.ImageUtils;

import matrix.MatrixTransform;

import flc.ast.activity.GraffitiActivity;
import flc.ast.activity.SavePictureActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public class GraffitiSaveTask implements RxUtil.Callback {
    public final GraffitiActivity activity;
    
    public GraffitiSaveTask(GraffitiActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void accept(Object o) {
        Bitmap bitmap = (Bitmap) o;
        if (bitmap != null) {
            // The static fields are filled before startActivity, so they already hold this bitmap
            // and type when the new screen opens.
            SavePictureActivity.tmpBitmap = bitmap;
            SavePictureActivity.tmpType = 3;
            activity.startActivity(new Intent(activity.mContext, SavePictureActivity.class));
        }
    }
    
    @Override
    public void doBackground(ObservableEmitter emitter) {
        Matrix imageViewMatrix = activity.mDataBinding.ivImage.getImageViewMatrix();
        // The graffiti is drawn on an ARGB_8888 copy made with the mutable flag set, because a
        // Canvas needs a bitmap it can write to.
        Bitmap originalBitmap = Bitmap.createBitmap(ImageUtils.getBitmap(GraffitiActivity.tmpPath));
        Bitmap bitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        float[] values = new float[9];
        //平移与缩放
        imageViewMatrix.getValues(values);
        // The view matrix maps image to screen, and its inverse maps screen back to image.
        // Example: a view scale of 2 with a translation of 100 inverts to a scale of 0.5 with a
        // translation of -50, since x = 0.5·x' − 50.
        MatrixTransform transform = new MatrixTransform(values).inverse();
        Matrix inverse = new Matrix();
        inverse.setValues(transform.toValues());
        //获取偏移和缩放信息
        float[] inverseValues = new float[9];
        inverse.getValues(inverseValues);
        // Only translation and scale are taken from the inverse. The translation is cast to int,
        // which drops fractions, and any rotation or skew terms are not applied.
        int tx = (int) inverseValues[Matrix.MTRANS_X];
        int ty = (int) inverseValues[Matrix.MTRANS_Y];
        float sx = inverseValues[Matrix.MSCALE_X];
        float sy = inverseValues[Matrix.MSCALE_Y];
        // save and restore wrap the transform so that it affects only the graffiti draw.
        canvas.save();
        canvas.translate(tx, ty);
        canvas.scale(sx, sy);
        //画涂鸦
        if (activity.mDataBinding.graffitiView.getPaintBit() != null) {
            canvas.drawBitmap(activity.mDataBinding.graffitiView.getPaintBit(), 0, 0, null);
        }
        canvas.restore();
        emitter.onNext(bitmap);
    }
}
