/*
 * Crops the nine-grid image and opens the save screen with the result. doBackground emits
 * cropImageView's cropped bitmap. accept closes the dialog and, for a non-null bitmap, passes it
 * on through SavePictureActivity's static tmpBitmap with type 6.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Bitmap;

import flc.ast.activity.NineGridActivity;
import flc.ast.activity.SavePictureActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public class NineGridImageTask implements RxUtil.Callback {
    public final NineGridActivity activity;
    
    public NineGridImageTask(NineGridActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void accept(Object o) {
        Bitmap bitmap = (Bitmap) o;
        activity.dismissDialog();
        if (bitmap != null) {
            SavePictureActivity.tmpBitmap = bitmap;
            SavePictureActivity.tmpType = 6;
            activity.startActivity(new Intent(activity.mContext, SavePictureActivity.class));
        }
    }
    
    @Override
    public void doBackground(ObservableEmitter emitter) {
        // Reads the crop view from the background thread, so the crop uses whatever bounds the
        // view holds when the task runs.
        emitter.onNext(activity.mDataBinding.cropImageView.getCroppedImage());
    }
}
