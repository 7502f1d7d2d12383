package app.listeners;

import android.content.Intent;
import android.graphics.Bitmap;

import flc.ast.activity.SavePictureActivity;
import flc.ast.activity.TailorActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * Cuts the crop window out of the picture off the click thread, then opens the save screen with
 * it, type 4.
 */
public class TailorTask implements RxUtil.Callback {
    public final TailorActivity activity;

    public TailorTask(TailorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        Bitmap bitmap = (Bitmap) o;
        // The dialog closes whatever the result, so a null crop still ends the wait.
        activity.dismissDialog();
        if (bitmap != null) {
            SavePictureActivity.tmpBitmap = bitmap;
            SavePictureActivity.tmpType = 4;
            activity.startActivity(new Intent(activity.mContext, SavePictureActivity.class));
        }
    }

    @Override
    public void doBackground(ObservableEmitter emitter) {
        // The crop is cut on the background thread rather than in the click.
        emitter.onNext(activity.mDataBinding.cropImageView.getCroppedImage());
    }
}
