package com.valtaza.imgedit.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.valtaza.imgedit.R;
import com.valtaza.imgedit.view.StickerView;

/**
 * Sticker tool: a tap on a sticker of the panel adds it over the picture.
 */
public class StickerFragment extends BaseEditFragment {
  public StickerView mStickerView;

  public StickerFragment() {
    super(R.layout.imgedit_fragment_sticker);
  }

  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    mStickerView = mImgEditActivity.findViewById(R.id.imgedit_sticker_view);
    // Stickers left by a cancelled visit are dropped.
    mStickerView.items.clear();
    mStickerView.setVisibility(View.VISIBLE);
    // Only the root's direct children become sticker buttons; nested views get no listener.
    ViewGroup stickers = (ViewGroup) view;
    for (int i = 0; i < stickers.getChildCount(); i++) {
      stickers.getChildAt(i).setOnClickListener(this);
    }
  }

  @Override
  public void onClick(View v) {
    if (v instanceof ImageView) {
      // A panel image must hold a BitmapDrawable, or this cast throws.
      mStickerView.addBitImage(((BitmapDrawable) ((ImageView) v).getDrawable()).getBitmap());
    } else {
      process(new StickerCallback(this));
    }
  }
}
