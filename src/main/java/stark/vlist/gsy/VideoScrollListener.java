/*
 * Scroll listener that records the visible item range after each scroll and stops the list's
 * playing video once its row leaves that range.
 */
package stark.vlist.gsy;

import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public final class VideoScrollListener extends RecyclerView.OnScrollListener {
    public final VListActivity activity;
    public int firstVisibleItem;
    public int lastVisibleItem;

    public VideoScrollListener(VListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        firstVisibleItem = activity.linearLayoutManager.findFirstVisibleItemPosition();
        lastVisibleItem = activity.linearLayoutManager.findLastVisibleItemPosition();
        // Release the list's playing video once its item scrolls out of view (unless in fullscreen)
        if (GSYVideoManager.instance().getPlayPosition() >= 0) {
            int playPosition = GSYVideoManager.instance().getPlayPosition();
            // Only a video whose play tag is "VListAdapter" counts here. With rows 3 to 7 visible,
            // a video at 9 is released, while one at 5 keeps playing.
            if (GSYVideoManager.instance().getPlayTag().equals("VListAdapter") && (playPosition < firstVisibleItem || playPosition > lastVisibleItem) && !GSYVideoManager.isFullState(activity)) {
                GSYVideoManager.releaseAllVideos();
                // Rebinds the released row so its item view is redrawn after the release.
                activity.mAdapter.notifyItemChanged(playPosition);
            }
        }
    }
}
