/*
 * Saves SavePictureActivity.tmpBitmap to the device album as a PNG off the main thread. accept
 * always closes the progress dialog, and shows the success toast only when save2Album returned a
 * File.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;
import flc.ast.activity.SavePictureActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;

import stark.common.basic.utils.RxUtil;

public class SaveSplitPicturesTask implements RxUtil.Callback {

    public final SavePictureActivity activity;
    
    public SaveSplitPicturesTask(SavePictureActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void accept(Object o) {
        File file = (File) o;
        activity.dismissDialog();
        // A null File closes the dialog with no message.
        if (file != null) {
            ToastUtils.showShort(R.string.save_success);
        }
    }
    
    @Override
    public void doBackground(ObservableEmitter emitter) {
        // Saves the static tmpBitmap to the device album and emits the resulting File.
        emitter.onNext(ImageUtils.save2Album(SavePictureActivity.tmpBitmap, Bitmap.CompressFormat.PNG));
    }
}
