/*
 * doBackground queries the MediaStore image collection and emits the list; accept receives that
 * emitted list and sets it on the picker's adapter. The static queryMedia helper is shared with
 * VideoLoadTask, which also asks it for durations.
 */
package app.listeners;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.valtaza.picselect.entity.SelectMediaEntity;

import flc.ast.activity.SelectPictureActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

/**
 * Loads the device's pictures from the MediaStore, newest first, into the picker's grid.
 */
public class LoadPhonePicturesTask implements RxUtil.Callback {

    public final SelectPictureActivity activity;

    public LoadPhonePicturesTask(SelectPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        // This unchecked cast holds because doBackground emits the list returned by queryMedia.
        List<SelectMediaEntity> list = (List<SelectMediaEntity>) o;
        SelectPictureActivity.getPhonePictureAdapter(activity).setList(list);
    }

    @Override
    public void doBackground(ObservableEmitter emitter) {
        emitter.onNext(queryMedia(activity.mContext, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false));
    }

    /**
     * Rows without a path are skipped; the duration is read only for videos.
     */
    static List<SelectMediaEntity> queryMedia(Context context, Uri uri, boolean withDuration) {
        List<SelectMediaEntity> list = new ArrayList<>();
        // DURATION is added to the projection only when withDuration is set, because
        // getColumnIndexOrThrow below throws for a column that was not projected.
        String[] projection = withDuration ? new String[]{MediaStore.MediaColumns.DATA, MediaStore.Video.VideoColumns.DURATION}
                : new String[]{MediaStore.MediaColumns.DATA};
        // DATE_ADDED descending puts the newest rows first. Try-with-resources closes the cursor
        // even when a column lookup throws.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            // A null cursor ends the loop at once, so the result is an empty list rather than an
            // exception.
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                if (path == null) {
                    continue;
                }
                SelectMediaEntity entity = new SelectMediaEntity();
                entity.setPath(path);
                if (withDuration) {
                    entity.setDuration(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION)));
                }
                list.add(entity);
            }
        }
        return list;
    }
}
