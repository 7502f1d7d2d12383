/*
 * doBackground asks Glide for a bitmap of the picture at StickerActivity.tmpPath, waits on the
 * future and emits the result; accept then puts the emitted bitmap into ivImage.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;

import flc.ast.activity.StickerActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.concurrent.ExecutionException;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

import imageview.ImageScaleType;

/**
 * Loads the image at StickerActivity.tmpPath off the main thread and shows it fitted to the screen
 * in ivImage.
 */
public class StickerLoadTask implements RxUtil.Callback {
    
    public final StickerActivity activity;
    
    public StickerLoadTask(StickerActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void accept(Object o) {
        Bitmap bitmap = (Bitmap) o;
        // A null value leaves the image already shown in place.
        if (bitmap != null) {
            activity.mDataBinding.ivImage.setImageBitmap(bitmap);
            activity.mDataBinding.ivImage.setDisplayType(ImageScaleType.FIT_TO_SCREEN);
        }
    }
    
    @Override
    public void doBackground(ObservableEmitter emitter) {
        // Glide is asked for half the screen in each dimension, for example 540x1170 on a
        // 1080x2340 screen.
        int reqWidth = DensityUtil.getWith(activity.mContext) / 2;
        int reqHeight = DensityUtil.getHeight(activity.mContext) / 2;
        FutureTarget<Bitmap> futureTarget = Glide.with(activity.mContext).asBitmap().load(ImageUtils.getBitmap(StickerActivity.tmpPath)).submit(reqWidth, reqHeight);
        try {
            // get() blocks until Glide finishes. On an execution failure or interrupt the stack
            // trace is printed and nothing is emitted.
            emitter.onNext(futureTarget.get());
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
    }
}
