/*
 * Draws a border around an image and saves the framed result. The image view's margins inside its
 * container leave the border around it, and the seek bar sets those margins. Two tabs switch
 * between a grid of twelve color entries, whose taps go to ItemClickListener with code 18, and the
 * seek bar. Saving captures the whole container as a bitmap and passes it to SavePictureActivity
 * through static fields.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ImageUtils;

import app.listeners.ItemClickListener;

import flc.ast.R;
import flc.ast.adapter.GraffitiColorAdapter;
import flc.ast.databinding.ActivityFrameBinding;

import java.util.ArrayList;
import java.util.List;

import app.media.GraffitiColorUtil;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

import app.listeners.FrameLoadTask;

import app.model.NamedFlag;

public class FrameActivity extends BaseNoModelActivity<ActivityFrameBinding> implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    public static String tmpPath;

    /**
     * Position of the selected color entry. It starts at 0 to match the first entry, which is the
     * only one added with true, and it is read and written through the static accessors.
     */
    private int temColorPosition = 0;
    private List<NamedFlag> graffitiColorBeanList;

    @Override
    public int onCreate() {
        return R.layout.activity_frame;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        // Created here so that getGraffitiColorData in initData has a list to fill.
        graffitiColorBeanList = new ArrayList<>();
        RxUtil.create(new FrameLoadTask(this));
        mDataBinding.ivFrameTitle.setOnClickListener(this);
        mDataBinding.ivFrameSave.setOnClickListener(this);
        mDataBinding.llFrameAdorn.setOnClickListener(this);
        mDataBinding.llFrameShape.setOnClickListener(this);
        mDataBinding.sbFrameShape.setOnSeekBarChangeListener(this);
    }

    @Override
    public void initData() {
        // The adorn tab starts out selected.
        mDataBinding.llFrameAdorn.setSelected(true);
        getGraffitiColorData();
        // The grid has six columns, so the 12 colors fill two rows.
        mDataBinding.rvFrameColor.setLayoutManager(new GridLayoutManager(mContext, 6));
        GraffitiColorAdapter graffitiColorAdapter = new GraffitiColorAdapter();
        mDataBinding.rvFrameColor.setAdapter(graffitiColorAdapter);
        graffitiColorAdapter.setNewInstance(graffitiColorBeanList);
        // The number 18 is passed as given to ItemClickListener, which also holds this activity
        // and the adapter.
        graffitiColorAdapter.setOnItemClickListener(new ItemClickListener(this, graffitiColorAdapter, 18));

        // The cast requires the image's parent to be a FrameLayout. Margins of 80 pixels on each
        // side set the starting border width, before the seek bar is moved.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mDataBinding.ivFrameImg.getLayoutParams();
        layoutParams.setMargins(80, 80, 80, 80);
        mDataBinding.ivFrameImg.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivFrameTitle) {
            finish();
        } else if (id == R.id.llFrameAdorn) {
            // initControl first clears both tabs and hides both panels, so after each tap exactly
            // one tab is selected and one panel is shown.
            initControl();
            mDataBinding.llFrameAdorn.setSelected(true);
            mDataBinding.rvFrameColor.setVisibility(View.VISIBLE);
        } else if (id == R.id.llFrameShape) {
            initControl();
            mDataBinding.llFrameShape.setSelected(true);
            mDataBinding.sbFrameShape.setVisibility(View.VISIBLE);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivFrameSave:
                // Captures the container rather than just the image, so the border around the
                // image is part of the saved bitmap. tmpType 7 is the value this screen sets.
                SavePictureActivity.tmpBitmap = ImageUtils.view2Bitmap(mDataBinding.flFrameContainer);
                SavePictureActivity.tmpType = 7;
                startActivity(new Intent(mContext, SavePictureActivity.class));
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Uses the progress value directly as the pixel margin on all four sides. For example,
        // progress 30 leaves a 30-pixel margin on every side, and progress 0 leaves no margin.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mDataBinding.ivFrameImg.getLayoutParams();
        layoutParams.setMargins(progress, progress, progress, progress);
        mDataBinding.ivFrameImg.setLayoutParams(layoutParams);
    }

    /**
     * Nothing needs to happen when a drag starts or ends, because the margin is already updated on
     * every progress change.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    private void initControl() {
        mDataBinding.llFrameAdorn.setSelected(false);
        mDataBinding.llFrameShape.setSelected(false);
        mDataBinding.rvFrameColor.setVisibility(View.GONE);
        mDataBinding.sbFrameShape.setVisibility(View.GONE);
    }

    /**
     * Twelve colors as ARGB hex strings. Only the first is added with the flag true.
     */
    private void getGraffitiColorData() {
        GraffitiColorUtil.addColor("#FFFFFFFF", graffitiColorBeanList, true);
        GraffitiColorUtil.addColor("#FF000000", graffitiColorBeanList, false);
        GraffitiColorUtil.addColor("#FFFFA8A8", graffitiColorBeanList, false);
        GraffitiColorUtil.addColor("#FFE12D2D", graffitiColorBeanList, false);
        GraffitiColorUtil.addColor("#FFFFB652", graffitiColorBeanList, false);
        GraffitiColorUtil.addColor("#FFFFF62C", graffitiColorBeanList, false);
        GraffitiColorUtil.addColor("#FF79BA56", graffitiColorBeanList, false);
        GraffitiColorUtil.addColor("#FF35B9B0", graffitiColorBeanList, false);
        GraffitiColorUtil.addColor("#FF3F68BC", graffitiColorBeanList, false);
        GraffitiColorUtil.addColor("#FF9F45F1", graffitiColorBeanList, false);
        GraffitiColorUtil.addColor("#FFE85C90", graffitiColorBeanList, false);
        GraffitiColorUtil.addColor("#FFC0C0C0", graffitiColorBeanList, false);
    }

    /**
     * Static accessors for the selected color position, taking the activity as an explicit
     * argument.
     */
    public static int getTemColorPosition(FrameActivity frameActivity) {
        return frameActivity.temColorPosition;
    }

    public static void setTemColorPosition(FrameActivity frameActivity, int temColorPosition) {
        frameActivity.temColorPosition = temColorPosition;
    }
}
