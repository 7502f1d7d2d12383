/*
 * Writes SavePictureActivity.tmpBitmap to a newly generated JPEG path and then opens the share
 * sheet for that file. The path is kept in sharePath between doBackground and accept, so one
 * instance should serve one save at a time.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;

import flc.ast.activity.SavePictureActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.WorkPathUtil;

public class SaveAllPicturesTask implements RxUtil.Callback {
    public String sharePath;
    public final SavePictureActivity activity;
    
    public SaveAllPicturesTask(SavePictureActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void accept(Object o) {
        // The boolean is the success flag from ImageUtils.save. On false only the dialog closes,
        // and nothing is shared.
        boolean result = (boolean) o;
        activity.dismissDialog();
        if (result) {
            IntentUtil.shareImage(activity.mContext, "", sharePath);
        }
    }
    
    @Override
    public void doBackground(ObservableEmitter emitter) {
        // The path is chosen in doBackground and read back in accept, which is why it is an
        // instance field rather than a local.
        sharePath = WorkPathUtil.generateJpgFilePath();
        emitter.onNext(ImageUtils.save(SavePictureActivity.tmpBitmap, FileUtils.getFileByPath(sharePath), Bitmap.CompressFormat.JPEG));
    }
}
