/*
 * Plays the video at the static tmpVideoPath as soon as the view is set up, starting at 1 ms.
 * Clicks on the text view go to an ActivityIndexedClickListener with index 5, and the end of
 * playback goes to a VideoCompletionListener with index 1. Unlike SaveVideoActivity, it neither
 * pauses on pause nor deletes the file.
 */
package flc.ast.activity;

import click.ActivityIndexedClickListener;

import flc.ast.R;
import flc.ast.databinding.ActivitySeeVideoBinding;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.event.EventStatProxy;

import app.listeners.VideoCompletionListener;

/**
 * 查看视频
 */
public class SeeVideoActivity extends BaseNoModelActivity<ActivitySeeVideoBinding> {

    public static String tmpVideoPath;

    @Override
    public int onCreate() {
        return R.layout.activity_see_video;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.layout);
        mDataBinding.textView.setOnClickListener(new ActivityIndexedClickListener(this, 5));
        mDataBinding.videoView.setVideoPath(tmpVideoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.start();
        mDataBinding.videoView.setOnCompletionListener(new VideoCompletionListener(1));
    }

}
