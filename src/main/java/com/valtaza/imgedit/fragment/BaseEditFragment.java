package com.valtaza.imgedit.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.valtaza.imgedit.ImgEditActivity;
import com.valtaza.imgedit.R;

import stark.common.basic.utils.RxUtil;

/**
 * A tool of the image editor. Its panel stands in for the tool bar while it is open; the editor's
 * confirm button calls onClick, which applies the tool, and backToMain closes it.
 */
public abstract class BaseEditFragment extends Fragment implements View.OnClickListener {
  public ImgEditActivity mImgEditActivity;
  private ProgressDialog mDialog;

  public BaseEditFragment(int layoutId) {
    super(layoutId);
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // The cast requires every tool to be attached to an ImgEditActivity; any other host throws
    // ClassCastException.
    mImgEditActivity = (ImgEditActivity) context;
  }

  /**
   * Closes the tool: the tool bar and the main bitmap come back, previews and overlays go.
   */
  public void backToMain() {
    // openTool(null) also removes this fragment.
    mImgEditActivity.openTool(null);
  }

  /**
   * Runs the callback's bitmap work in the background behind a progress dialog, which the
   * callback's accept dismisses.
   */
  public void process(RxUtil.Callback<Bitmap> callback) {
    // Keeps only the latest dialog, so dismissDialog closes the most recent one.
    mDialog = ProgressDialog.show(getContext(), null, getString(R.string.imgedit_processing));
    RxUtil.create(callback);
  }

  public void dismissDialog() {
    // Guards a dismiss that comes before any call to process.
    if (mDialog != null) {
      mDialog.dismiss();
    }
  }
}
