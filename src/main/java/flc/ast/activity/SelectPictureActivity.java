/*
 * Lets the user pick phone pictures from a four-column grid and routes them to the editor chosen
 * by the static tmpType. LoadPhonePicturesTask reaches the adapter through getPhonePictureAdapter,
 * so the adapter must already exist from initView when the task uses it. Type 5 is multi-select:
 * checked entries go into the shared SelectedMediaHolder.selectedMedias list, up to five, and Next
 * needs at least two before opening SplitActivity. Every other type is single-select, and Next
 * passes the chosen path through the target activity's static tmpPath. The shared list is cleared
 * when this screen is destroyed.
 */
package flc.ast.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.jigsaw.pinct.BasePinChangTuActivity;
import com.valtaza.picselect.entity.SelectMediaEntity;

import app.model.SelectedMediaHolder;

import flc.ast.R;
import flc.ast.adapter.PhonePictureAdapter;
import flc.ast.databinding.ActivitySelectPictureBinding;

import java.util.ArrayList;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

import app.listeners.LoadPhonePicturesTask;

/**
 * 选择图片
 */
public class SelectPictureActivity extends BaseNoModelActivity<ActivitySelectPictureBinding> implements View.OnClickListener {

    private PhonePictureAdapter phonePictureAdapter;
    /**
     * Feature code set before launch, read from the switch below: 1 filter, 2 sticker, 3 graffiti,
     * 4 tailor, 5 split, 6 nine grid, 7 frame, 8 mosaic.
     */
    public static int tmpType;
    /**
     * Index of the checked item in single-select mode. It starts at 0, so the first tap also
     * unchecks item 0 even if it was never chosen.
     */
    private int tmpPosition = 0;
    /**
     * Path of the single selection. It stays null until an item is tapped, and Next rejects null
     * with a toast.
     */
    private String selectPath;

    // Read by the loading task, which lives outside this class
    public static PhonePictureAdapter getPhonePictureAdapter(SelectPictureActivity activity) {
        return activity.phonePictureAdapter;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_select_picture;
    }

    @Override
    public void initData() {
        RxUtil.create(new LoadPhonePicturesTask(SelectPictureActivity.this));
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.tvBack.setOnClickListener(this);
        mDataBinding.ivNext.setOnClickListener(this);
        mDataBinding.rvPicture.setLayoutManager(new GridLayoutManager(mContext, 4));
        phonePictureAdapter = new PhonePictureAdapter();
        mDataBinding.rvPicture.setAdapter(phonePictureAdapter);

        phonePictureAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSelectPictureBack:
                finish();
                break;
            default:
                super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivSelectPictureNext:
                // Split mode gathers the path of every entry in the shared list; with fewer than
                // two, a toast appears and nothing is started.
                if (tmpType == 5) {
                    ArrayList<String> paths = new ArrayList<>();
                    for (SelectMediaEntity entity : SelectedMediaHolder.selectedMedias) {
                        paths.add(entity.getPath());
                    }
                    if (paths.size() < 2) {
                        ToastUtils.showShort(R.string.split_min_tip);
                        return;
                    }
                    BasePinChangTuActivity.start(mContext, SplitActivity.class, paths, true);
                } else {
                    // Single-select types need a path; a null or empty selectPath stops here with
                    // a toast.
                    if (TextUtils.isEmpty(selectPath)) {
                        ToastUtils.showShort(R.string.select_one_tip);
                        return;
                    }
                    // Each case writes the target's static tmpPath before startActivity, because
                    // the target reads it during its own setup. A tmpType outside 1-4 and 6-8
                    // starts nothing.
                    switch (tmpType) {
                        case 1:
                            FilterActivity.tmpPath = selectPath;
                            startActivity(new Intent(mContext, FilterActivity.class));
                            break;
                        case 2:
                            StickerActivity.tmpPath = selectPath;
                            startActivity(new Intent(mContext, StickerActivity.class));
                            break;
                        case 3:
                            GraffitiActivity.tmpPath = selectPath;
                            startActivity(new Intent(mContext, GraffitiActivity.class));
                            break;
                        case 4:
                            TailorActivity.tmpPath = selectPath;
                            startActivity(new Intent(mContext, TailorActivity.class));
                            break;
                        case 6:
                            NineGridActivity.tmpPath = selectPath;
                            startActivity(new Intent(mContext, NineGridActivity.class));
                            break;
                        case 7:
                            FrameActivity.tmpPath = selectPath;
                            startActivity(new Intent(mContext, FrameActivity.class));
                            break;
                        case 8:
                            MosaicActivity.tmpPath = selectPath;
                            startActivity(new Intent(mContext, MosaicActivity.class));
                            break;
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the shared static list stops picks from carrying over into the next visit.
        SelectedMediaHolder.selectedMedias.clear();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (tmpType == 5) {
            // Tapping a checked item unchecks it and removes that same entity from the shared
            // list.
            if (phonePictureAdapter.getItem(position).isChecked()) {
                phonePictureAdapter.getItem(position).setChecked(false);
                SelectedMediaHolder.selectedMedias.remove(phonePictureAdapter.getItem(position));
                phonePictureAdapter.notifyDataSetChanged();
            } else {
                // With five already selected, a sixth tap is refused with a toast, so this method
                // never grows the list past five.
                if (SelectedMediaHolder.selectedMedias.size() == 5) {
                    ToastUtils.showShort(R.string.split_max_tip);
                    return;
                }
                phonePictureAdapter.getItem(position).setChecked(true);
                SelectedMediaHolder.selectedMedias.add(phonePictureAdapter.getItem(position));
                phonePictureAdapter.notifyDataSetChanged();
            }
            return;
        }
        // Single-select clears the previous check before setting the new one, so at most one item
        // shows as checked; for example, tapping 3 after 7 unchecks 7 and checks 3.
        phonePictureAdapter.getItem(tmpPosition).setChecked(false);
        phonePictureAdapter.getItem(position).setChecked(true);
        tmpPosition = position;
        // Two rows changed, so the whole list is refreshed before the new path is recorded.
        phonePictureAdapter.notifyDataSetChanged();
        selectPath = phonePictureAdapter.getItem(position).getPath();
    }
}
