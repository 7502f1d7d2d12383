/*
 * Crops a picture whose file path a caller puts in the static tmpPath before starting this screen.
 * Four ratio buttons (free, 1:1, 3:4, 9:16) set the crop frame's aspect ratio and highlight the
 * active choice. The cut-out button shows a saving dialog and hands the work to TailorTask, run
 * through RxUtil.
 */
package flc.ast.activity;

import android.view.View;

import com.blankj.utilcode.util.ImageUtils;

import flc.ast.R;
import flc.ast.databinding.ActivityTailorBinding;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

import app.listeners.TailorTask;

public class TailorActivity extends BaseNoModelActivity<ActivityTailorBinding> implements View.OnClickListener {

    public static String tmpPath;

    @Override
    public int onCreate() {
        return R.layout.activity_tailor;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);

        // tmpPath must be set before the activity starts; the bitmap is decoded from it once,
        // here.
        mDataBinding.cropImageView.setImageBitmap(ImageUtils.getBitmap(tmpPath));

        mDataBinding.btnTailorBack.setOnClickListener(this);
        mDataBinding.btnCutOut.setOnClickListener(this);
        mDataBinding.btnFree.setOnClickListener(this);
        mDataBinding.btn11.setOnClickListener(this);
        mDataBinding.btn34.setOnClickListener(this);
        mDataBinding.btn9to16.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn9to16:
                // initControl first resets every ratio icon, then only the tapped one is switched
                // to its highlighted version, so after a tap only that button appears selected.
                initControl();
                mDataBinding.btn9to16.setImageResource(R.mipmap.ic_916_t);
                // also fixes the aspect ratio
                mDataBinding.cropImageView.setAspectRatio(9, 16);
                break;
            case R.id.btn34:
                initControl();
                mDataBinding.btn34.setImageResource(R.mipmap.ic_34_t);
                mDataBinding.cropImageView.setAspectRatio(3, 4);
                break;
            case R.id.btn11:
                initControl();
                mDataBinding.btn11.setImageResource(R.mipmap.ic_11_t);
                mDataBinding.cropImageView.setAspectRatio(1, 1);
                break;
            case R.id.btnFree:
                initControl();
                mDataBinding.btnFree.setImageResource(R.mipmap.ic_free_t);
                // Unlike the other buttons, free sets no ratio; it only stops the crop frame from
                // keeping one.
                mDataBinding.cropImageView.setFixedAspectRatio(false);
                break;
            case R.id.btnTailorBack:
                finish();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    private void initControl() {
        mDataBinding.btnFree.setImageResource(R.mipmap.ic_free);
        mDataBinding.btn11.setImageResource(R.mipmap.ic_11);
        mDataBinding.btn34.setImageResource(R.mipmap.ic_34);
        mDataBinding.btn9to16.setImageResource(R.mipmap.ic_916);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.btnCutOut:
                showDialog(getString(R.string.save_ing));
                // The dialog is shown before the task starts, so it is already up while the crop
                // is saved.
                RxUtil.create(new TailorTask(this));
                break;
        }
    }
}
