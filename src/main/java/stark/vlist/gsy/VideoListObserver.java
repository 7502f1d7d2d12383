package stark.vlist.gsy;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import java.util.List;

/**
 * Applies one loaded page to the adapter and updates the refresh spinner and load-more state.
 */
public final class VideoListObserver implements Observer {
    public final VListActivity activity;

    public VideoListObserver(VListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        List list = (List) o;
        // A null list means loading failed; the spinner stops and load-more is marked failed so it
        // can be retried. The failed page was never added, so a retry asks for it again.
        if (list == null) {
            if (activity.mPage > 1) {
                activity.mPage--;
            }
            activity.mDataBinding.refreshLayout.setRefreshing(false);
            activity.mAdapter.getLoadMoreModule().loadMoreFail();
            Toast.makeText(activity.mContext, "数据解析异常，请检测网络", Toast.LENGTH_SHORT).show();
            return;
        }
        // Page 1 replaces the list, as on pull-to-refresh; later pages append.
        if (activity.mPage == 1) {
            activity.mAdapter.setList(list);
        } else {
            activity.mAdapter.addData(list);
        }
        activity.mDataBinding.refreshLayout.setRefreshing(false);
        // A short page, e.g. 7 items with page size 10, means no more data, so load-more ends.
        if (list.size() < activity.mPageSize) {
            activity.mAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            activity.mAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }
}
