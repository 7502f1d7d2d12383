package flc.ast.fragment;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;

import dispatch.PictureClickListener;

import flc.ast.R;
import flc.ast.activity.PrivateAlbumActivity;
import flc.ast.adapter.VideoAdapter;
import flc.ast.databinding.FragmentVideoBinding;

import java.util.List;

import app.media.BitmapSplitter;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.BroadcastReceiverUtil;
import stark.common.basic.utils.FileUtil;

import app.model.VideoBean;

/**
 * Video tab of the private album: lists the stored .mp4 clips, lets the user select all or delete
 * the selected ones, and listens to the same two page broadcasts as the picture tab.
 */
public class VideoFragment extends BaseNoModelFragment<FragmentVideoBinding> implements View.OnClickListener {

    /**
     * True means the next select-all tap selects every clip.
     */
    private boolean isSelectAll = true;
    private List<VideoBean> myVideos;
    private VideoAdapter videoAdapter;
    /**
     * 1 is browse mode (VideoAdapter.itemType hides the check marks), 2 is manage mode.
     */
    private int flag = 1;

    public static int getFlag(VideoFragment fragment) {
        return fragment.flag;
    }

    public static VideoAdapter getVideoAdapter(VideoFragment fragment) {
        return fragment.videoAdapter;
    }

    public static void setFlag(VideoFragment fragment, int flag) {
        fragment.flag = flag;
    }

    @Override
    public void initData() {
        // Entries are removed from this list in place below.
        myVideos = BitmapSplitter.listPrivateAlbumFiles();
        // only videos are listed here, pictures are dropped
        for (int i = 0; i < myVideos.size(); i++) {
            // endsWith is case-sensitive, so a name ending in ".MP4" is dropped too.
            if (!myVideos.get(i).name.endsWith(".mp4")) {
                myVideos.remove(i);
                // Stepping back re-reads the slot the removal shifted into. Without it the
                // following entry would be skipped.
                i--;
            }
        }
        showEmpty(myVideos.size() == 0);
        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        videoAdapter = new VideoAdapter();
        mDataBinding.recyclerView.setAdapter(videoAdapter);
        // The static itemType is set before the list is handed over, so the first draw uses this
        // tab's mode.
        VideoAdapter.itemType = flag;
        videoAdapter.setNewInstance(myVideos);
        videoAdapter.setOnItemClickListener(new PictureClickListener(this, 5));
    }

    private void showEmpty(boolean empty) {
        mDataBinding.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        mDataBinding.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initView() {
        mDataBinding.selectAllView.setOnClickListener(this);
        mDataBinding.deleteView.setOnClickListener(this);
        BroadcastReceiverUtil.registerReceiver(mContext, broadcastReceiver, new IntentFilter(PrivateAlbumActivity.getCurrentPage));
        BroadcastReceiverUtil.registerReceiver(mContext, ejectReceiver, new IntentFilter(PrivateAlbumActivity.isEject));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvDelete) {
            boolean isDelete = false;
            // Each selected clip's file is removed before its entry; i-- revisits the shifted slot.
            for (int i = 0; i < myVideos.size(); i++) {
                if (myVideos.get(i).selected) {
                    FileUtil.removeFile(myVideos.get(i).videoUrl);
                    myVideos.remove(i);
                    i--;
                    isDelete = true;
                }
            }
            if (!isDelete) {
                ToastUtils.showShort(R.string.delete_select_tip);
                return;
            }
            videoAdapter.notifyDataSetChanged();
            ToastUtils.showShort(R.string.delete_success);
            // Once the list empties, manage mode ends as on the picture tab.
            if (myVideos.size() == 0) {
                isSelectAll = true;
                mDataBinding.selectAllView.setImageResource(R.drawable.ic_select_all_off);
                showEmpty(true);
                ((PrivateAlbumActivity) getActivity()).tvLocalManager.setText(R.string.manage_select);
                mDataBinding.bottomLayout.setVisibility(View.GONE);
                // Resetting to browse lets the next manage broadcast toggle into manage mode
                // again.
                flag = 1;
            }
        } else if (id == R.id.ivSelectAll) {
            // isSelectAll means the next tap selects everything; each tap toggles it and the icon.
            for (VideoBean videoBean : myVideos) {
                videoBean.selected = isSelectAll;
            }
            // The icon shows the state just applied, then the flag flips for the next tap. On an
            // empty list only the icon and flag change.
            mDataBinding.selectAllView.setImageResource(isSelectAll ? R.drawable.ic_select_all_on : R.drawable.ic_select_all_off);
            isSelectAll = !isSelectAll;
            videoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 0 handles the manage broadcast, 1 the eject broadcast of a page change.
     */
    BroadcastReceiver broadcastReceiver = new PictureReceiver(this, 0);
    /**
     * Field initializers run at construction, so both receivers exist before initView registers
     * them.
     */
    BroadcastReceiver ejectReceiver = new PictureReceiver(this, 1);

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both receivers are unregistered here, matching the two registrations in initView.
        BroadcastReceiverUtil.unregisterReceiver(mContext, broadcastReceiver);
        BroadcastReceiverUtil.unregisterReceiver(mContext, ejectReceiver);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_video;
    }

    @Override
    public int getPageType() {
        return 6;
    }
}
