/*
 * Beauty tool. mRetBmp starts as the committed picture. Each time a seek bar is released,
 * BeautyCallback runs in the background with both bars' current levels. Confirming commits mRetBmp
 * and closes the tool.
 */
package com.valtaza.imgedit.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.valtaza.imgedit.R;

/**
 * Beauty tool: letting go of the smoothing or whitening seek bar previews both levels; applying
 * keeps the preview.
 */
public class BeautyFragment extends BaseEditFragment implements SeekBar.OnSeekBarChangeListener {
  public Bitmap mRetBmp;
  private SeekBar mSmoothBar;
  private SeekBar mWhiteBar;

  public BeautyFragment() {
    super(R.layout.imgedit_fragment_beauty);
  }

  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    // If no bar is ever released, confirming commits this same bitmap, and changeMainBitmap then
    // leaves it unrecycled.
    mRetBmp = mImgEditActivity.getMainBit();
    mSmoothBar = view.findViewById(R.id.imgedit_smooth);
    mWhiteBar = view.findViewById(R.id.imgedit_white);
    mSmoothBar.setOnSeekBarChangeListener(this);
    mWhiteBar.setOnSeekBarChangeListener(this);
  }

  @Override
  public void onClick(View v) {
    mImgEditActivity.changeMainBitmap(mRetBmp, true);
    backToMain();
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
    // Both bars are read, not just the one released, so each run uses the current smoothing and
    // whitening levels together.
    process(new BeautyCallback(this, mSmoothBar.getProgress(), mWhiteBar.getProgress()));
  }
}
