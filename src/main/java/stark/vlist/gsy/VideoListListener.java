/*
 * Handles the title bar's back button and the adapter's load-more requests for VListActivity;
 * right and title clicks do nothing.
 */
package stark.vlist.gsy;

import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import titlebar.TitleBarClickListener;

public final class VideoListListener implements OnLoadMoreListener, TitleBarClickListener {
    public final VListActivity activity;

    public VideoListListener(VListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRightClick(View view) {
    }

    @Override
    public final void onTitleClick(View view) {
    }

    @Override
    public final void onLeftClick(View view) {
        activity.onBackPressed();
    }

    @Override
    public void onLoadMore() {
        activity.mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        // Asks for the next page only when the loaded count fills every page so far. For example,
        // on page 2 with size 10, 20 items fetches page 3, while 15 items stops.
        if (activity.mAdapter.getData().size() >= activity.mPageSize * activity.mPage) {
            activity.mPage++;
            activity.mViewModel.getVideoList(activity.mPage, activity.mPageSize);
        }
        Log.e("TAG", "   onLoadMore: " + activity.mPage);
    }
}
