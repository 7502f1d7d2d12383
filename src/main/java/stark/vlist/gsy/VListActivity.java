/*
 * Shows a scrolling list of videos. initView sets up the RecyclerView with a VListAdapter and
 * configures the title bar. initData then requests page 1 of 20 items through VListVM, observes
 * its live data, and attaches listeners to the SwipeRefreshLayout and to the adapter's load-more
 * module. initData uses mAdapter, so initView must run before it. GSYVideoManager is paused,
 * resumed and released along with the activity.
 */
package stark.vlist.gsy;

import android.graphics.Color;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.base.BaseActivity;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.core.util.UmengUtil;
import stark.vlist.base.VListVM;
import stark.vlist.gsy.databinding.ActivityVideoListBinding;

public class VListActivity extends BaseActivity<VListVM, ActivityVideoListBinding> {
    BaseDBRVAdapter mAdapter;
    /**
     * Page numbering starts at 1. mPageSize is the number of items asked for in each request.
     */
    int mPage = 1;
    int mPageSize = 20;
    LinearLayoutManager linearLayoutManager;

    @Override
    public int onCreate() {
        StatusBarUtils.setStatusTransparent(this);
        StatusBarUtils.setSystemStatusTextColor(false, this);
        UmengUtil.umEvent(this, "ID_Boon");
        // The returned id is the layout inflated as the screen's content.
        return R.layout.activity_video_list;
    }

    @Override
    public void initData() {
        // The request goes out before the observer is attached. Because LiveData keeps its latest
        // value, the result still reaches the observer when it arrives.
        mViewModel.getVideoList(mPage, mPageSize);
        mViewModel.getLiveData().observe(this, new VideoListObserver(this));
        mDataBinding.refreshLayout.setOnRefreshListener(new VideoRefreshListener(this));
        // Load-more does not fire while the loaded rows do not fill the screen.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new VideoListListener(this));
    }

    @Override
    public void initView() {
        RecyclerView rcvList = mDataBinding.rvList;
        linearLayoutManager = new LinearLayoutManager(mContext);
        rcvList.setLayoutManager(linearLayoutManager);
        mAdapter = new VListAdapter();
        rcvList.setAdapter(mAdapter);
        mDataBinding.titleBar.d.setTextColor(Color.WHITE);
        mDataBinding.titleBar.b(new VideoListListener(this));
    }

    private void initGSYVideo() {
        mDataBinding.rvList.addOnScrollListener(new VideoScrollListener(this));
    }

    @Override
    public void showError(Object o) {

    }

    @Override
    public VListVM initViewModel() {
        // NewInstanceFactory builds VListVM through its no-argument constructor.
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(VListVM.class);
    }

    @Override
    public void onBackPressed() {
        // A back press first leaves a full-screen video. The activity closes only when no video is
        // full screen.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every player once the activity is destroyed, so no video keeps playing.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume(false);
    }

}
