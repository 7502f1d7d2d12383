/*
 * doBackground reuses LoadPhonePicturesTask.queryMedia on the video collection, and accept sets
 * the resulting list on the adapter of rvVideo.
 */
package app.listeners;

import android.provider.MediaStore;

import com.valtaza.picselect.entity.SelectMediaEntity;

import flc.ast.activity.VideoSelectActivity;
import flc.ast.adapter.VideoSelectAdapter;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.utils.RxUtil;

/**
 * Loads the device's videos with their durations from the MediaStore, newest first, into the
 * video grid.
 */
public class VideoLoadTask implements RxUtil.Callback {

    public final VideoSelectActivity activity;

    public VideoLoadTask(VideoSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        // The cast to VideoSelectAdapter assumes rvVideo's adapter was set to that type before the
        // result arrives.
        List<SelectMediaEntity> list = (List<SelectMediaEntity>) o;
        ((VideoSelectAdapter) activity.mDataBinding.rvVideo.getAdapter()).setList(list);
    }

    @Override
    public void doBackground(ObservableEmitter emitter) {
        // Passing true adds the DURATION column, so each entity also carries its duration.
        emitter.onNext(LoadPhonePicturesTask.queryMedia(activity.mContext, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true));
    }
}
