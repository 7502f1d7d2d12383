/*
 * Shows the image at the static tmpPath in a MosaicView for mosaic painting, with the seek bar
 * wired to a SeekBarListener given index 1. Undo removes the newest entry from the view's public
 * strokes list and redraws. Save hands the view's current bitmap to SavePictureActivity through
 * its static fields. Callers must set tmpPath before launching, because initView reads it straight
 * away.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;

import flc.ast.R;
import flc.ast.databinding.ActivityMosaicBinding;
import flc.ast.view.MosaicView;

import alsavik.ui.SeekBarListener;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.event.EventStatProxy;

/**
 * 马赛克
 */
public class MosaicActivity extends BaseNoModelActivity<ActivityMosaicBinding> implements View.OnClickListener {

    public static String tmpPath;

    @Override
    public int onCreate() {
        return R.layout.activity_mosaic;
    }

    @Override
    public void initData() {
        mDataBinding.seekbarMosaic.setOnSeekBarChangeListener(new SeekBarListener(MosaicActivity.this, 1));
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.clTitle);
        mDataBinding.mosaicView.setImageBitmap(ImageUtils.getBitmap(tmpPath));

        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivSave.setOnClickListener(this);
        mDataBinding.ivMosaic.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivMosaicSave:
                // SavePictureActivity reads these statics when it starts, so they are set before
                // startActivity. Type 8 is not the nine-tile case (6), so the save screen's
                // buttons take the task path.
                SavePictureActivity.tmpBitmap = mDataBinding.mosaicView.getImageBitmap();
                SavePictureActivity.tmpType = 8;
                startActivity(new Intent(mContext, SavePictureActivity.class));
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivMosaicBack:
                finish();
                break;
            case R.id.ivMosaicUndo:
                // Undo the last mosaic stroke
                MosaicView mosaicView = mDataBinding.mosaicView;
                int size = mosaicView.strokes.size();
                // An empty stroke list makes undo a no-op instead of removing index -1.
                if (size > 0) {
                    mosaicView.strokes.remove(size - 1);
                    // invalidate forces a redraw so the removed stroke disappears immediately.
                    mosaicView.invalidate();
                }
                break;
            default:
                super.onClick(v);
        }
    }
}
