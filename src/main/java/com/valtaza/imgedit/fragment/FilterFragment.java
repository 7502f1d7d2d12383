package com.valtaza.imgedit.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valtaza.imgedit.R;

/**
 * Filter tool: the list's first item is the original picture, item i previews filter i of
 * PhotoProcessing; applying keeps the previewed one.
 */
public class FilterFragment extends BaseEditFragment {
  public Bitmap mFilterBitmap;

  public FilterFragment() {
    super(R.layout.imgedit_fragment_filter);
  }

  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    // Starts as the main bitmap, so applying before any pick commits it unchanged.
    mFilterBitmap = mImgEditActivity.getMainBit();
    ViewGroup list = view.findViewById(R.id.imgedit_filter_list);
    String[] titles = getResources().getStringArray(R.array.filter_title_list);
    for (int i = 0; i < titles.length; i++) {
      TextView item = new TextView(getContext());
      // The titles follow PhotoProcessing's order; the original stands in place of filter 0.
      item.setText(i == 0 ? getString(R.string.imgedit_original) : titles[i]);
      item.setPadding(24, 24, 24, 24);
      // The Integer tag is the filter index; the confirm button has no tag, which is how onClick
      // tells applying from picking.
      item.setTag(i);
      item.setOnClickListener(this);
      list.addView(item);
    }
  }

  public void setFilter(int index) {
    process(new FilterCallback(this, index));
  }

  @Override
  public void onClick(View v) {
    if (v.getTag() == null) {
      // The old main bitmap is recycled if a filtered copy replaces it.
      mImgEditActivity.changeMainBitmap(mFilterBitmap, true);
      backToMain();
      return;
    }
    int index = (Integer) v.getTag();
    if (index == 0) {
      // Item 0 stands for the original, so the preview is reset to the main bitmap.
      mFilterBitmap = mImgEditActivity.getMainBit();
    }
    new EditItemClickListener(this).applyFilterIndex(index);
  }
}
