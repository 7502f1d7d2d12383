/*
 * Loads the image at the static tmpPath into a crop view for the nine-grid feature. tmpPath must
 * be set before launch. Saving shows a progress dialog with the nine_grid_saving text, then hands
 * the work to NineGridImageTask through RxUtil, bound to this activity. Back closes the screen,
 * and other clicks go to the base class.
 */
package flc.ast.activity;

import android.view.View;

import com.blankj.utilcode.util.ImageUtils;

import flc.ast.R;
import flc.ast.databinding.ActivityNineGridBinding;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

import app.listeners.NineGridImageTask;

/**
 * 九宫格
 */
public class NineGridActivity extends BaseNoModelActivity<ActivityNineGridBinding> implements View.OnClickListener {

    public static String tmpPath;

    @Override
    public int onCreate() {
        return R.layout.activity_nine_grid;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.clTitle);
        mDataBinding.cropImageView.setImageBitmap(ImageUtils.getBitmap(tmpPath));

        mDataBinding.tvSave.setOnClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvNineGridSave:
                // The dialog is shown before the task is created, so progress is visible for the
                // whole run.
                showDialog(getString(R.string.nine_grid_saving));
                RxUtil.create(new NineGridImageTask(NineGridActivity.this));
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivNineGridBack:
                finish();
                break;
            default:
                super.onClick(v);
        }
    }
}
