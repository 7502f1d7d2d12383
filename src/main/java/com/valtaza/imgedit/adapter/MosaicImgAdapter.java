/*
 * Shows mosaic textures given as paths in a list, loading each path's image into the item with
 * Glide. The item at selectedPosition gets a yellow background and all others are transparent.
 */
package com.valtaza.imgedit.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.imgedit.R;

/**
 * Mosaic textures by path; the one at selectedPosition is framed.
 */
public class MosaicImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
  /**
   * Read only when an item is bound, so a new value shows after the affected items are bound
   * again.
   */
  public int selectedPosition;

  public MosaicImgAdapter() {
    super(R.layout.imgedit_item_mosaic);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder holder, String path) {
    ImageView image = holder.getView(R.id.imgedit_mosaic_img);
    Glide.with(image).load(path).into(image);
    boolean selected = holder.getLayoutPosition() == selectedPosition;
    holder.itemView.setBackgroundColor(selected ? Color.YELLOW : Color.TRANSPARENT);
  }
}
