package app.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.blankj.utilcode.util.ImageUtils;

import matrix.MatrixTransform;

import flc.ast.activity.SavePictureActivity;
import flc.ast.activity.StickerActivity;
import flc.ast.databinding.ActivityStickerBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import sticker.StickerItem;

import stark.common.basic.utils.RxUtil;

/**
 * Bakes the stickers into a copy of the picture at StickerActivity.tmpPath and opens the save
 * screen with it.
 */
public class StickerSaveTask implements RxUtil.Callback {
    public final StickerActivity activity;

    public StickerSaveTask(StickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        Bitmap bitmap = (Bitmap) o;
        if (bitmap != null) {
            // The result reaches SavePictureActivity through static fields set before it starts;
            // type 2 marks this source.
            SavePictureActivity.tmpBitmap = bitmap;
            SavePictureActivity.tmpType = 2;
            activity.startActivity(new Intent(activity.mContext, SavePictureActivity.class));
        }
    }

    @Override
    public void doBackground(ObservableEmitter emitter) {
        ActivityStickerBinding binding = activity.mDataBinding;
        // A mutable ARGB_8888 copy, since a Canvas can only draw into a mutable bitmap.
        Bitmap bitmap = ImageUtils.getBitmap(StickerActivity.tmpPath).copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        float[] values = new float[9];
        // The view matrix as its nine float values, the form MatrixTransform and setValues take.
        binding.ivImage.getImageViewMatrix().getValues(values);
        // The inverse of the view matrix maps the sticker view's coordinates onto picture pixels.
        Matrix toPicture = new Matrix();
        toPicture.setValues(new MatrixTransform(values).inverse().toValues());
        // Insertion order, so later stickers lie on top; the items' own matrices stay untouched.
        for (StickerItem item : binding.stickerView.getBank().values()) {
            Matrix matrix = new Matrix(item.matrix);
            // Post-concatenated: the sticker's own matrix maps into view space first, then
            // toPicture maps onto the picture.
            matrix.postConcat(toPicture);
            canvas.drawBitmap(item.bitmap, matrix, null);
        }
        // Emitted from the background thread; accept opens the save screen with it.
        emitter.onNext(bitmap);
    }
}
