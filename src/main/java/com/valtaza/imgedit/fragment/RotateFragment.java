/*
 * Opens the rotate preview. It hands the activity's main bitmap to RotateImageView, which resets
 * its angle and flips, then shows the preview in place of the hidden main image view. The
 * quarter-turn and two flip buttons share RotateClickListener with codes 0, 1 and 2, and the seek
 * bar's listener is built with 2. A click routed to the fragment itself runs process with a
 * RotateCallback.
 */
package com.valtaza.imgedit.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.valtaza.imgedit.R;
import com.valtaza.imgedit.view.RotateImageView;

/**
 * Rotate tool: quarter turns, flips and a free angle from the seek bar, previewed in place of the
 * picture.
 */
public class RotateFragment extends BaseEditFragment {
  public RotateImageView mRotateView;
  public int currentAngle;

  public RotateFragment() {
    super(R.layout.imgedit_fragment_rotate);
  }

  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    mRotateView = mImgEditActivity.findViewById(R.id.imgedit_rotate_view);
    // addBit zeroes the angle and clears both flips, so every visit starts from the unturned
    // picture.
    mRotateView.addBit(mImgEditActivity.getMainBit());
    mRotateView.setVisibility(View.VISIBLE);
    // INVISIBLE rather than GONE keeps the main image view's place in the layout while the preview
    // covers it.
    mImgEditActivity.mImgView.setVisibility(View.INVISIBLE);
    view.findViewById(R.id.imgedit_rotate_90).setOnClickListener(new RotateClickListener(this, 0));
    view.findViewById(R.id.imgedit_flip_h).setOnClickListener(new RotateClickListener(this, 1));
    view.findViewById(R.id.imgedit_flip_v).setOnClickListener(new RotateClickListener(this, 2));
    ((SeekBar) view.findViewById(R.id.imgedit_rotate_bar))
        .setOnSeekBarChangeListener(new SeekBarChangeListener(this, 2));
  }

  @Override
  public void onClick(View v) {
    // Every click reaching this method is treated as apply; the three tool buttons have their own
    // listeners.
    process(new RotateCallback(this));
  }
}
