/*
 * Trims a video picked on another screen, which sets the static tmpVideoUrl and tmpVideoTime
 * first. This screen shows the video with a track view in clip mode, records the start and end the
 * user drags, and passes them to VideoEditor.INSTANCE.clip together with a new .mp4 path. Play and
 * pause toggle isPlay and the VideoView. A ProgressRunnable is posted on handler when playback
 * starts and removed in onDestroy. Clip results go to an ItemClickListener built with this
 * activity and the output path.
 */
package flc.ast.activity;

import app.listeners.ProgressRunnable;

import android.os.Handler;
import android.view.View;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;
import com.blankj.utilcode.util.ToastUtils;

import editor.VideoEditor;

import flc.ast.R;
import flc.ast.databinding.ActivityVideoTailorBinding;

import app.listeners.PlayCompletionListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

import clip.ClipVideoListener;

import app.listeners.ItemClickListener;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileUtil;

public class VideoTailorActivity extends BaseNoModelActivity<ActivityVideoTailorBinding> implements View.OnClickListener, ClipVideoListener {

    public static String tmpVideoUrl;
    /**
     * Both range fields stay 0 until a clip slider moves. onClickCallback treats that pair of
     * zeros as no range chosen.
     */
    private long tailorEndTime;
    private long tailorStartTime;
    public boolean isPlay = false;
    public final Handler handler = new Handler();
    public static String tmpVideoTime;

    private final Runnable runnable = new ProgressRunnable(this, 16);

    @Override
    public int onCreate() {
        return R.layout.activity_video_tailor;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);

        // The duration string is parsed as a time of day in UTC, so the result is plain
        // milliseconds with no zone offset; for example, 00:01:30 gives 90000. On a parse error
        // the stack trace is printed and time stays 0.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        long time = 0;
        try {
            time = format.parse(tmpVideoTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The shown position starts at 00:00:00, next to the full length.
        mDataBinding.tvVideoTime.setText("00:00:00/" + tmpVideoTime);
        mDataBinding.trackView.setClipVideoMode(TrackModel.ClipVideoMode.OPERATION);
        mDataBinding.trackView.setMode(TrackModel.ClipMode.CLIP);
        mDataBinding.trackView.a(time, time, tmpVideoUrl);
        mDataBinding.trackView.setClipVideoListener(this);
        mDataBinding.videoView.setVideoPath(tmpVideoUrl);
        // Seeks to 1 ms so the view sits at the start of the video; onResume repeats this when the
        // screen comes back.
        mDataBinding.videoView.seekTo(1);
    }

    @Override
    public void initData() {
        mDataBinding.btnVideoTailorBack.setOnClickListener(this);
        mDataBinding.btnPlayVideo.setOnClickListener(this);
        mDataBinding.btnStartTailor.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnVideoTailorBack:
                finish();
                break;
            case R.id.btnPlayVideo:
                // The flag and icon are always reset, but pause is skipped when the view is not
                // actually playing.
                if (isPlay) {
                    isPlay = false;
                    mDataBinding.btnPlayVideo.setImageResource(R.mipmap.ic_white_play);
                    if (mDataBinding.videoView.isPlaying()) {
                        mDataBinding.videoView.pause();
                    }
                } else {
                    isPlay = true;
                    mDataBinding.btnPlayVideo.setImageResource(R.mipmap.bg_pause);
                    // A zero delay queues the progress runnable at once on the activity's handler;
                    // onDestroy removes it.
                    handler.postDelayed(runnable, 0);
                    mDataBinding.videoView.start();
                    //监听视频是否已经播放完成了
                    mDataBinding.videoView.setOnCompletionListener(new PlayCompletionListener(this, 1));
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.btnStartTailor:
                // Nothing is clipped until a range exists.
                if (tailorEndTime == 0 && tailorStartTime == 0) {
                    ToastUtils.showShort(R.string.no_edit_video);
                    return;
                }
                // The progress dialog starts at 0%.
                showDialog("视频裁剪中0%");
                // A fresh output path under /privateAlbum with an .mp4 extension is generated for
                // each clip.
                String filePath = FileUtil.generateFilePath("/privateAlbum", ".mp4");
                // Uses the range from the most recent clip slider callback.
                VideoEditor.INSTANCE.clip(tmpVideoUrl, tailorStartTime, tailorEndTime, new ItemClickListener(this, filePath, 21));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mDataBinding.videoView.seekTo(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the progress runnable so it does not keep running after the activity is destroyed.
        handler.removeCallbacks(runnable);
    }

    /**
     * The split and crop callbacks are left empty; only the two clip slider callbacks below record
     * a range.
     */
    @Override
    public void splitFirstSliderChange(long duration, long startTime, long endTime, long position, long offset) {

    }

    @Override
    public void splitSecondSliderChange(long duration, long startTime, long endTime, long position, long offset) {

    }

    @Override
    public void clipLeftSliderChange(long duration, long startTime, long endTime, long position, long offset) {
        // Both ends are stored whichever slider moves, so the range always matches the track
        // view's latest report.
        tailorStartTime = startTime;
        tailorEndTime = endTime;
    }

    @Override
    public void clipRightSliderChange(long duration, long startTime, long endTime, long position, long offset) {
        tailorStartTime = startTime;
        tailorEndTime = endTime;
    }

    @Override
    public void cropFirstLeftSliderChange(long duration, long startTime, long endTime, long position, long offset) {

    }

    @Override
    public void cropFirstRightSliderChange(long duration, long startTime, long endTime, long position, long offset) {

    }

    @Override
    public void cropSecondLeftSliderChange(long duration, long startTime, long endTime, long position, long offset) {

    }

    @Override
    public void cropSecondRightSliderChange(long duration, long startTime, long endTime, long position, long offset) {

    }
}
