package com.valtaza.imgedit.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.valtaza.imgedit.R;
import com.valtaza.imgedit.view.CropImageView;

/**
 * Crop tool: the frame starts on the whole picture; the ratio buttons (their tag is width/height,
 * -1 for free) reframe it.
 */
public class CropFragment extends BaseEditFragment {
  public CropImageView mCropView;

  public CropFragment() {
    super(R.layout.imgedit_fragment_crop);
  }

  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    mCropView = mImgEditActivity.mCropView;
    mCropView.setVisibility(View.VISIBLE);
    // The picture's bounds are known once the image view is laid out.
    mImgEditActivity.mImgView.post(new CropRectSyncRunnable(this));
    // The panel's root is taken to be the row of ratio buttons.
    ViewGroup ratios = (ViewGroup) view;
    for (int i = 0; i < ratios.getChildCount(); i++) {
      ratios.getChildAt(i).setOnClickListener(this);
    }
  }

  @Override
  public void onClick(View v) {
    // Ratio buttons carry a tag and the confirm button has none, so a click without a tag applies
    // the crop.
    if (v.getTag() != null) {
      // Non-numeric tag text would throw NumberFormatException.
      new EditItemClickListener(this).applyCropScale(Float.parseFloat((String) v.getTag()));
    } else {
      process(new CropCallback(this));
    }
  }
}
