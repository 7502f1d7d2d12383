/*
 * Mosaic tool built on the activity's shared MosaicPaintView overlay. Opening it clears the
 * overlay's strokes, shows it and sets the stroke width. It lists the three textures as resource
 * URIs in a horizontal MosaicImgAdapter list. Item clicks go to EditItemClickListener and the
 * width bar to SeekBarChangeListener. The first texture is loaded at once. Confirming runs
 * MosaicCallback in the background.
 */
package com.valtaza.imgedit.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.imgedit.R;
import com.valtaza.imgedit.adapter.MosaicImgAdapter;
import com.valtaza.imgedit.view.MosaicPaintView;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

/**
 * Mosaic tool: strokes reveal the picked texture over the picture; the first texture is picked at
 * start.
 */
public class MosaicFragment extends BaseEditFragment {
  /**
   * The order here is the list order, and position 0 is the texture loaded at start.
   */
  private static final int[] TEXTURES = {
    R.drawable.imgedit_mosaic_1, R.drawable.imgedit_mosaic_2, R.drawable.imgedit_mosaic_3
  };
  public MosaicPaintView mPaintView;
  public MosaicImgAdapter mAdapter;
  // Matches the seek bar's starting progress of 10.
  public int paintWidth = 25;

  public MosaicFragment() {
    super(R.layout.imgedit_fragment_mosaic);
  }

  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    mPaintView = mImgEditActivity.findViewById(R.id.imgedit_mosaic_view);
    // Strokes left by a cancelled visit are dropped.
    mPaintView.reset();
    mPaintView.setVisibility(View.VISIBLE);
    mPaintView.setWidth(paintWidth);
    List<String> paths = new ArrayList<>();
    for (int id : TEXTURES) {
      // Each texture becomes an android.resource URI of this package, which Glide shows in the
      // list and MosaicLoadCallback receives as the same string.
      paths.add("android.resource://" + getContext().getPackageName() + "/" + id);
    }
    mAdapter = new MosaicImgAdapter();
    mAdapter.setNewInstance(paths);
    mAdapter.setOnItemClickListener(new EditItemClickListener(this));
    RecyclerView list = view.findViewById(R.id.imgedit_mosaic_list);
    list.setLayoutManager(
        new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    list.setAdapter(mAdapter);
    ((SeekBar) view.findViewById(R.id.imgedit_mosaic_width))
        .setOnSeekBarChangeListener(new SeekBarChangeListener(this, 0));
    // Loads the first texture to match the adapter's selectedPosition, which starts at 0 and so
    // frames the first item.
    setMosaicBitmap(paths.get(0));
  }

  public void setMosaicBitmap(String path) {
    // Runs directly through RxUtil rather than process, so picking a texture shows no progress
    // dialog.
    RxUtil.create(new MosaicLoadCallback(this, path));
  }

  @Override
  public void onClick(View v) {
    process(new MosaicCallback(this));
  }
}
