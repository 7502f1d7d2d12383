/*
 * Writes SavePictureActivity.tmpBitmap as a PNG to a path generated under /privateAlbum, not to
 * the system album. accept closes the dialog and confirms with a toast when the write succeeded.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;
import flc.ast.activity.SavePictureActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class SaveSplitPicturesToAlbumTask implements RxUtil.Callback {
    public final SavePictureActivity activity;

    public SaveSplitPicturesToAlbumTask(SavePictureActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void accept(Object o) {
        // Unboxes ImageUtils.save's success flag. On false the dialog still closes, but no toast
        // appears.
        boolean result = (boolean) o;
        activity.dismissDialog();
        if (result) {
            ToastUtils.showShort(R.string.add_album_success);
        }
    }

    @Override
    public void doBackground(ObservableEmitter emitter) {
        // The folder name ties this save to the private album, and the ".png" extension matches
        // the PNG format used in the save call.
        String destPath = FileUtil.generateFilePath("/privateAlbum", ".png",null);
        emitter.onNext(ImageUtils.save(SavePictureActivity.tmpBitmap, FileUtils.getFileByPath(destPath), Bitmap.CompressFormat.PNG));
    }
}
