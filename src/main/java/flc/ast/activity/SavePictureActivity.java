/*
 * Final save screen for an edited bitmap. The launching editor passes the bitmap through the
 * static tmpBitmap and the mode through tmpType. SplitPictureTask runs through RxUtil when the
 * screen starts. When tmpType is 6, the album and private buttons split the bitmap into nine tiles
 * directly in the click handler. For any other type they show a saving dialog and hand off to a
 * task instead. Share always uses SaveAllPicturesTask.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;
import flc.ast.databinding.ActivitySavePictureBinding;

import java.util.ArrayList;

import app.model.ImagePiece;

import app.media.BitmapSplitter;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

import app.listeners.SaveAllPicturesTask;
import app.listeners.SaveSplitPicturesTask;
import app.listeners.SaveSplitPicturesToAlbumTask;
import app.listeners.SplitPictureTask;

/**
 * 保存图片
 */
public class SavePictureActivity extends BaseNoModelActivity<ActivitySavePictureBinding> implements View.OnClickListener {

    /**
     * Both statics must be set before launch. tmpType 6 selects the inline nine-tile handling, and
     * every other value takes the task path.
     */
    public static Bitmap tmpBitmap;
    public static int tmpType;

    @Override
    public int onCreate() {
        return R.layout.activity_save_picture;
    }

    @Override
    public void initData() {
        RxUtil.create(new SplitPictureTask(SavePictureActivity.this));
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.tvBack.setOnClickListener(this);
        mDataBinding.ivSaveAlbum.setOnClickListener(this);
        mDataBinding.ivSavePrivate.setOnClickListener(this);
        mDataBinding.ivShare.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivSavePictureAlbum:
                // Nine-grid output is split here and each tile is saved to the system album as a
                // PNG; the success toast appears only after the loop has finished all saves.
                if (tmpType == 6) {
                    ArrayList<ImagePiece> imagePieces = BitmapSplitter.splitIntoNineTiles(tmpBitmap);
                    for (ImagePiece imagePiece : imagePieces) {
                        ImageUtils.save2Album(imagePiece.bitmap, Bitmap.CompressFormat.PNG);
                    }
                    ToastUtils.showShort(R.string.save_success);
                } else {
                    showDialog(getString(R.string.saving));
                    RxUtil.create(new SaveSplitPicturesTask(SavePictureActivity.this));
                }
                break;
            case R.id.ivSavePicturePrivate:
                if (tmpType == 6) {
                    ArrayList<ImagePiece> imagePieces = BitmapSplitter.splitIntoNineTiles(tmpBitmap);
                    for (ImagePiece imagePiece : imagePieces) {
                        // A new path is generated for each tile inside the loop, not once for all
                        // nine.
                        String path = FileUtil.generateFilePath("/privateAlbum", ".png", null);
                        ImageUtils.save(imagePiece.bitmap, FileUtils.getFileByPath(path), Bitmap.CompressFormat.PNG);
                    }
                    ToastUtils.showShort(R.string.add_album_success);
                } else {
                    showDialog(getString(R.string.saving));
                    RxUtil.create(new SaveSplitPicturesToAlbumTask(SavePictureActivity.this));
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivSavePictureShare:
                // The loading dialog is shown before the share task is created, so it covers the
                // whole operation.
                showDialog(getString(R.string.share_loading));
                RxUtil.create(new SaveAllPicturesTask(SavePictureActivity.this));
                break;
            case R.id.tvSavePictureBack:
                finish();
                break;
            default:
                super.onClick(v);
        }
    }
}
