/*
 * Loads the image at FilterActivity.tmpPath for the filter screen. doBackground decodes the file,
 * has Glide scale it for half the screen size, blocks until the bitmap is ready and emits it.
 * accept shows it in ivImage fitted to the screen.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;

import flc.ast.activity.FilterActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.concurrent.ExecutionException;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

import imageview.ImageScaleType;

public class FilterLoadTask implements RxUtil.Callback {
    
    public final FilterActivity activity;
    
    public FilterLoadTask(FilterActivity activity) {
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
        // Integer halving of the screen size: a 1080 by 2340 screen gives a request of 540 by
        // 1170.
        int reqWidth = DensityUtil.getWith(activity.mContext) / 2;
        int reqHeight = DensityUtil.getHeight(activity.mContext) / 2;
        FutureTarget<Bitmap> futureTarget = Glide.with(activity.mContext).asBitmap().load(ImageUtils.getBitmap(FilterActivity.tmpPath)).submit(reqWidth, reqHeight);
        try {
            // get() blocks, so this runs only off the main thread. On failure or interrupt the
            // trace is printed and nothing is emitted, so the image view keeps its current
            // content.
            emitter.onNext(futureTarget.get());
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
    }
}
