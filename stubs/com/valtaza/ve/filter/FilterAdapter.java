// Stand-in for the maker's video-editor library (not served here): its list of choices.
package com.valtaza.ve.filter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import effect.FilterItem;

public class FilterAdapter extends BaseQuickAdapter<FilterItem, BaseViewHolder> {
    public int selectedPosition;

    public FilterAdapter(List<FilterItem> items) {
        super(android.R.layout.simple_list_item_1, items);
    }

    @Override
    protected void convert(BaseViewHolder holder, FilterItem item) {
        holder.setText(android.R.id.text1, String.valueOf(item));
    }
}
