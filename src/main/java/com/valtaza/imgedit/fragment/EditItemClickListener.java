/*
 * Click and selection handler shared by several edit fragments; each entry point casts the stored
 * fragment to the type it needs. Item clicks drive the mosaic picker, applyCropScale drives the
 * crop ratio and applyFilterIndex drives the filter choice. Calling a method with the wrong
 * fragment type throws ClassCastException.
 */
package com.valtaza.imgedit.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.valtaza.imgedit.ImgEditActivity;
import com.valtaza.imgedit.adapter.MosaicImgAdapter;

public final class EditItemClickListener implements OnItemClickListener {
  public final BaseEditFragment fragment;

  public EditItemClickListener(BaseEditFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    MosaicImgAdapter mosaicAdapter = ((MosaicFragment) fragment).mAdapter;
    // Redraws the list only when the selection actually changes. The clicked item's mosaic texture
    // is still loaded even when it was already selected.
    if (mosaicAdapter.selectedPosition != position) {
      mosaicAdapter.selectedPosition = position;
      mosaicAdapter.notifyDataSetChanged();
    }
    String item = mosaicAdapter.getItem(position);
    MosaicFragment mosaicFragment = (MosaicFragment) fragment;
    mosaicFragment.setMosaicBitmap(item);
  }

  public void applyCropScale(float scale) {
    CropFragment cropFragment = (CropFragment) fragment;
    cropFragment.mCropView.setRatioCropRect(cropFragment.mImgEditActivity.mImgView.getBitmapRect(), scale);
  }

  public void applyFilterIndex(int index) {
    FilterFragment filterFragment = (FilterFragment) fragment;
    if (index == 0) {
      // Index 0 shows the unfiltered main bitmap
      ImgEditActivity activity = filterFragment.mImgEditActivity;
      activity.mImgView.setImageBitmap(activity.getMainBit());
    } else {
      filterFragment.setFilter(index);
    }
  }
}
