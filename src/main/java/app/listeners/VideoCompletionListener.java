/*
 * Restarts playback when a video ends and turns looping on, so after the first completion the
 * player keeps repeating. Both switch branches do the same thing, whatever the mode.
 */
package app.listeners;

import android.media.MediaPlayer;

public class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int mode;
    public VideoCompletionListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        switch (mode) {
            case 0:
                mp.start();
                mp.setLooping(true);
                break;
            default:
                mp.start();
                mp.setLooping(true);
                break;
        }
    }
}
