/*
 * Copies the video at SaveVideoActivity.tmpVideoPath from private storage to public storage in the
 * background. accept then closes the dialog and shows a toast when a Uri came back.
 */
package app.listeners;

import android.net.Uri;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;
import flc.ast.activity.SaveVideoActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;

public class SaveVideoTask implements RxUtil.Callback {

    public final SaveVideoActivity activity;
    
    public SaveVideoTask(SaveVideoActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void accept(Object o) {
        Uri uri = (Uri) o;

        activity.dismissDialog();
        // A null Uri skips the toast, and the dialog closes either way.
        if (uri != null) {
            ToastUtils.showShort(R.string.save_success);
        }
    }
    
    @Override
    public void doBackground(ObservableEmitter emitter) {
        emitter.onNext(FileP2pUtil.copyPrivateVideoToPublic(activity.mContext, SaveVideoActivity.tmpVideoPath));
    }
}
