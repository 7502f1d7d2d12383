// Stand-in for the maker's video-editor library (not served here): the format tool.
package com.valtaza.ve.format;

import androidx.fragment.app.Fragment;

import stark.common.basic.media.video.VideoFormat;

public class FmtConvertOperationFragment extends Fragment {
    public VideoFormatAdapter mFormatAdapter;
    public VideoFormat mSelVideoFormat;
    public VideoFormat mShownFormat;

    public void updateSelFormatView(VideoFormat format) {
        mShownFormat = format;
    }
}
