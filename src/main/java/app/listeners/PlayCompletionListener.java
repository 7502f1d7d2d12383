package app.listeners;

import android.media.MediaPlayer;

import flc.ast.R;
import flc.ast.activity.VideoTailorActivity;

/**
 * Type 1: when the trim screen's video ends, the screen goes back to its play state.
 */
public class PlayCompletionListener implements MediaPlayer.OnCompletionListener {

    public final VideoTailorActivity activity;
    public final int type;

    public PlayCompletionListener(VideoTailorActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Clearing isPlay also ends the ProgressRunnable chain at its next run.
        activity.isPlay = false;
        activity.mDataBinding.btnPlayVideo.setImageResource(R.mipmap.ic_white_play);
    }
}
