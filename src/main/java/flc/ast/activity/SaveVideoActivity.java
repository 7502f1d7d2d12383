/*
 * Previews the video at the static tmpVideoPath and offers three actions: save to the album, add
 * to the private album, or share. Playback seeks to 1 ms and starts both in initData and on every
 * resume, and it pauses on pause. On destroy, the file at tmpVideoPath is deleted unless the
 * private button set isSave, so a clip that was only saved to the album or shared is still removed
 * from that path.
 */
package flc.ast.activity;

import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;
import flc.ast.databinding.ActivitySaveVideoBinding;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

import app.listeners.SaveVideoTask;
import app.listeners.VideoCompletionListener;

/**
 * 保存视频
 */
public class SaveVideoActivity extends BaseNoModelActivity<ActivitySaveVideoBinding> implements View.OnClickListener {

    public static String tmpVideoPath;
    /**
     * Becomes true only after the private button is tapped; onDestroy checks it to decide whether
     * to keep the file.
     */
    private boolean isSave;

    @Override
    public int onCreate() {
        return R.layout.activity_save_video;
    }

    @Override
    public void initData() {
        mDataBinding.videoView.setVideoPath(tmpVideoPath);
        // Seeks to 1 ms before starting; onResume repeats this same seek-and-start pair.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.start();
        // VideoCompletionListener receives 0 here, while SeeVideoActivity passes 1.
        mDataBinding.videoView.setOnCompletionListener(new VideoCompletionListener(0));
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        isSave = false;
        mDataBinding.tvBack.setOnClickListener(this);
        mDataBinding.ivSaveAlbum.setOnClickListener(this);
        mDataBinding.ivSavePrivate.setOnClickListener(this);
        mDataBinding.ivShare.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivSaveVideoAlbum:
                showDialog(getString(R.string.saving));
                RxUtil.create(new SaveVideoTask(SaveVideoActivity.this));
                break;
            case R.id.ivSaveVideoPrivate:
                // Only sets a flag and shows a toast; the file stays at tmpVideoPath, and the flag
                // stops onDestroy from deleting it.
                isSave = true;
                ToastUtils.showShort(R.string.add_album_success);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivSaveVideoShare:
                IntentUtil.shareVideo(mContext, tmpVideoPath);
                break;
            case R.id.tvSaveVideoBack:
                finish();
                break;
            default:
                super.onClick(v);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mDataBinding.videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first, and the temporary file is deleted afterward unless it was
        // marked as kept.
        if (!isSave) {
            FileUtils.delete(tmpVideoPath);
        }
    }
}
