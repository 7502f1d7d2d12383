/*
 * Hosts the image editor around one committed picture, mMainBitmap. onCreate loads it from the
 * EXTRA_PATH file and sends the back button, the confirm button and every tool bar child to
 * onClick. onClick opens a new tool fragment with openTool, or saves when no tool is open. A tool
 * reads the picture through getMainBit and commits its result with changeMainBitmap. It then
 * closes through openTool(null). mCurrentFragment is the one open tool, and it decides how
 * openTool, onBackPressed and the confirm button behave.
 */
package com.valtaza.imgedit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ImageUtils;
import com.valtaza.imgedit.fragment.AddTextFragment;
import com.valtaza.imgedit.fragment.BaseEditFragment;
import com.valtaza.imgedit.fragment.BeautyFragment;
import com.valtaza.imgedit.fragment.CropFragment;
import com.valtaza.imgedit.fragment.FilterFragment;
import com.valtaza.imgedit.fragment.MosaicFragment;
import com.valtaza.imgedit.fragment.PaintFragment;
import com.valtaza.imgedit.fragment.RotateFragment;
import com.valtaza.imgedit.fragment.StickerFragment;
import com.valtaza.imgedit.view.CropImageView;
import imageview.ImageScaleType;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

import java.io.File;

/**
 * Image editor. Opens the picture at the EXTRA_PATH extra; each tool of the tool bar edits it and
 * commits through changeMainBitmap. Save writes the picture as a PNG and returns RESULT_OK with
 * the file's path in EXTRA_OUTPUT.
 */
public class ImgEditActivity extends AppCompatActivity implements View.OnClickListener {
  public static final String EXTRA_PATH = "path";
  public static final String EXTRA_OUTPUT = "output";

  /**
   * Public so tool fragments can reach the shared views directly, as CropFragment does with both.
   */
  public ImageViewTouch mImgView;
  public CropImageView mCropView;
  /**
   * The committed picture; a tool's preview does not replace it until the tool calls
   * changeMainBitmap.
   */
  private Bitmap mMainBitmap;
  private BaseEditFragment mCurrentFragment;
  private TextView mOkView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.imgedit_activity);
    mImgView = findViewById(R.id.imgedit_main_image);
    mCropView = findViewById(R.id.imgedit_crop_view);
    mOkView = findViewById(R.id.imgedit_ok);
    mOkView.setOnClickListener(this);
    findViewById(R.id.imgedit_back).setOnClickListener(this);
    ViewGroup tools = findViewById(R.id.imgedit_tools);
    // Every child of the tool bar gets this listener, so a new tool button only needs its own
    // branch in onClick; an id with no branch is ignored.
    for (int i = 0; i < tools.getChildCount(); i++) {
      tools.getChildAt(i).setOnClickListener(this);
    }
    // Nothing is shown yet, so there is no earlier bitmap to recycle.
    changeMainBitmap(ImageUtils.getBitmap(getIntent().getStringExtra(EXTRA_PATH)), false);
  }

  public Bitmap getMainBit() {
    return mMainBitmap;
  }

  /**
   * Makes bitmap the picture being edited and shows it; with recycle the picture it replaces is
   * freed.
   */
  public void changeMainBitmap(Bitmap bitmap, boolean recycle) {
    Bitmap old = mMainBitmap;
    mMainBitmap = bitmap;
    mImgView.setImageBitmap(bitmap);
    // Set after the bitmap, so each committed picture is shown fitted to the screen whatever zoom
    // the last one had.
    mImgView.setDisplayType(ImageScaleType.FIT_TO_SCREEN);
    // The identity check matters when a tool commits the bitmap it was given unchanged, such as a
    // filter left on the original: recycling it would free the picture now shown.
    if (recycle && old != null && old != bitmap) {
      old.recycle();
    }
  }

  /**
   * Shows the tool's panel in place of the tool bar; null closes the open tool, hiding the
   * overlays over the picture and showing the main bitmap again.
   */
  public void openTool(BaseEditFragment fragment) {
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    // The open tool is removed in the same transaction, so the panel never holds two tools.
    if (mCurrentFragment != null) {
      transaction.remove(mCurrentFragment);
    }
    if (fragment != null) {
      transaction.add(R.id.imgedit_panel, fragment);
    }
    mCurrentFragment = fragment;
    // commitNow runs the transaction before this method goes on, so the tool is in place before
    // the tool bar and button text change.
    transaction.commitNow();
    findViewById(R.id.imgedit_tools).setVisibility(fragment == null ? View.VISIBLE : View.GONE);
    mOkView.setText(fragment == null ? R.string.imgedit_save : R.string.imgedit_apply);
    if (fragment == null) {
      ViewGroup stage = (ViewGroup) mImgView.getParent();
      // Index 0 is kept and every later child of the image view's parent is hidden, such as the
      // crop, text and mosaic overlays; mImgView itself is then made visible below.
      for (int i = 1; i < stage.getChildCount(); i++) {
        stage.getChildAt(i).setVisibility(View.GONE);
      }
      mImgView.setVisibility(View.VISIBLE);
      // A tool may have left a preview in mImgView; closing shows the committed picture again.
      mImgView.setImageBitmap(mMainBitmap);
    }
  }

  @Override
  public void onBackPressed() {
    // With a tool open, back closes only the tool and leaves the editor open.
    if (mCurrentFragment != null) {
      mCurrentFragment.backToMain();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.imgedit_back) {
      onBackPressed();
    } else if (id == R.id.imgedit_ok && mCurrentFragment != null) {
      mCurrentFragment.onClick(v);
    } else if (id == R.id.imgedit_ok) {
      save();
    } else if (id == R.id.imgedit_tool_crop) {
      openTool(new CropFragment());
    } else if (id == R.id.imgedit_tool_rotate) {
      openTool(new RotateFragment());
    } else if (id == R.id.imgedit_tool_paint) {
      openTool(new PaintFragment());
    } else if (id == R.id.imgedit_tool_mosaic) {
      openTool(new MosaicFragment());
    } else if (id == R.id.imgedit_tool_sticker) {
      openTool(new StickerFragment());
    } else if (id == R.id.imgedit_tool_text) {
      openTool(new AddTextFragment());
    } else if (id == R.id.imgedit_tool_filter) {
      openTool(new FilterFragment());
    } else if (id == R.id.imgedit_tool_beauty) {
      openTool(new BeautyFragment());
    }
  }

  private void save() {
    File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    // The name comes from the current time in milliseconds, placed in the app's pictures directory
    // on external storage.
    File file = new File(dir, System.currentTimeMillis() + ".png");
    // On failure the editor stays open with no result set, so the user can try again.
    if (!ImageUtils.save(mMainBitmap, file, Bitmap.CompressFormat.PNG)) {
      Toast.makeText(this, R.string.imgedit_save_fail, Toast.LENGTH_SHORT).show();
      return;
    }
    setResult(RESULT_OK, new Intent().putExtra(EXTRA_OUTPUT, file.getAbsolutePath()));
    finish();
  }
}
