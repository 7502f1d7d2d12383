/*
 * Lists videos in a four-column grid, loaded by VideoLoadTask, and lets the user pick one. The
 * picked item's path and formatted duration are kept in fields. On Next they are copied into
 * VideoTailorActivity's static fields before that screen opens.
 */
package flc.ast.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.R;
import flc.ast.adapter.VideoSelectAdapter;
import flc.ast.databinding.ActivityVideoSelectBinding;

import app.media.BitmapSplitter;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

import app.listeners.VideoLoadTask;

public class VideoSelectActivity extends BaseNoModelActivity<ActivityVideoSelectBinding> implements View.OnClickListener {

    private VideoSelectAdapter videoSelectAdapter;
    private int tmpPosition = 0;
    /**
     * Formatted duration of the picked video. VideoTailorActivity parses this string with an
     * HH:mm:ss pattern, so the two formats have to agree for its trim track to get the real
     * length.
     */
    private String videoTime;
    /**
     * Stays null until an item is tapped; the Next check relies on that.
     */
    private String videoUrl;

    @Override
    public int onCreate() {
        return R.layout.activity_video_select;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);

        mDataBinding.btnBack.setOnClickListener(this);
        mDataBinding.btnNext.setOnClickListener(this);
        mDataBinding.rvVideo.setLayoutManager(new GridLayoutManager(mContext, 4));
        videoSelectAdapter = new VideoSelectAdapter();
        mDataBinding.rvVideo.setAdapter(videoSelectAdapter);
        videoSelectAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        RxUtil.create(new VideoLoadTask(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.btnNext:
                // TextUtils.isEmpty treats null as empty, so pressing Next before any pick only
                // shows a tip.
                if (TextUtils.isEmpty(videoUrl)) {
                    ToastUtils.showShort(R.string.select_one_tip);
                } else {
                    VideoTailorActivity.tmpVideoTime = videoTime;
                    VideoTailorActivity.tmpVideoUrl = videoUrl;
                    startActivity(new Intent(mContext, VideoTailorActivity.class));
                }
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Clears the previous pick, marks the new one and remembers its position. Because
        // tmpPosition starts at 0, the first tap clears item 0.
        videoSelectAdapter.getItem(tmpPosition).setChecked(false);
        videoSelectAdapter.getItem(position).setChecked(true);
        tmpPosition = position;
        videoSelectAdapter.notifyDataSetChanged();
        videoUrl = videoSelectAdapter.getItem(position).getPath();
        videoTime = BitmapSplitter.formatDuration(videoSelectAdapter.getItem(position).getDuration());
    }
}
