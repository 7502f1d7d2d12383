// Stand-in for GSYVideoPlayer's GSYSampleCallBack (com.shuyu:gsyVideoPlayer, not served): the
// player events the app overrides, each empty here as in the library's sample callback.
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {

    /**
     * Called once a start was accepted; objects are the title and the player.
     */
    public void onPrepared(String url, Object... objects) {
    }

    /**
     * Called after the player went full screen; objects are the title and the full-screen player.
     */
    public void onEnterFullscreen(String url, Object... objects) {
    }
}
