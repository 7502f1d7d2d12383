// Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu:gsyVideoPlayer, not served): knows the
// one player that plays and the full-screen copy over an activity, and pauses, resumes or
// releases them; nothing is decoded.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    private static GSYVideoManager videoManager;
    // The player that was started last, or null.
    public StandardGSYVideoPlayer current;

    public static synchronized GSYVideoManager instance() {
        if (videoManager == null) {
            videoManager = new GSYVideoManager();
        }
        return videoManager;
    }

    public int getPlayPosition() {
        return current == null ? -1 : current.getPlayPosition();
    }

    public String getPlayTag() {
        return current == null ? "" : current.getPlayTag();
    }

    public static void onPause() {
        StandardGSYVideoPlayer player = instance().current;
        if (player != null && player.getCurrentState() == StandardGSYVideoPlayer.CURRENT_STATE_PLAYING) {
            player.setState(StandardGSYVideoPlayer.CURRENT_STATE_PAUSE);
        }
    }

    public static void onResume(boolean seek) {
        // seek is ignored here; in the library it makes playback return to the position it paused
        // at.
        StandardGSYVideoPlayer player = instance().current;
        if (player != null && player.getCurrentState() == StandardGSYVideoPlayer.CURRENT_STATE_PAUSE) {
            player.setState(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING);
        }
    }

    public static void releaseAllVideos() {
        StandardGSYVideoPlayer player = instance().current;
        instance().current = null;
        if (player != null) {
            player.setState(StandardGSYVideoPlayer.CURRENT_STATE_NORMAL);
        }
    }

    /**
     * Leaves full screen if the activity shows a full-screen player; false when it shows none.
     */
    public static boolean backFromWindowFull(Context context) {
        StandardGSYVideoPlayer full = findFull(context);
        if (full == null) {
            return false;
        }
        full.clearFullscreenLayout();
        return true;
    }

    public static boolean isFullState(Activity activity) {
        return findFull(activity) != null;
    }

    private static StandardGSYVideoPlayer findFull(Context context) {
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            View child = content.getChildAt(i);
            if (child instanceof StandardGSYVideoPlayer && ((StandardGSYVideoPlayer) child).isIfCurrentIsFullscreen()) {
                return (StandardGSYVideoPlayer) child;
            }
        }
        return null;
    }
}
