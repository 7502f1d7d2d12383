/*
 * Runs as an RxUtil callback pair. doBackground decodes the file, builds a Glide request bounded
 * by half the screen size, waits for the bitmap and emits it. accept sets the bitmap on ivFrameImg
 * and leaves the view's display type as it was.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;

import flc.ast.activity.FrameActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.concurrent.ExecutionException;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

/**
 * Loads the image at FrameActivity.tmpPath off the main thread and shows it in ivFrameImg.
 */
public class FrameLoadTask implements RxUtil.Callback {
    
    public final FrameActivity activity;
    
    public FrameLoadTask(FrameActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void accept(Object o) {
        Bitmap bitmap = (Bitmap) o;
        if (bitmap != null) {
            activity.mDataBinding.ivFrameImg.setImageBitmap(bitmap);
        }
    }

    @Override
    public void doBackground(ObservableEmitter emitter) {
        // The division is integer division, so an odd width such as 1081 pixels becomes 540.
        int reqWidth = DensityUtil.getWith(activity.mContext) / 2;
        int reqHeight = DensityUtil.getHeight(activity.mContext) / 2;
        FutureTarget<Bitmap> futureTarget = Glide.with(activity.mContext).asBitmap().load(ImageUtils.getBitmap(FrameActivity.tmpPath)).submit(reqWidth, reqHeight);
        try {
            // Blocks this background thread until Glide finishes. An execution error or an
            // interrupt is only printed, and nothing is emitted.
            emitter.onNext(futureTarget.get());
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
    }
}
