package app.listeners;

import flc.ast.activity.VideoTailorActivity;
import flc.ast.databinding.ActivityVideoTailorBinding;

import app.media.BitmapSplitter;

/**
 * Type 16 updates the trim screen while its video plays: it shows "current/total", moves the
 * track view's play line, then posts itself again, until playing stops.
 */
public class ProgressRunnable implements Runnable {

    public final VideoTailorActivity activity;
    public final int type;

    public ProgressRunnable(VideoTailorActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void run() {
        // Once playing stops, the chain ends here without posting again, so playing must start it
        // anew.
        if (!activity.isPlay) {
            return;
        }
        ActivityVideoTailorBinding binding = activity.mDataBinding;
        int position = binding.videoView.getCurrentPosition();
        binding.tvVideoTime.setText(BitmapSplitter.formatDuration(position) + "/" + VideoTailorActivity.tmpVideoTime);
        binding.trackView.setPlayTime(position);
        // Removed first, so a pause and replay within the delay leaves one chain of posts.
        activity.handler.removeCallbacks(this);
        // Every 100 ms, so the time and play line move ten times a second.
        activity.handler.postDelayed(this, 100);
    }
}
