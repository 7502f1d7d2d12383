/*
 * Prepares SavePictureActivity.tmpBitmap for preview. doBackground hands the in-memory bitmap to
 * Glide with a request of half the screen size, waits on the future and emits the result. accept
 * shows the bitmap in ivImage fitted to the screen. The static tmpBitmap must be set before this
 * task runs.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;

import flc.ast.activity.SavePictureActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.concurrent.ExecutionException;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

import imageview.ImageScaleType;

public class SplitPictureTask implements RxUtil.Callback {
    public final SavePictureActivity activity;
    
    public SplitPictureTask(SavePictureActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void accept(Object o) {
        Bitmap bitmap = (Bitmap) o;

        if (bitmap != null) {
            activity.mDataBinding.ivImage.setImageBitmap(bitmap);
            activity.mDataBinding.ivImage.setDisplayType(ImageScaleType.FIT_TO_SCREEN);
        }
    }

    @Override
    public void doBackground(ObservableEmitter emitter) {
        int reqWidth = DensityUtil.getWith(activity.mContext) / 2;
        int reqHeight = DensityUtil.getHeight(activity.mContext) / 2;
        // The source is the bitmap object itself, not a file path, so whatever tmpBitmap holds
        // when this line runs is what gets scaled.
        FutureTarget<Bitmap> futureTarget = Glide.with(activity.mContext).asBitmap().load(SavePictureActivity.tmpBitmap).submit(reqWidth, reqHeight);
        try {
            // get() blocks until Glide delivers. Errors are printed and nothing is emitted, so the
            // preview stays empty.
            emitter.onNext(futureTarget.get());
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
    }
}
