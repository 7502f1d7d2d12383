/*
 * Pull-to-refresh resets paging to page 1 and reloads it, so VideoListObserver replaces the whole
 * list instead of appending.
 */
package stark.vlist.gsy;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class VideoRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final VListActivity activity;

    public VideoRefreshListener(VListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.mPage = 1;
        activity.mViewModel.getVideoList(activity.mPage, activity.mPageSize);
    }
}
