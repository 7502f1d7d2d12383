// Stand-in for the maker's video-editor library (not served here): its list of choices.
package com.valtaza.ve.format;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import stark.common.basic.media.video.VideoFormat;

public class VideoFormatAdapter extends BaseQuickAdapter<VideoFormat, BaseViewHolder> {
    public int selectedPosition;

    public VideoFormatAdapter(List<VideoFormat> items) {
        super(android.R.layout.simple_list_item_1, items);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoFormat item) {
        holder.setText(android.R.id.text1, String.valueOf(item));
    }
}
