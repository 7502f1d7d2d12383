/*
 * Applies a numbered filter to the image at FilterActivity.tmpPath as an RxUtil callback pair.
 * doBackground decodes the file, makes a mutable copy, filters that copy in place and emits it.
 * accept closes the dialog and swaps the result into the activity's filter bitmap and image view.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;
import com.valtaza.imgedit.fliter.PhotoProcessing;

import flc.ast.activity.FilterActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public class FilterClickTask implements RxUtil.Callback {
    public final FilterActivity activity;
    public final int filterType;
    
    public FilterClickTask(FilterActivity activity, int filterType) {
        this.activity = activity;
        this.filterType = filterType;
    }
    
    @Override
    public void accept(Object result) {
        Bitmap bitmap = (Bitmap) result;
        activity.dismissDialog();
        if (bitmap == null) {
            return;
        }

        // Recycles the previously shown filtered bitmap before replacing it, so repeated filter
        // taps do not pile up in memory. The isRecycled check keeps a bitmap from being recycled
        // twice.
        if (FilterActivity.getFilterBitmap(activity) != null && !FilterActivity.getFilterBitmap(activity).isRecycled()) {
            FilterActivity.getFilterBitmap(activity).recycle();
        }
        FilterActivity.setFilterBitmap(activity, bitmap);
        activity.mDataBinding.ivImage.setImageBitmap(FilterActivity.getFilterBitmap(activity));
    }
    
    @Override
    public void doBackground(ObservableEmitter emitter) {
        // applyFilter's result is never used, so the filter works on its argument. That argument
        // is an ARGB_8888 copy made with the mutable flag set, which leaves the decoded file
        // bitmap as it was.
        Bitmap bitmap = Bitmap.createBitmap(ImageUtils.getBitmap(FilterActivity.tmpPath).copy(Bitmap.Config.ARGB_8888, true));

        PhotoProcessing.applyFilter(bitmap, filterType);
        emitter.onNext(bitmap);
    }
}
