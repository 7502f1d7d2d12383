// Stand-in for the maker's video-editor library (not served here): its list of choices.
package com.valtaza.ve.audio;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import stark.common.basic.media.audio.AudioFormat;

public class AudioFormatAdapter extends BaseQuickAdapter<AudioFormat, BaseViewHolder> {
    public int selectedPosition;

    public AudioFormatAdapter(List<AudioFormat> items) {
        super(android.R.layout.simple_list_item_1, items);
    }

    @Override
    protected void convert(BaseViewHolder holder, AudioFormat item) {
        holder.setText(android.R.id.text1, String.valueOf(item));
    }
}
